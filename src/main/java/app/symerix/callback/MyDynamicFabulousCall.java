/*
 * Handles the reply to liking an item in MyDynamicActivity's list, identified by its adapter
 * position. Success hands the update to the adapter's likeRecord. Failure either logs out or
 * replaces the list with the error layout.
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

public class MyDynamicFabulousCall implements NetCall.Call {

    public final MyDynamicActivity activity;
    public final int position;

    public MyDynamicFabulousCall(MyDynamicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Message err(Message err) {
        PostDataBean newBean = JsonBean.newBean(PostDataBean.class, err.getDate());
        if (newBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (newBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            // Any error other than the two login codes hides both the list and the empty layout
            // and shows only the error layout.
            activity.dynamicList.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message ok) {
        UpFabulousBean newBean = JsonBean.newBean(UpFabulousBean.class, ok.getDate());
        if (newBean.getCode() == 200) {
            // position is fixed at construction, so it names the item as the list stood when the
            // request was made.
            activity.dynamicAdapter.likeRecord(position);
        } else {
            activity.showToast(newBean.getMessage());
        }
        return Message.ok();
    }
}
