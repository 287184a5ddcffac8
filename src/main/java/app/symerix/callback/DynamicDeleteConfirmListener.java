/*
 * Runs when an option is picked in the delete dialog for one of the user's own posts. It posts the
 * record's dynamicId to flDynamic/delDynamicsById and hands the reply to MyDynamicDeleteCall,
 * passing the same activity and record.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog;
import com.alibaba.fastjson.JSONObject;

public class DynamicDeleteConfirmListener implements OptionsDialog.OptionListener {
    public final MyDynamicListener holder;
    public final RandomCircleBean.DataDTO.RecordsDTO record;
    public DynamicDeleteConfirmListener(MyDynamicListener holder, RandomCircleBean.DataDTO.RecordsDTO record) {
        this.holder=holder;
        this.record=record;
    }

    @Override
    public void onItemSelected(int option) {
        MyDynamicActivity activity = holder.activity;
        String dynamicId = record.getDynamicId();
        JSONObject params = new JSONObject();
        params.put("dynamicId", dynamicId);
        App.bagSend.postData("flDynamic/delDynamicsById", params).main(new MyDynamicDeleteCall(activity, record));
    }

}
