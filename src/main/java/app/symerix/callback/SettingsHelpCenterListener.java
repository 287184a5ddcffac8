/*
 * Click consumer on the settings screen that starts HelpCenterActivity with a plain intent
 * carrying no extras. A null activity fails in requireNonNull with a NullPointerException, and the
 * emitted value is unused.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.HelpCenterActivity;
import com.fennovan.symerix.activity.SetingActivity;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsHelpCenterListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.startActivity(new android.content.Intent(activity, HelpCenterActivity.class));
    }
    public SettingsHelpCenterListener(SetingActivity activity) {
        super();
        this.activity = activity;
    }
}
