package app.symerix.callback;

import com.fennovan.symerix.activity.InviteFriendsActivity;

/**
 * Captures the window and shares it with 1 as the second argument;
 * InviteFriendsSecondClickListener passes 0.
 */
public final class InviteFriendsFirstClickListener implements g.b.a.e.b {
    public final InviteFriendsActivity activity;

    @Override
    public final void a(Object obj) {
        InviteFriendsActivity activity = this.activity;
        activity.shareImageToWx(InviteFriendsActivity.captureWindow(activity), 1);
    }
    public InviteFriendsFirstClickListener(InviteFriendsActivity activity) {
        super();
        this.activity = activity;
    }
}
