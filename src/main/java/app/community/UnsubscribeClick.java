package app.community;

import com.alibaba.fastjson.JSONObject;
import com.calsatra.base.appbean.bean.AntBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog.OptionListener;

public class UnsubscribeClick implements OptionListener {
    public final FollowerItemListener owner;
    public final AntBean.DataDTO.RecordsDTO record;

    public UnsubscribeClick(FollowerItemListener owner, AntBean.DataDTO.RecordsDTO record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onItemSelected(int position) {
        FollowersFragment followersFragment = owner.fragment;
        String userId = record.getUserId();
        JSONObject requestParams = new JSONObject();
        requestParams.put("subId", userId);
        NetCall call = App.bagSend.postData("user/cancelSubscription", requestParams);
        call.main(new UnfollowCallback(followersFragment));
    }
}
