/*
 * Click consumer on the settings screen that opens LogoutActivity. requireNonNull rejects a null
 * activity with a NullPointerException before the intent is built, and the emitted value is
 * ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.LogoutActivity;
import com.fennovan.symerix.activity.SetingActivity;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsLogoutListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.startActivity(new android.content.Intent(activity, LogoutActivity.class));
    }
    public SettingsLogoutListener(SetingActivity activity) {
        super();
        this.activity = activity;
    }
}
