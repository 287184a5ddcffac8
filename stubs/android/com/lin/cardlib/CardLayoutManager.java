// Stand-in for com.lin.cardlib.CardLayoutManager of ReSwipeCard (lin.jerrylin0322.reswipecard,
// not served; built on the old support library). Written on AndroidX against the app's own copy of
// the rest of that library (card.swipe: CardSwipeHelper = its touch helper, CardSwipeConfig = its
// CardSetting). Lays the cards out as a stack: position 0 on top, the next ones smaller and shifted
// in the stack direction; one more card waits hidden under the last visible one.
package com.lin.cardlib;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import card.swipe.CardSwipeConfig;
import card.swipe.action.CardSwipeHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    // The helper that swipes these cards; it detects the drags on the RecyclerView itself.
    private final CardSwipeHelper touchHelper;
    private final CardSwipeConfig config;

    public CardLayoutManager(CardSwipeHelper touchHelper, CardSwipeConfig config) {
        this.touchHelper = touchHelper;
        this.config = config;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }
        int showCount = config.getMinChildCount();
        int last = Math.min(itemCount, showCount + 1) - 1;
        // Bottom card first, so the top card (position 0) is added last and drawn above the rest.
        for (int position = last; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecorated(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // The extra bottom card sits exactly under the last visible one.
            int level = Math.min(position, showCount - 1);
            float scale = 1 - level * config.getScaleStep();
            view.setRotation(0f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (level > 0) {
                float offsetY = level * view.getMeasuredHeight() / (float) config.getTranslationDivisor();
                float offsetX = level * view.getMeasuredWidth() / (float) config.getTranslationDivisor();
                switch (config.getStackDirection()) {
                    case ItemTouchHelper.UP:
                        view.setTranslationY(-offsetY);
                        break;
                    case ItemTouchHelper.LEFT:
                        view.setTranslationX(-offsetX);
                        break;
                    case ItemTouchHelper.RIGHT:
                        view.setTranslationX(offsetX);
                        break;
                    default:
                        view.setTranslationY(offsetY);
                        break;
                }
            }
        }
    }
}
