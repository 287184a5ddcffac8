/*
 * Decides activation once, in the constructor, by checking whether a class of the Huawei audio kit
 * can be loaded; isActivated only reads the stored flag.
 */
package rtc.activation;

import android.content.Context;
import android.util.Log;

/**
 * HUAWEI counterpart of ActivationCheck: activated when the device's Huawei audio kit can be
 * reached. Without the kit (or when it fails to start) the flag stays false.
 */
public class HuaweiActivationCheck implements Activatable {
    public Context context = null;
    public boolean activated = false;

    public HuaweiActivationCheck(Context context) {
        this.context = context;
        try {
            if (context != null) {
                // Only the class lookup is tried and nothing is created, so finding the class is
                // enough to set activated; a null context skips the probe and leaves activated
                // false.
                Class.forName("com.huawei.multimedia.audiokit.interfaces.HwAudioKit");
                activated = true;
            }
        } catch (Exception e) {
            Log.w("HuaweiActivationCheck", "Huawei audio kit not available: " + e.getMessage());
        }
    }

    @Override
    public boolean isActivated() {
        return activated;
    }
}
