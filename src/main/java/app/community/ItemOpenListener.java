/*
 * Opens the detail screen for an item tapped in a DynamicListFragment's list. onItemClick builds
 * an intent to DynamicDetailActivity from the fragment's context and attaches the adapter's data
 * item at the tapped position. It then starts the activity through the fragment.
 */
package app.community;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;

import com.fennovan.symerix.activity.DynamicDetailActivity;

public final class ItemOpenListener implements OnItemClickListener {

    public final DynamicListFragment fragment;

    public ItemOpenListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View v, int position) {
        Intent intent = new Intent(fragment.getContext(), DynamicDetailActivity.class);
        // Puts the clicked item itself in the "bean" extra. The position must index adapter.getData().
        intent.putExtra("bean", fragment.adapter.getData().get(position));
        fragment.startActivity(intent);
    }
}
