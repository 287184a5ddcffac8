package app.community;

import android.content.Intent;
import android.view.View;

import com.fennovan.symerix.activity.DynamicDetailActivity;

public final class ItemOpenListener implements e.e.a.a.a.f.c_2 {

    public final DynamicListFragment fragment;

    public ItemOpenListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(e.e.a.a.a.c_2 baseRecyclerAdapter, View v, int position) {
        Intent intent = new Intent(fragment.getContext(), DynamicDetailActivity.class);
        // Puts the clicked item itself in the "bean" extra. The position must index adapter.items.
        intent.putExtra("bean", fragment.adapter.items.get(position));
        fragment.startActivity(intent);
    }
}
