/*
 * Drives DirectAudio's load, play and unload under Robolectric, where the sound pool returns an id
 * at once and reports the load as complete later, on the main looper. Each test loads click.wav
 * and idles the main looper to deliver that report. It reads what was played from
 * ShadowSoundPool's recorded playbacks, and what was refused from the SoundPluginUnity log tag.
 */
package com.velmeren.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectAudioTest {

    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
    private final DirectAudio audio = new DirectAudio(4, activity, activity);

    @Test
    public void loadedSoundPlaysOnTheUiThread() throws Exception {
        int id = audio.loadSound("click.wav");
        assertNotEquals(0, id);
        // Delivers the load-complete report, so the sound counts as loaded before it is played.
        shadowOf(Looper.getMainLooper()).idle();

        // Unity calls from its own thread; the playback waits for the UI thread.
        Thread unity = new Thread(() -> audio.playSound(id));
        unity.start();
        unity.join();
        // Nothing has played yet, because playSound only posted the playback, and that runs when
        // the main looper is next idled.
        assertEquals(List.of(), playedIds());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(id), playedIds());
    }

    @Test
    public void soundsPlayOnlyOnceTheLoadCompleted() {
        int id = audio.loadSound("click.wav");
        audio.playSound(id);
        // Both playSound and play are tried before the looper delivers the load report, and the
        // log check sees only the last message.
        audio.play(id);
        assertEquals(List.of(), playedIds());
        assertLogged("File has not been loaded!");

        shadowOf(Looper.getMainLooper()).idle();
        audio.play(id);
        assertEquals(List.of(id), playedIds());
    }

    @Test
    public void missingAssetGivesZero() {
        assertEquals(0, audio.loadSound("missing.wav"));
        assertLogged("File does not exist!");
    }

    @Test
    public void unloadedSoundIsRefused() {
        int id = audio.loadSound("click.wav");
        shadowOf(Looper.getMainLooper()).idle();
        audio.unloadSound(id);
        // The first unload of a loaded sound logs nothing under the tag.
        assertTrue(ShadowLog.getLogsForTag("SoundPluginUnity").isEmpty());

        audio.playSound(id);
        assertEquals(List.of(), playedIds());
        ShadowLog.clear();
        // A second unload of the same id is refused with the not-loaded message.
        audio.unloadSound(id);
        assertLogged("File has not been loaded!");
    }

    private List<Integer> playedIds() {
        List<Integer> ids = new ArrayList<>();
        // playedSounds is a private field of ShadowSoundPool, so it is read by reflection.
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(audio), "playedSounds");
        for (ShadowSoundPool.Playback playback : played) {
            ids.add(playback.soundId);
        }
        return ids;
    }

    private static void assertLogged(String message) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SoundPluginUnity");
        // Only the newest entry under the tag is checked; an empty log makes get(-1) throw.
        assertEquals(message, logs.get(logs.size() - 1).msg);
    }
}
