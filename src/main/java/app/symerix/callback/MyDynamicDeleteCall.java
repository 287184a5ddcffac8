/*
 * Handles the reply to deleting one of the user's own posts. On code 200 it removes the captured
 * record from the activity's CircleFeedAdapter list and redraws the whole list; any other code
 * shows the server message. err calls logout2 with false for 4012 and true for 4013, and ignores
 * other codes.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.DelDynamicsByIdBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.base.App;

import app.chat.ui.CircleFeedAdapter;

public class MyDynamicDeleteCall implements NetCall.Call {
    public final MyDynamicActivity activity;
    public final RandomCircleBean.DataDTO.RecordsDTO record;
    public MyDynamicDeleteCall(MyDynamicActivity activity, RandomCircleBean.DataDTO.RecordsDTO record) {
        this.activity=activity;
        this.record=record;
    }

    @Override
    public Message err(Message message) {
        PostDataBean message1=JsonBean.newBean(PostDataBean.class, message.getDate());

        if(message1.getCode()==4012){
            App.instance.logout2(activity, false);
        }else if(message1.getCode()==4013){
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        DelDynamicsByIdBean message1=JsonBean.newBean(DelDynamicsByIdBean.class, message.getDate());
        if(message1.getCode()==200){

            CircleFeedAdapter adapter = activity.dynamicAdapter;
            RandomCircleBean.DataDTO.RecordsDTO record = this.record;
            // Removal uses the record captured when the dialog was built, so the adapter list must
            // still hold that instance or an equal one. A null record leaves the list untouched.
            if (record != null) {
                adapter.records.remove(record);
                adapter.notifyDataSetChanged();
            }
        }else {
            activity.showToast(message1.getMessage());
        }
        return Message.ok();
    }
}
