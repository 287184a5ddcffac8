package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.HelpCenterActivity;

import java.util.Objects;

public final class HelpCenterFeedbackListener implements g.b.a.e.b {
    public final HelpCenterActivity activity;
    public final Intent intent;

    public HelpCenterFeedbackListener(HelpCenterActivity helpCenterActivity, Intent intent2) {
        this.activity = helpCenterActivity;
        this.intent = intent2;
    }

    @Override // g.b.a.e.b
    public final void a(Object obj) {
        HelpCenterActivity helpCenterActivity = this.activity;
        Intent intent2 = this.intent;
        Objects.requireNonNull(helpCenterActivity);
        intent2.putExtra("type", 2);
        helpCenterActivity.startActivity(intent2);
    }
}
