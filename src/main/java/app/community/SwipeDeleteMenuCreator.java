package app.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.fennovan.symerix.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import app.common.util.CommonUtils;

/**
 * Builds the right-hand swipe menu for conversation rows: one white "删除" item, 16 text size, width
 * CommonUtils.dpToPx(80).
 */
public class SwipeDeleteMenuCreator implements SwipeMenuCreator {
    public final ConversationListFragment fragment;
    public SwipeDeleteMenuCreator(ConversationListFragment fragment) {
                this.fragment=fragment;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.requireContext());
        // 设置背景颜色
        deleteItem.setBackground(new ColorDrawable(fragment.getResources().getColor(R.color.swipe_delete_bg)));
        // 设置菜单内容
        deleteItem.setText("删除");
        // 设置字体颜色
        deleteItem.setTextColor(Color.WHITE);
        // 设置字体大小
        deleteItem.setTextSize(16);
        // 设置宽度
        deleteItem.setWidth(CommonUtils.dpToPx(80.0F));
        // 设置高度
        deleteItem.setHeight(-1);
        // The delete item is added only when the list from loadConversations is non-empty. Otherwise rows get no
        // swipe menu.
        if(((ArrayList) CommonUtils.loadConversations()).size()!=0){
        rightMenu.addMenuItem(deleteItem);
        }
    }
}
