/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView
 * using it does not scroll vertically by itself. The activity argument is accepted but not stored.
 */
package app.symerix.callback;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennovan.symerix.activity.DynamicDetailActivity;

public class NonScrollLinearLayoutManager extends LinearLayoutManager {

    public NonScrollLinearLayoutManager(DynamicDetailActivity dynamicDetailActivity, Context context) {
        super(context);
    }
    @Override
    public boolean canScrollVertically() {
        // 禁止 RecyclerView 的垂直滚动
        return false;
    }

}
