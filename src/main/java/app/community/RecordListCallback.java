/*
 * Handles one page of the follow list for FollowListFragment, using the fragment's pageNum at
 * reply time to tell the first page from later ones. Page 1 replaces fragment.records and the
 * adapter's followers, then picks the empty layout or the list. Later pages are appended to
 * followers and always show the list. On a failure or a non-200 code, pageNum steps back by one
 * when it is above 1, so page 1 is never lowered.
 */
package app.community;

import android.view.View;

import com.calsatra.base.appbean.bean.AntBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

import java.util.List;

public class RecordListCallback implements NetCall.Call {
    public final FollowListFragment fragment;

    public RecordListCallback(FollowListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public Message err(Message message) {
        // 加载更多失败时退回页码，下次仍加载这一页
        if (fragment.pageNum > 1) {
            // For example, if loading page 3 fails, pageNum drops from 3 to 2, so the next
            // load-more asks for page 3 again.
            fragment.pageNum--;
        }
        PostDataBean json = JsonBean.newBean(PostDataBean.class, message.getDate());
        // The codes that call logout2 skip the error layout; only other failures show it.
        if (json.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (json.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        AntBean bean1 = JsonBean.newBean(AntBean.class, message.getDate());
        if (bean1.getCode() == 200) {
            // 检查当前页码是否为首页
            if (fragment.pageNum == 1) {
                // 首页加载：更新记录数据并刷新适配器
                fragment.records = bean1.getData().getRecords();
                // A null records list keeps the adapter's previous followers but still shows the
                // empty layout below.
                List<AntBean.DataDTO.RecordsDTO> records = bean1.getData().getRecords();
                if (records != null) {
                    fragment.adapter.followers = records;
                    fragment.adapter.notifyDataSetChanged();
                }

                // 根据返回数据决定显示状态
                if (records == null || records.size() == 0) {
                    // 无数据时显示空布局
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.errorLayout.setVisibility(View.GONE);
                } else {
                    // 有数据时显示列表
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    fragment.errorLayout.setVisibility(View.GONE);
                }
            } else {
                // 分页加载：追加数据到适配器
                List<AntBean.DataDTO.RecordsDTO> records = bean1.getData().getRecords();
                if (records != null) {
                    // This relies on followers already holding a list that accepts additions,
                    // normally set by the page-1 reply.
                    fragment.adapter.followers.addAll(records);
                    fragment.adapter.notifyDataSetChanged();
                }

                // 显示列表和隐藏状态布局
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.errorLayout.setVisibility(View.GONE);
            }
        } else {
            // A non-200 code leaves the layouts as they were and only shows the server message; a
            // failed load-more gives its page back.
            if (fragment.pageNum > 1) {
                fragment.pageNum--;
            }
            fragment.showToast(bean1.getMessage());
        }
        return Message.ok();
    }
}
