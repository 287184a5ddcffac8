/*
 * Starts the blacklist check for the user being viewed. It appends that user's id to the
 * activity's tagList and posts the whole list to user/blacklist/isOnMyBlacklist.
 * BlacklistCheckCall then reads the answer for tagList.get(0).
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;


public final class UserDetailsBlacklistQueryListener implements Consumer {
    public final UserDetailsActivity activity;
    public UserDetailsBlacklistQueryListener(UserDetailsActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void accept(Object userData) {
        UserDetailsActivity activity=this.activity;
        JSONObject params = new JSONObject();
        // The list is not cleared first, so each tap appends another id, while only the first
        // entry decides the result.
        activity.tagList.add(activity.userData.getUserId());

        params.put("list", activity.tagList);
        if (activity.tagList.size() >= 1) {
            App.bagSend.postData("user/blacklist/isOnMyBlacklist", params).main(new BlacklistCheckCall(activity));
        }

    }

}
