// Stand-in for the device's sound pool under Robolectric (the device is not rebuilt).
// Robolectric's ShadowSoundPool does not load from a file descriptor; this shadow does, as a device
// reports it: a fresh id at once, the load-complete report later on the main looper. Playback stays
// recorded by ShadowSoundPool.
package com.velmeren.stubs;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.util.HashSet;
import java.util.Set;

@Implements(SoundPool.class)
public class ShadowDeviceSoundPool extends ShadowSoundPool {

    @RealObject
    private SoundPool pool;
    private SoundPool.OnLoadCompleteListener loadListener;
    private final Set<Integer> loadedIds = new HashSet<Integer>();
    private int lastId;

    @Implementation
    @Override
    protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        super.setOnLoadCompleteListener(listener);
        loadListener = listener;
    }

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        final int id = ++lastId;
        loadedIds.add(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (loadListener != null) {
                    loadListener.onLoadComplete(pool, id, 0);
                }
            }
        });
        return id;
    }

    @Implementation
    protected boolean unload(int soundId) {
        return loadedIds.remove(soundId);
    }
}
