/*
 * Mirrors the like reply handler. On code 200 it switches to the off icon, lowers the record's
 * count by one, clears the liked flag and posts both refresh events. Other codes show the server
 * message. In err, the login codes 4012 and 4013 log out through App.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.appbean.bean.UpFabulousBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshDynamicInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;
import org.greenrobot.eventbus.EventBus;

public class DynamicUnlikeCall implements NetCall.Call {

    public final DynamicDetailActivity activity;
    public final RandomCircleBean.DataDTO.RecordsDTO dto;

    public DynamicUnlikeCall(DynamicDetailActivity activity, RandomCircleBean.DataDTO.RecordsDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public Message err(Message err) {
        // Codes other than 4012 and 4013 give no feedback, and err still reports Message.ok().
        PostDataBean bean = (JsonBean.newBean(PostDataBean.class, err.getDate()));
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message ok) {
        UpFabulousBean newBean = (JsonBean.newBean(UpFabulousBean.class, ok.getDate()));
        if (newBean.getCode() == 200) {
            activity.likeButton.setImageResource(R.mipmap.ic_like_off);
            // The label is built from likeNum - 1 rather than rereading dto, so both hold the same
            // value; for example, 6 becomes 5 in each.
            Integer likeNum = dto.getFabulousNum();
            dto.setFabulousNum(likeNum - 1);
            activity.likeCountText.setText("" + (likeNum - 1));
            // 0 clears the liked flag that DynamicLikeCall sets to 1.
            dto.setUpFabulous(0);
            EventBus.getDefault().post(new EventBusRefreshDynamicInfo());
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        } else {
            activity.showToast(newBean.getMessage());
        }
        return Message.ok();
    }
}
