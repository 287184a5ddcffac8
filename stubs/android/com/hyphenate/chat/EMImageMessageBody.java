// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMImageMessageBody (not served).
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    int width;
    int height;
    boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        localUrl = imageFile.getAbsolutePath();
        fileName = imageFile.getName();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    EMImageMessageBody() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stand-in keeps no separate thumbnail: the uploaded image itself. */
    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }
}
