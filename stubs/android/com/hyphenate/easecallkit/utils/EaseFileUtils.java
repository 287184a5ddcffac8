// Stand-in for EaseCallKit's com.hyphenate.easecallkit.utils.EaseFileUtils (EaseCallKit is not served).
package com.hyphenate.easecallkit.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EaseFileUtils {
    /** Copies the asset to the app's files dir (once) and returns the copy's path. */
    public static String getModelFilePath(Context context, String modelName) {
        File file = new File(context.getFilesDir(), modelName);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(modelName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e("EaseFileUtils", "copy of asset " + modelName + " failed", e);
            }
        }
        return file.getAbsolutePath();
    }
}
