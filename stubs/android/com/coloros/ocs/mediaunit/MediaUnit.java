// Stand-in for the OPPO OCS SDK (com.coloros.ocs.mediaunit, vendor AAR, no Maven coordinate):
// entry point that hands out the one shared MediaUnitClient.
package com.coloros.ocs.mediaunit;

import android.content.Context;

public class MediaUnit {
    public static MediaUnitClient getMediaClient(Context context) {
        return MediaUnitClient.initialize(context);
    }
}
