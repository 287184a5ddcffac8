package app.symerix.callback;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import com.fennovan.symerix.activity.MyBlackListActivity;

/**
 * Builds the swipe menu for each black list row.
 */
public class BlackListSwipeMenuCreator implements e.x.b.a.h_2 {
    public final MyBlackListActivity activity;

    public BlackListSwipeMenuCreator(MyBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.x.b.a.f_2 leftMenu, e.x.b.a.f_2 rightMenu, int i) {
        e.x.b.a.i_2 deleteItem = new e.x.b.a.i_2(this.activity);
        int color = this.activity.getResources().getColor(2131100032);
        deleteItem.a = new ColorDrawable(color);
        deleteItem.b = "删除";
        deleteItem.c = ColorStateList.valueOf(-1);
        deleteItem.d = 16;
        deleteItem.e = e.o.a.a.c1.a.g0(80.0f);
        deleteItem.f = -1;
        rightMenu.a.add(deleteItem);
    }
}
