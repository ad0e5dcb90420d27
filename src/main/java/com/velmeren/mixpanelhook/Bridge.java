package com.velmeren.mixpanelhook;

import android.content.Context;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge class between unity and java plug-in implementation
 */
public class Bridge {
    /**
     * Shared by all calls; null until Instantiate runs, and every sender returns early while null.
     */
    static MixpanelAPI mixpanel;
    static Context mixContext;

    /**
     * Initialise MixpanelAPI. Call from Unity
     * @param pActivity The unityplayer activity received from the Unity Engine
     * @param pMixToken The mixpanel token to use
     */
    public static void Instantiate(UnityPlayerActivity pActivity, String pMixToken)
    {
        Log.d("bridge", "Starting Instatiate...");

        mixContext = pActivity;
        if(mixContext == null) {
            Log.d("bridge", "MixContext null, aborting");
        }

        mixpanel = MixpanelAPI.getInstance(mixContext, pMixToken);

        Log.d("bridge", "Mixpanel Instantiated successfully");
    }

    /**
     * Send out a command without any properties
     * @param pCommand The internal Id of the event being sent
     */
    public static void SendCommand(String pCommand)
    {
        if (mixpanel == null) {
            Log.d("bridge", "Mixpanel null, call instatiate first");
            return;
        }

        Log.d("bridge", "Sending solo command: " + pCommand + "...");
        mixpanel.track(pCommand);
    }

    /**
     * Unity method to send out a command with properties
     * @param pCommand The internal Id of the event being sent
     * @param pProperties The properties to be parsed. Format is [PropertyId] [PropertyValue] [PropertyId] [PropertyValue] ...
     */
    public static void SendCommand(String pCommand, String[] pProperties)
    {
        if(mixpanel == null) {
            Log.d("bridge", "Mixpanel null, call instatiate first");
            return;
        }

        Log.d("bridge", "Sending command: " + pCommand + "...");

        JSONObject props = ConvertProperties(pCommand, pProperties);
        mixpanel.track(pCommand, props);

        Log.d("bridge", "Sent command: " + pCommand + " successfully");
    }

    /**
     * Internal method to convert a properties string array (as passed in via unity) to a valid JSON object for Mixpanel
     * @param pCommand The internal Id of the event being sent... Used for debugging on convert failure...
     * @param pProperties The properties to be parsed. Format is [PropertyId] [PropertyValue] [PropertyId] [PropertyValue] ...
     * @return The converted JSONObject, holding the properties converted before any failure
     */
    private static JSONObject ConvertProperties(String pCommand, String[] pProperties)
    {
        JSONObject props = new JSONObject();
        try
        {
            // Entries come as id/value pairs, so the loop steps by 2 and reads i + 1.
            for(int i= 0; i<pProperties.length; i+=2) {
                try {
                    // Numbers are stored as doubles, e.g. "3" becomes 3.0 and "1" never becomes a
                    // bool. "NaN" and "Infinity" parse, but put rejects them, so they fall through
                    // and are stored as strings.
                    double number = Double.parseDouble(pProperties[i + 1]);

                    props.put(pProperties[i], number);
                    Log.d("bridge", pProperties[i] + ": " + pProperties[i + 1] + " double");
                }
                catch (Exception e)
                {
                    // Only "true" or "false", in any case, become booleans.
                    if(pProperties[i + 1].equalsIgnoreCase("true") || pProperties[i + 1].equalsIgnoreCase("false"))
                    {
                        boolean bool = Boolean.parseBoolean(pProperties[i + 1]);
                        props.put(pProperties[i], bool);
                        Log.d("bridge", pProperties[i] + ": " + pProperties[i + 1] + " bool" + bool);
                    }
                    else {
                        props.put(pProperties[i], pProperties[i + 1]);
                        Log.d("bridge", pProperties[i] + ": " + pProperties[i + 1] + " string");
                    }
                }
            }
        }
        catch (JSONException e) {
            Log.d("bridge", "Sending of command: " + pCommand + " failed!");
        }
        return props;

    }

    /**
     * Unity to set a valid super property on the mixpanel properties object
     * @param pRunOnce True if any property only be set if it's not already registered
     * @param pProperties The properties to register. Format is [PropertyId] [PropertyValue] [PropertyId] [PropertyValue] ...
     */
    public static void RegisterSuperProps(String pRunOnce, String[] pProperties)
    {
        if(mixpanel == null)
        {
            Log.d("bridge", "Mixpanel null, call instatiate first. RegSuperProps");
            return;
        }

        Log.d("bridge", "Register Super Props " + pRunOnce.equalsIgnoreCase("true"));

        JSONObject props = ConvertProperties("regSuper", pProperties);
        // Any value other than "true", in any case, registers with overwrite.
        if (pRunOnce.equalsIgnoreCase("true"))
        {
            // Keeps values of super properties already registered.
            mixpanel.registerSuperPropertiesOnce(props);
        }
        else
        {
            mixpanel.registerSuperProperties(props);
        }

    }

    /**
     * Unity send any queued commands
     */
    public static void Flush()
    {
        if (mixpanel == null) {
            Log.d("bridge", "Mixpanel null, call instatiate first");
            return;
        }

        Log.d("bridge", "Flushing");
        mixpanel.flush();
    }
}
