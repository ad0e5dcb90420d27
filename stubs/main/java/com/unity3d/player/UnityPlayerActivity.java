// Stand-in for Unity's UnityPlayerActivity, which Unity's game brings: Unity is not rebuilt.
// A plain Activity, so that the plug-ins compile and run under Robolectric; it is not packaged.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
