/*
 * Handles the server reply to a report sent from ReportActivity; a 200 reply shows a success
 * message and closes the screen, and any other code toasts the server message.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserReportBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.ReportActivity;
import com.fennovan.symerix.base.App;

public class ReportCallback implements NetCall.Call {

    public final ReportActivity activity;


    public ReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {

        // On error, codes 4012 and 4013 call logout2 with false and true; for other codes the
        // report screen stays open with no message.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(this.activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(this.activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        UserReportBean report = JsonBean.newBean(UserReportBean.class, message.getDate());

        if (report.getCode() == 200) {
            activity.showMessage("举报成功");
            activity.finish();
        } else {
            activity.showToast(report.getMessage());
        }
        return Message.ok();
    }

}
