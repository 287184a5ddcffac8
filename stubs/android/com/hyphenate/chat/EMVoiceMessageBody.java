// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVoiceMessageBody (not served).
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        localUrl = voiceFile.getAbsolutePath();
        fileName = voiceFile.getName();
        length = duration;
    }

    EMVoiceMessageBody() {
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }
}
