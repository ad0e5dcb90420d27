/*
 * Both methods build app storage paths from the activity's application context and return an empty
 * string when no path is available or an Error is caught. The internal path is the app files
 * directory, while the external path joins the storage root with this package's files folder.
 */
package com.velmeren.androidtools;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

public class Bridge
{

    
    public static String GetInternalStoragePath(Activity pActivity)
    {
        String path = "" ;
        try{
            path = pActivity.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        catch (Error e)
        {
            Log.i("GetLocalPath: ", " Error");
        }
        return path;
    }

    public static String GetExternalStoragePath(Activity pActivity)
    {

        String path = "";
        try{

            String extStorageState = Environment.getExternalStorageState();
            // A read-only mount is accepted as well, so the returned external path may not be
            // writable.
            if (Environment.MEDIA_MOUNTED.equals(extStorageState) ||
                    Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState))
            {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();

                if(path.length() > 0)
                {
                    // For example, root "/storage/emulated/0" and package "a.b" give
                    // "/storage/emulated/0/Android/data/a.b/files/", with a trailing slash the
                    // internal path lacks.
                    path += "/Android/data/" + pActivity.getApplicationContext().getPackageName() + "/files/";
                }
            }
        }
        catch (Error e)
        {
            Log.i("GetExternalPath:", " Error");
        }

        return path;
    }

}
