/*
 * Ties a SetingActivity to SwitchButton check changes; the constructor only stores the activity.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.SetingActivity;
import com.fennovan.symerix.widget.SwitchButton;

public class SwitchChangeListener implements SwitchButton.OnCheckedChangeListener {
    public final SetingActivity activity;

    public SwitchChangeListener(SetingActivity activity) {
        this.activity = activity;
    }
}
