/*
 * Handles the reply to a user name search on SearchActivity. ok switches between emptyLayout and
 * resultList depending on whether any records came back, and hands non-empty records to the shared
 * userAdapter. err logs out on codes 4012 and 4013; on other codes it hides the results and shows
 * contentLayout.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SearchUserByNameBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.SearchActivity;
import com.fennovan.symerix.base.App;
import app.chat.ui.SearchUserAdapter;

import java.util.List;

public class SearchCallback implements NetCall.Call {
    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.resultList.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        SearchUserByNameBean bean = JsonBean.newBean(SearchUserByNameBean.class, message.getDate());
        if (bean.getCode() == \u0032\u0030\u0030) {
            List<SearchUserByNameBean.DataDTO.RecordsDTO> list = bean.getData().getRecords();
            // A null list and an empty list are handled alike: the empty view shows, the result
            // list hides, and the adapter keeps its previous records.
            if (list == null || list.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.resultList.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.VISIBLE);
                SearchUserAdapter adapter = activity.userAdapter;
                List<SearchUserByNameBean.DataDTO.RecordsDTO> records = bean.getData().getRecords();
                // The adapter's records list is replaced, not appended to, so each search shows
                // only its own results. notifyDataSetChanged then redraws the whole list.
                if (records != null) {
                    adapter.records = records;
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            activity.showToast(bean.getMessage());
        }

        return Message.ok();
    }
}
