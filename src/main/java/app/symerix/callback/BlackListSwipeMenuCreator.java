/*
 * Builds the same swipe menu for every black list row: a single right-side item with the delete
 * colour background, white text of size 16, a width of 80dp and full row height. The left menu and
 * the position argument are not used, and BlackListSwipeItemListener handles the item's tap.
 */
package app.symerix.callback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.MyBlackListActivity;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import app.common.util.CommonUtils;

public class BlackListSwipeMenuCreator implements SwipeMenuCreator {
    public final MyBlackListActivity activity;

    public BlackListSwipeMenuCreator(MyBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity);
        int color = this.activity.getResources().getColor(R.color.swipe_delete_bg);
        deleteItem.setBackground(new ColorDrawable(color));
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setTextSize(16);
        deleteItem.setWidth(CommonUtils.dpToPx(80.0f));
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }
}
