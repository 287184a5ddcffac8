/*
 * Handles the server reply for the list entry at the adapter position given at construction, on
 * the dynamic-list screen.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpFabulousBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.base.App;

public class FabulousCall implements NetCall.Call {

    public final MyDynamicActivity activity;
    public final int position;

    public FabulousCall(MyDynamicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public Message err(Message message) {
        // Codes 4012 and 4013 both call logout2, differing only in the flag; any other error code
        // hides the list and the empty layout and shows the error layout, so the screen ends with
        // one view visible.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.dynamicList.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        UpFabulousBean bean = JsonBean.newBean(UpFabulousBean.class, message.getDate());


        // Only a 200 reply touches the adapter, so position must still point at the same entry
        // when the reply arrives; other codes just toast the server message.
        if (bean.getCode() == 200) {
            activity.dynamicAdapter.unlikeRecord(position);
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
