/*
 * Opens DynamicDetailActivity for a tapped row of the recommended dynamic list. The whole record
 * at that position in dynamicAdapter goes into the intent under "bean", so
 * RandomCircleBean.DataDTO.RecordsDTO must be Serializable or Parcelable for putExtra to accept
 * it.
 */
package app.community;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.DynamicDetailActivity;

public final class DynamicItemClickListener implements OnItemClickListener {

    public final RecommendDynamicListFragment fragment;

    public DynamicItemClickListener(RecommendDynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RecommendDynamicListFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), DynamicDetailActivity.class);
        RandomCircleBean.DataDTO.RecordsDTO dataBean = fragment.dynamicAdapter.getData().get(position);
        intent.putExtra("bean", dataBean);
        fragment.startActivity(intent);
    }
}
