/*
 * Parses the reply as a CheckTextBean. On code 200 with status true, the head image at the
 * activity's userHeadUrl is uploaded next. Status false shows the message in the reply, and other
 * success codes do nothing. On the error path, code 4012 logs out through App with false and 4013
 * with true, and other codes are ignored.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.CheckTextBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.PerfectDataOneActivity;
import com.fennovan.symerix.base.App;

import java.io.File;
import java.io.IOException;

public class PerfectDataOneCall implements NetCall.Call {
    public final PerfectDataOneActivity activity;

    public PerfectDataOneCall(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message err(Message message) {
        // The error body is parsed as a PostDataBean only to read its code. getCode() returns an
        // Integer, which intValue() unboxes for the comparisons.
        PostDataBean IPostDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (IPostDataBean.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
            return Message.ok();
        } else if (IPostDataBean.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
            return Message.ok();
        } else {
            return Message.ok();
        }
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message ok(Message message) {
        // The reply body is turned into a string before JsonBean parses it.
        CheckTextBean ICheckTextBean = JsonBean.newBean(CheckTextBean.class, message.getDate().toString());
        if (ICheckTextBean.getCode().intValue() == 200) {
            if (ICheckTextBean.getData().isStatus()) {
                // userHeadUrl is used as a local file path, so the upload starts only after the
                // check passes and reads the image from the device.
                File file = new File(this.activity.userHeadUrl);
                try {
                    this.activity.uploadHeadImage(file);
                    return Message.ok();
                } catch (IOException e) {
                    // An IOException from the upload is printed and swallowed, and the caller
                    // still receives Message.ok().
                    e.printStackTrace();
                    return Message.ok();
                }
            } else {
                this.activity.showToast(ICheckTextBean.getData().getMessage());
                return Message.ok();
            }
        } else {
            return Message.ok();
        }
    }
}
