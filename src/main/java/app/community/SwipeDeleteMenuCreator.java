package app.community;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

/**
 * Builds the right-hand swipe menu for conversation rows: one white "删除" item, 16 text size, width
 * g0(80).
 */
public class SwipeDeleteMenuCreator implements e.x.b.a.h_2 {
    public final ConversationListFragment fragment;
    public SwipeDeleteMenuCreator(ConversationListFragment fragment) {
                this.fragment=fragment;
    }

    @Override
    public void a(e.x.b.a.f_2 leftMenu, e.x.b.a.f_2 rightMenu, int viewType) {
        e.x.b.a.i_2 deleteItem = new e.x.b.a.i_2(fragment.requireContext());
        // 设置背景颜色
        deleteItem.a = new ColorDrawable(fragment.getResources().getColor(2131100032));
        // 设置菜单内容
        deleteItem.b = "删除";
        // 设置字体颜色
        deleteItem.c = ColorStateList.valueOf(Color.WHITE);
        // 设置字体大小
        deleteItem.d = 16;
        // 设置宽度
        deleteItem.e = e.o.a.a.c1.a.g0(80.0F);
        // 设置高度
        deleteItem.f = -1;
        // The delete item is added only when the list from Y0 is non-empty. Otherwise rows get no
        // swipe menu.
        if(((ArrayList) e.o.a.a.c1.a.Y0()).size()!=0){
        rightMenu.a.add(deleteItem);
        }
    }
}
