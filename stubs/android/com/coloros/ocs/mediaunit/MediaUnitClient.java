// Stand-in for the OPPO OCS SDK (com.coloros.ocs.mediaunit, vendor AAR, no Maven coordinate):
// the client of the OPPO media unit (hardware earback) service. The stand-in service is in-process,
// so the connection is established as soon as the client exists and every listener hears of it.
package com.coloros.ocs.mediaunit;

import android.content.Context;

import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;

public class MediaUnitClient {
    private static MediaUnitClient sMediaUnitClient;
    private final Context context;
    private final boolean connected;

    private MediaUnitClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connected = true;
    }

    static synchronized MediaUnitClient initialize(Context context) {
        if (sMediaUnitClient == null) {
            sMediaUnitClient = new MediaUnitClient(context);
        }
        return sMediaUnitClient;
    }

    public void addOnConnectionSucceedListener(OnConnectionSucceedListener listener) {
        if (connected && listener != null) {
            listener.onConnectionSucceed();
        }
    }
}
