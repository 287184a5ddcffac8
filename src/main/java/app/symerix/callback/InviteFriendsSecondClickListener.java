package app.symerix.callback;

import com.fennovan.symerix.activity.InviteFriendsActivity;

/**
 * Same share as InviteFriendsFirstClickListener, but passes 0 as the second argument.
 */
public final class InviteFriendsSecondClickListener implements g.b.a.e.b {
    public final InviteFriendsActivity activity;

    @Override
    public final void a(Object obj) {
        InviteFriendsActivity activity = this.activity;
        activity.shareImageToWx(InviteFriendsActivity.captureWindow(activity), 0);
    }
    public InviteFriendsSecondClickListener(InviteFriendsActivity activity) {
        super();
        this.activity = activity;
    }
}
