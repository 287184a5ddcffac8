/*
 * Handles the reply that drives the home tab's badge. A 200 reply carries a count in its data, and
 * tab 3 shows a badge when the count is positive and hides it otherwise. Error replies with code
 * 4012 or 4013 go to App.logout2, and the two codes differ only in the boolean passed.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpDateUserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;

public class HomeNetCallback implements NetCall.Call {
    public final HomeActivity activity;

    public HomeNetCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, msg.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return null;

    }

    @Override
    public Message ok(Message msg) {

        UpDateUserInfoBean bean = JsonBean.newBean(UpDateUserInfoBean.class, msg.getDate());

        if (bean.getCode() == 200) {
            // parseInt throws NumberFormatException if data is not a whole number. For example,
            // "0" hides the badge and "5" shows it.
            int msgCount = Integer.parseInt(bean.getData());
            if (activity.tabLayout != null) {
                if (msgCount <= 0) {
                    activity.tabLayout.hideMsg(3);

                } else {
                    activity.tabLayout.showMsg(3, 0);

                }
            }

        }
        return Message.ok();
    }
}
