/*
 * Handles the network reply to publishing a post from the release screen. Both handlers parse the
 * message's data into a bean and read its code. err may log the user out, while ok closes the
 * screen on success or shows the server's message.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.ReleaseBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;
import com.fennovan.symerix.base.App;

public class ReleaseCallback implements NetCall.Call {
    public final ReleaseDynamicsActivity activity;

    public ReleaseCallback(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the loading; codes 4012 and 4013 also log out, differing only in the flag passed.
     */
    @Override
    public Message err(Message date) {
        activity.hideLoading();
        // Any error code other than 4012 or 4013 only hides the loading and shows the user
        // nothing.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, date.getDate());
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message date) {
        ReleaseBean userInfo = JsonBean.newBean(ReleaseBean.class, date.getDate());
        if (userInfo.getCode() == 200) {
            // A message is shown and the screen closed only on code 200; loading is hidden either way.
            activity.hideLoading();
            date.getDate().toString();
            activity.showMessage("发布成功");
            activity.finish();

        } else {
            activity.hideLoading();
            // A code other than 200 keeps the screen open and shows the server's message as a
            // toast.
            activity.showToast(userInfo.getMessage());
        }
        // Both handlers return Message.ok() whatever code arrived.
        return Message.ok();
    }
}
