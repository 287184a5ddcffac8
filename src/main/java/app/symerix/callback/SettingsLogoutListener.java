package app.symerix.callback;

import com.fennovan.symerix.activity.LogoutActivity;
import com.fennovan.symerix.activity.SetingActivity;

import java.util.Objects;

/**
 * Settings click handler that opens LogoutActivity.
 */
public final class SettingsLogoutListener implements g.b.a.e.b {
    public final SetingActivity activity;

    @Override
    public final void a(Object obj) {
        SetingActivity activity = this.activity;
        // Throws NullPointerException at click time if the listener was built without an activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new android.content.Intent((android.content.Context) activity, LogoutActivity.class));
    }
    public SettingsLogoutListener(SetingActivity activity) {
        super();
        this.activity = activity;
    }
}
