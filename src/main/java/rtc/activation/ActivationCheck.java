/*
 * Tracks whether a media client connection has succeeded. The constructor registers an
 * ActivationListener that sets the public activated flag, and isActivated reads that flag back.
 */
package rtc.activation;

import android.content.Context;

import com.coloros.ocs.mediaunit.MediaUnit;
import com.coloros.ocs.mediaunit.MediaUnitClient;

import io.agora.rtc.internal.RtcEngineImpl;

public class ActivationCheck implements Activatable {


    public Context context = null;
    public boolean activated = false;

    public ActivationCheck(Context context) {
        super();
        this.context = context;

        try {
            // With a null context, nothing is registered, so activated stays false for good.
            if(context != null) {
                // The shared client is created lazily and kept, so later checks reuse the same one.
                MediaUnitClient client = MediaUnit.getMediaClient(context);
                client.addOnConnectionSucceedListener(
                        new ActivationListener(this));
            }
        } catch (Exception e) {
            // Any exception during registration is logged instead of thrown, which leaves the
            // check permanently inactive rather than failing construction.
            RtcEngineImpl.nativeLog(4, e.getMessage());
        }
    }

    @Override
    public boolean isActivated() {

        if(activated) {
            return true;
        }

        return false;
    }

}
