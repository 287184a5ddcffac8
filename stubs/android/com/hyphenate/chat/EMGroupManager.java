// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMGroupManager (not served). The app has
// one-to-one chat only, so the stand-in keeps no groups.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final List<String> groups = new ArrayList<>();

    /** Loads the stored groups into memory; the stand-in stores none. */
    public void loadAllGroups() {
        groups.clear();
    }
}
