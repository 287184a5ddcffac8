/*
 * Reacts to like and comment taps on the user's own feed items. A like tap goes to one of two
 * endpoints, chosen by the item's upFabulous flag, and each is answered by a call that gets the
 * adapter position. A comment tap opens the detail screen for that item.
 */
package app.symerix.callback;

import android.content.Intent;
import android.view.View;

import app.chat.ui.CircleFeedAdapter;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class MyDynamicItemListener implements CircleFeedAdapter.ItemActionListener {
    public final MyDynamicActivity activity;

    public MyDynamicItemListener(MyDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeClick(View view, RandomCircleBean.DataDTO.RecordsDTO item, int position) {
        // An upFabulous of 0 sends upFabulous, handled by MyDynamicFabulousCall; any other value
        // sends cancelFabulous, handled by FabulousCall.
        if (item.getUpFabulous() == 0) {
            JSONObject params = new JSONObject();
            String dynamicId = item.getDynamicId();
            params.put("dynamicId", dynamicId);
            App.client.postData("flFabulous/upFabulous", params).main(new MyDynamicFabulousCall(activity, position));
        } else {
            JSONObject params = new JSONObject();
            String dynamicId = item.getDynamicId();
            params.put("dynamicId", dynamicId);
            App.client.postData("flFabulous/cancelFabulous", params).main(new FabulousCall(activity, position));
        }
    }

    @Override
    public void onCommentClick(View view, RandomCircleBean.DataDTO.RecordsDTO item) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("bean", item);
        // The detail screen is started with request code 1, and its result comes back to
        // MyDynamicActivity under that code.
        activity.startActivityForResult(intent, 1);
    }
}
