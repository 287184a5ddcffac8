/*
 * Tab bar built entirely in code. setTabData copies the entries, and notifyDataSetChanged rebuilds
 * one FrameLayout child per entry inside a horizontal LinearLayout, each tagged with a TabHolder
 * for its icon, title and badge. updateTabSelection and the badge methods reach tabs by child
 * index, so child i must always match tabEntities.get(i). Each tab's click listener captures its
 * position and calls back into this layout, which updates currentTab and recolours the tabs before
 * notifying the listener. Badges are kept only in the views, so a rebuild clears them.
 */
package com.fennovan.symerix.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 选项卡栏：每个 tab 为图标 + 标题，选中与未选中各用自己的图标和文字颜色；
 * 点击其他 tab 回调 onTabSelect，点击当前 tab 回调 onTabReselect；
 * showMsg / hideMsg 在 tab 右上角显示未读数字（num <= 0 为小红点）。
 */
public class CommonTabLayout extends FrameLayout {
    public static final int TEXT_SELECT_COLOR = Color.parseColor("#FF7780");
    public static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    /**
     * The only child of this FrameLayout; every tab view is added here, and tab positions index
     * into its children.
     */
    public final LinearLayout tabsContainer;
    /**
     * Filled by clear and addAll in setTabData, so later changes to the caller's list show only
     * after setTabData is called again.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Kept within [0, tabCount) by setCurrentTab and notifyDataSetChanged.
     */
    public int currentTab;
    /**
     * Size recorded at the last rebuild; the bounds checks use this value, not tabEntities.size().
     */
    public int tabCount;
    public OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Null or empty data throws rather than leaving a bar with nothing to select.
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored silently, and the listener is never called from here,
        // only from the click path.
        if (currentTab < 0 || currentTab >= tabCount) {
            return;
        }
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void notifyDataSetChanged() {
        // Removing the old tab views also discards any badge they were showing.
        tabsContainer.removeAllViews();
        tabCount = tabEntities.size();
        for (int i = 0; i < tabCount; i++) {
            addTab(i, tabEntities.get(i));
        }
        // For example, current tab 3 with new data of 2 tabs resets to 0; an index that is still
        // valid is kept.
        if (currentTab >= tabCount) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates, so 23 dp at density 2.625 gives 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void addTab(int position, CustomTabEntity entity) {
        Context context = getContext();
        FrameLayout tabView = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // The icon view is attached only when an unselected icon exists, but it is always created,
        // so TabHolder never holds null.
        if (entity.getTabUnselectedIcon() != 0) {
            content.addView(icon, new LinearLayout.LayoutParams(dp(23), dp(23)));
        }
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tabView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // 未读提示，默认隐藏
        TextView msg = new TextView(context);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FD481F"));
        background.setCornerRadius(dp(9));
        msg.setBackground(background);
        msg.setVisibility(View.GONE);
        // The badge is anchored at top centre and pushed 16 dp to the right, just past the right
        // edge of the 23 dp icon.
        LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        msgParams.leftMargin = dp(16);
        msgParams.topMargin = dp(2);
        tabView.addView(msg, msgParams);

        TabHolder holder = new TabHolder(icon, title, msg);
        // updateTabSelection, showMsg and hideMsg cast this tag back to TabHolder.
        tabView.setTag(holder);
        tabView.setOnClickListener(new TabClickListener(this, position));
        // Zero width with weight 1 divides the bar equally among the tabs.
        tabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Loops over the children rather than the entries, so both must have the same length,
            // which notifyDataSetChanged ensures.
            TabHolder holder = (TabHolder) tabsContainer.getChildAt(i).getTag();
            boolean selected = i == position;
            CustomTabEntity entity = tabEntities.get(i);
            holder.title.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A resource id of 0 means no icon, and the view keeps whatever image it showed
            // before.
            if (iconRes != 0) {
                holder.icon.setImageResource(iconRes);
            }
            // The tab view's selected state is also set, so selector backgrounds on it follow the
            // current tab.
            tabsContainer.getChildAt(i).setSelected(selected);
        }
    }

    /** Shows the unread hint on a tab: a number, or a small red dot when num <= 0. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= tabCount) {
            return;
        }
        TabHolder holder = (TabHolder) tabsContainer.getChildAt(position).getTag();
        TextView msg = holder.msg;
        msg.setVisibility(View.VISIBLE);
        LayoutParams params = (LayoutParams) msg.getLayoutParams();
        // A num of 0 or less gives an empty 8 dp dot; num 5 shows "5", and num 120 shows "99+".
        if (num <= 0) {
            msg.setText("");
            params.width = dp(8);
            params.height = dp(8);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            params.width = LayoutParams.WRAP_CONTENT;
            // Width wraps the text, while the 18 dp height and 18 dp minimum width with a 9 dp
            // corner radius make single digits round.
            params.height = dp(18);
            msg.setMinWidth(dp(18));
            msg.setPadding(dp(4), 0, dp(4), 0);
        }
        // The params were edited in place, and setting them again triggers the relayout.
        msg.setLayoutParams(params);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= tabCount) {
            return;
        }
        TabHolder holder = (TabHolder) tabsContainer.getChildAt(position).getTag();
        holder.msg.setVisibility(View.GONE);
    }

    public static class TabHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView msg;

        public TabHolder(ImageView icon, TextView title, TextView msg) {
            this.icon = icon;
            this.title = title;
            this.msg = msg;
        }
    }

    // tab 点击：切换到该 tab，或在已选中时回调 onTabReselect
    public static class TabClickListener implements View.OnClickListener {
        public final CommonTabLayout layout;
        /**
         * Fixed when the tab is built; notifyDataSetChanged attaches fresh listeners on every
         * rebuild, so the position always matches its view.
         */
        public final int position;

        public TabClickListener(CommonTabLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // setCurrentTab runs before onTabSelect, so the listener already sees the new tab as
            // current.
            if (layout.currentTab != position) {
                layout.setCurrentTab(position);
                if (layout.listener != null) {
                    layout.listener.onTabSelect(position);
                }
            } else if (layout.listener != null) {
                layout.listener.onTabReselect(position);
            }
        }
    }
}
