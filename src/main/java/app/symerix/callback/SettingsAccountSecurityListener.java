/*
 * Click consumer on the settings screen that opens AccountAndSecurityActivity. If the stored
 * activity is null, requireNonNull throws a NullPointerException before startActivity. The emitted
 * value is ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.activity.SetingActivity;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsAccountSecurityListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.startActivity(new android.content.Intent(activity, AccountAndSecurityActivity.class));
    }
    public SettingsAccountSecurityListener(SetingActivity activity) {
        super();
        this.activity = activity;
    }
}
