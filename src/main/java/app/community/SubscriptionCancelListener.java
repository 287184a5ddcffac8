/*
 * Dialog option that unfollows one user. On selection it posts the record's userId as subId to
 * user/cancelSubscription. CancelSubscriptionCall then applies the result to the
 * FollowListFragment reached through the adapter listener. Which user is unfollowed is fixed by
 * the record given to the constructor.
 */
package app.community;

import com.alibaba.fastjson.JSONObject;
import com.calsatra.base.appbean.bean.AntBean;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog;

public class SubscriptionCancelListener implements OptionsDialog.OptionListener {

    public final FollowAdapterListener adapterListener;
    public final AntBean.DataDTO.RecordsDTO record;

    public SubscriptionCancelListener(FollowAdapterListener adapterListener, AntBean.DataDTO.RecordsDTO dto) {
        this.adapterListener = adapterListener;
        record = dto;
    }

    @Override
    public void onItemSelected(int position) {
        FollowListFragment fragment = adapterListener.fragment;
        String userId = record.getUserId();
        JSONObject as = new JSONObject();
        as.put("subId", userId);
        App.bagSend.postData("user/cancelSubscription", as).main(new CancelSubscriptionCall(fragment, record));
    }
}
