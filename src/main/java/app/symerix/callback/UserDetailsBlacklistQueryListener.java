package app.symerix.callback;

import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import g.b.a.e.b;

/**
 * Sends the viewed user's id in a blacklist query.
 */
public final class UserDetailsBlacklistQueryListener implements b {
    public final UserDetailsActivity activity;
    public UserDetailsBlacklistQueryListener(UserDetailsActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void a(Object userData) {
        UserDetailsActivity activity=this.activity;
        e.a.a.e_2 params = new e.a.a.e_2();
        // The current user id is appended on every call, and the whole tagList is sent as "list".
        activity.tagList.add(activity.userData.getUserId());

        params.i.put("list", activity.tagList);
        if (activity.tagList.size() >= 1) {
            App.bagSend.postData("user/blacklist/isOnMyBlacklist", params).main(new BlacklistCheckCall(activity));
        }

    }

}
