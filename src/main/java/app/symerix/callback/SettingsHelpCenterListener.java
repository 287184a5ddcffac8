package app.symerix.callback;

import com.fennovan.symerix.activity.HelpCenterActivity;
import com.fennovan.symerix.activity.SetingActivity;

import java.util.Objects;

/**
 * Settings click handler that opens HelpCenterActivity with no extras.
 */
public final class SettingsHelpCenterListener implements g.b.a.e.b {
    public final SetingActivity activity;

    @Override
    public final void a(Object obj) {
        SetingActivity activity = this.activity;
        // Throws NullPointerException at click time if activity is null.
        Objects.requireNonNull(activity);
        activity.startActivity(new android.content.Intent((android.content.Context) activity, HelpCenterActivity.class));
    }
    public SettingsHelpCenterListener(SetingActivity activity) {
        super();
        this.activity = activity;
    }
}
