package com.velmeren.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DirectAudio extends SoundPool {

    private Context mContext;
    public UnityPlayerActivity activity;
    private Set<Integer> soundsSet;
    private int soundId;

    public DirectAudio(int maxStreams, Context context, UnityPlayerActivity unityActivity) {
        this(maxStreams, AudioManager.STREAM_MUSIC, 0, context);
        activity = unityActivity;

        // Synchronized, as load reports arrive on the pool's looper thread while Unity calls from
        // its own.
        soundsSet = Collections.synchronizedSet(new HashSet<Integer>());

        // IDs enter the set only when the pool reports that a load succeeded, so playing a sound
        // before then, or after a failed load, does nothing.
        setOnLoadCompleteListener(new OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
                    if (status == 0)
                        soundsSet.add(soundId);
            }
        });
    }

    public DirectAudio(int maxStreams, int streamType, int srcQuality, Context context) {
        super(maxStreams, streamType, srcQuality);
        mContext = context;
    }

    public void play(int soundID) {
        if (soundsSet.contains(soundID)) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playSound(final int soundKey){
        // Zero is what loadSound returns for a missing asset, so it is refused here as well.
        if (soundsSet.contains(soundKey) && soundKey != 0){

            // Playback is posted to the activity's UI thread rather than run on the caller's
            // thread.
            activity.runOnUiThread(new Runnable(){
                public void run(){
                    play(soundKey);
                }
            });

        } else {
            Log.e("SoundPluginUnity", "File has not been loaded!");
        }
    }

    public int loadSound(final String soundName) {

        AssetFileDescriptor descriptor;

        try {
            descriptor = mContext.getAssets().openFd(soundName);
        } catch (IOException e) {
            Log.e("SoundPluginUnity", "File does not exist!");
            return 0;
        }

        soundId = load(descriptor, 1);
        // The pool keeps its own copy of the descriptor, so this one is closed.
        try {
            descriptor.close();
        } catch (IOException e) {
            // Only the cleanup failed; the load went ahead.
        }

        if (soundsSet.contains(soundId)) {
            Log.e("SoundPluginUnity", "File has been already loaded!");
        }

        return soundId;
    }

    public void unloadSound(int soundIdArg) {

        // The ID stays in the set unless the pool confirms the unload.
        if(unload(soundIdArg)){
            soundsSet.remove(soundIdArg);
        } else {
            Log.e("SoundPluginUnity", "File has not been loaded!");
        }
    }
}
