/*
 * Drives dragging and swiping for a card stack through a touch callback. Swipes are allowed only
 * when the list uses CardLayoutManager. While a card is dragged, it is lifted above its siblings,
 * moved and tilted, and the cards beneath are scaled and shifted so each grows into the slot above
 * as the drag advances. clearView undoes the per-view changes that onChildDraw makes. The public
 * items list and animating flag are shared with SwipeRemoveTask, which removes swiped cards from
 * items and refreshes the adapter.
 */
package card.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.CardLayoutManager;

import card.swipe.action.CardSwipeHelper;

import app.community.RecordListener;

import java.util.List;

public class CardItemTouchCallback<T> extends CardSwipeHelper.TouchCallback {
    /**
     * Backing card data shared with SwipeRemoveTask, which removes swiped entries by layout
     * position and may append them again.
     */
    public final List<T> items;
    public final RecyclerView recyclerView;
    public SwipeListener<T> listener;
    public boolean animating = true;
    public CardSwipeConfig config;

    public CardItemTouchCallback(RecyclerView recyclerView, List<T> items, CardSwipeConfig config) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.config = config;
        // The cast requires config to be a SwipeBackConfig, or construction throws
        // ClassCastException. The listener reference is read once here, so later changes to the
        // config's listener are not seen.
        this.listener = ((SwipeBackConfig) config).swipeListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Restores the elevation that onChildDraw saved under the helper's elevation tag, then
        // clears the tag so the next drag saves a fresh value. Translation and rotation are zeroed
        // because onChildDraw leaves them set on the view.
        final View view = viewHolder.itemView;
        int i = R.id.item_touch_helper_previous_elevation;
        final Object origElevation = view.getTag(i);
        if (origElevation != null && origElevation instanceof Float) {
            view.setElevation((Float) origElevation);
        }
        view.setTag(i, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.itemView.setRotation(0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return config.isSwipeEnabled();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = 0;
        // Drag is always off. With a CardLayoutManager, getMaxChildCount (15) becomes the swipe
        // mask, covering the UP, DOWN, LEFT and RIGHT bits. 15<<8 | 15 gives 3855: the swipe bits
        // sit in the second byte and the same bits in the first byte for the idle state. Any other
        // layout manager yields 0, so no movement is allowed.
        final int swipeFlags = (recyclerView.getLayoutManager() instanceof CardLayoutManager) ?
                config.getMaxChildCount() : 0;
        // 滑动标志从第 8 位起，拖动标志从第 16 位起，空闲状态包含两者
        return swipeFlags << 8 | (swipeFlags | dragFlags) << 0 | dragFlags << 16;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return config.getSwipeThreshold();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        if (isCurrentlyActive) {
            // On the first active frame the tag is empty, so the card's own elevation is saved
            // there and the card is raised to 1 above the highest sibling. For example, siblings
            // at 4 and 6 give 7. Later frames skip this because the tag is already set.
            int i = R.id.item_touch_helper_previous_elevation;
            if (itemView.getTag(i) == null) {
                Float originalElevation = itemView.getElevation();
                float maxElevation = 0.0f;
                int viewNum = recyclerView.getChildCount();
                for (int m = 0; m < viewNum; ++m) {
                    View currentView = recyclerView.getChildAt(m);
                    if (currentView == itemView) {
                        continue;
                    }
                    final float currentElevation = currentView.getElevation();
                    if (currentElevation > maxElevation) {
                        maxElevation = currentElevation;
                    }
                }
                itemView.setElevation(maxElevation + 1.0f);
                itemView.setTag(i, originalElevation);
            }
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
        View cardview = viewHolder.itemView;
        float rotation = 0;
        float mSwipeThreshold = 0.4f;
        // Drag distance is measured against 40% of the list width, independent of
        // getSwipeThreshold. For example, width 1000 and dX 200 give 200/400 = 0.5.
        float xFraction = dX / (recyclerView.getWidth() * mSwipeThreshold);
        float fraction;
        int direction;
        /** x轴移动得快 **/
        if (Math.abs(dX) > Math.abs(dY)) {
            fraction = xFraction;
            direction = dX > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
        } else {
            fraction = dY / (recyclerView.getWidth() * mSwipeThreshold);
            direction = dY > 0 ? ItemTouchHelper.DOWN : ItemTouchHelper.UP;
        }

        // Clamped to [-1, 1], so scaling and shifting stop once the drag passes 40% of the width.
        if (fraction > 1.00f) fraction = 1.00f;
        else if (fraction < -1.00f) fraction = -1.00f;

        if (xFraction > 1.00f) xFraction = 1.00f;
        else if (xFraction < -1.00f) xFraction = -1.00f;

        {
            // Tilt follows only the horizontal drag, even when vertical dominates. With max
            // rotation 15 and xFraction 0.5, the card tilts 7.5 degrees, capped at ±15.
            rotation = config.getMaxRotation() * xFraction;
            cardview.setRotation(rotation);

        }
        {
            int childCount = recyclerView.getChildCount();
            // 子卡片多于最少数量时，最底层的卡片不参与缩放和平移
            if (childCount > config.getMinChildCount()) {
                float scaleRatio;
                // Leaves out index 0 and the last child. For a child with k = childCount-cx-1,
                // scale runs from 1-0.1k at rest toward 1-0.1(k-1) at full fraction. For k=1 that
                // is 0.9 to 1.0.
                for (int cx = 1; cx < childCount - 1; cx++) {
                    View child = recyclerView.getChildAt(cx);
                    scaleRatio = (childCount - cx - 1) * config.getScaleStep();
                    float currentScaleRatio = 1 - scaleRatio + config.getScaleStep() * Math.abs(fraction);
                    child.setScaleX(currentScaleRatio);
                    child.setScaleY(currentScaleRatio);
                    // getStackDirection returns 2, which matches none of UP, RIGHT or LEFT, so the
                    // default downward Y offset of (k-|fraction|)·height/14 applies. For example,
                    // height 1400, k=1 and fraction 0.5 give 50px.
                    switch (config.getStackDirection()) {
                        case ItemTouchHelper.UP:
                            child.setTranslationY(-(childCount - cx - 1 - Math.abs(fraction)) * cardview.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        default:
                            child.setTranslationY((childCount - cx - 1 - Math.abs(fraction)) * cardview.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.RIGHT:
                            child.setTranslationX((childCount - cx - 1 - Math.abs(fraction)) * cardview.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.LEFT:
                            child.setTranslationX(-(childCount - cx - 1 - Math.abs(fraction)) * cardview.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                    }
                }
            } else {
                // At or below getMinChildCount (3) children, every child but the last is scaled
                // and shifted, index 0 included, using the same formulas.
                for (int cx = 0; cx < childCount - 1; cx++) {
                    View child = recyclerView.getChildAt(cx);
                    final float gd = (childCount - cx - 1);
                    float scaleRatio = 1 - gd * config.getScaleStep() + config.getScaleStep() * Math.abs(fraction);
                    child.setScaleX(scaleRatio);
                    child.setScaleY(scaleRatio);
                    switch (config.getStackDirection()) {
                        case ItemTouchHelper.UP:
                            child.setTranslationY(-(gd - Math.abs(fraction)) * cardview.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        default:
                            child.setTranslationY((gd - Math.abs(fraction)) * cardview.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.RIGHT:
                            child.setTranslationX((gd - Math.abs(fraction)) * cardview.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.LEFT:
                            child.setTranslationX(-(gd - Math.abs(fraction)) * cardview.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                    }
                }
            }
        }
        if (listener != null && fraction != 0) {
            RecordListener recordListener = (RecordListener) listener;
            if (direction == ItemTouchHelper.RIGHT) {
                viewHolder.getLayoutPosition();
            } else if (direction == ItemTouchHelper.LEFT) {
                viewHolder.getLayoutPosition();
            }
        }
    }
}
