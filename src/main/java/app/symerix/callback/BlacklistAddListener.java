/*
 * Builds and posts a blacklist-add request when any option in the dialog is picked. The identity
 * fields come from activity.userData: its userId is sent as shieldingUserId, while the user object
 * given at construction is sent as userId. The response goes to BlockUserCall, which receives that
 * same userId and nickname.
 */
package app.symerix.callback;

import app.ui.kit.widget.OptionsDialog;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class BlacklistAddListener implements OptionsDialog.OptionListener {
    public final UserDetailsActivity activity;
    public final Object user;

    public BlacklistAddListener(UserDetailsActivity activity, Object user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onItemSelected(int pos) {
        String companyId = activity.userData.getCompanyId();
        Long createTime = activity.userData.getCreateTime();
        String userId = activity.userData.getUserId();
        String nickname = activity.userData.getNickname();
        JSONObject params = new JSONObject();
        params.put("companyId", companyId);
        params.put("createTime", createTime);
        params.put("shieldingUserId", userId);
        params.put("userId", this.user);
        App.client.postData("user/blacklist/add", params).main(new BlockUserCall(activity, userId, nickname));
    }
}
