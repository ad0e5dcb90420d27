/*
 * Tests the Mixpanel bridge against a local receiver. Events must arrive with their string values
 * turned into numbers and booleans, super properties must follow the registered-once flag, and
 * calls made before Instantiate must only log. Each test uses its own token, so awaitEvent picks
 * out that test's events from a receiver shared by the whole run.
 */
package com.velmeren.mixpanelhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.unity3d.player.UnityPlayerActivity;
import com.velmeren.host.UnityHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

    @Before
    public void pointAtReceiver() throws Exception {
        // The bridge's static instance outlives a test under Robolectric.
        Bridge.mixpanel = null;
        // Puts the endpoint into this test's meta-data again, before any Instantiate reads it.
        UnityHost.pointMixpanelAtReceiver(activity);
    }

    @Test
    public void eventsReachTheServerWithTypedProperties() throws Exception {
        Bridge.Instantiate(activity, "token-events");
        Bridge.SendCommand("start");
        Bridge.SendCommand("buy", new String[]{"item", "apple", "price", "2.5", "vip", "TRUE",
                "id", "123456789", "share", "0.1"});
        Bridge.Flush();

        UnityHost.awaitEvent("token-events", "start");
        JSONObject buy = UnityHost.awaitEvent("token-events", "buy");
        assertEquals("apple", buy.get("item"));
        assertEquals(2.5, ((Number) buy.get("price")).doubleValue(), 0);
        assertEquals(Boolean.TRUE, buy.get("vip"));
        assertEquals(123456789, ((Number) buy.get("id")).longValue());
        assertEquals(0.1, ((Number) buy.get("share")).doubleValue(), 0);
    }

    @Test
    public void superPropertiesOverwriteUnlessRegisteredOnce() throws Exception {
        Bridge.Instantiate(activity, "token-super");
        Bridge.RegisterSuperProps("false", new String[]{"level", "3"});
        Bridge.SendCommand("first");
        Bridge.RegisterSuperProps("false", new String[]{"level", "4"});
        Bridge.SendCommand("second");
        // With the flag set to true, the earlier level of 4 is kept, so the third event still
        // carries 4.
        Bridge.RegisterSuperProps("true", new String[]{"level", "5"});
        Bridge.SendCommand("third");
        Bridge.Flush();

        assertEquals(3, UnityHost.awaitEvent("token-super", "first").getDouble("level"), 0);
        assertEquals(4, UnityHost.awaitEvent("token-super", "second").getDouble("level"), 0);
        assertEquals(4, UnityHost.awaitEvent("token-super", "third").getDouble("level"), 0);
    }

    @Test
    public void nothingIsSentBeforeInstantiate() {
        Bridge.SendCommand("start");
        Bridge.SendCommand("buy", new String[]{"item", "apple"});
        Bridge.Flush();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("bridge");
        // Each of the three calls logs once under the bridge tag, and none of them creates an
        // instance.
        assertEquals(3, logs.size());
        for (ShadowLog.LogItem log : logs) {
            assertEquals("Mixpanel null, call instatiate first", log.msg);
        }
        assertNull(Bridge.mixpanel);
    }
}
