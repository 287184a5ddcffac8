/*
 * Lets the top card of a stack leave either under a finger or through a scripted animation that
 * reuses the same drawing callback. swipeManually builds a SwipeHolder whose ValueAnimator moves
 * the card frame by frame through TouchCallback.onChildDraw, and the animation's end posts a
 * SwipeRemoveTask. Finger swipes arrive at TouchCallback.onSwiped and run that same task directly.
 * The helper and its callback point at each other, and swipeHolders is the shared state that
 * blocks a second scripted swipe while one is in flight.
 */
package card.swipe.action;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片的触摸滑动助手（ItemTouchHelper）：手指滑出顶部卡片，或用 swipeManually 按方向把它滑出；
 * 卡片滑出后由 SwipeRemoveTask 把它从列表移除。
 */
public class CardSwipeHelper extends ItemTouchHelper {
    /**
     * Null until attachToRecyclerView runs; swipeManually does nothing while it is null.
     */
    public RecyclerView recyclerView;
    public final TouchCallback touchCallback;
    // 正在进行的手动滑出动画
    public final List<SwipeHolder> swipeHolders = new ArrayList<>();

    public CardSwipeHelper(TouchCallback callback) {
        super(callback);
        this.touchCallback = callback;
        // Back-reference so onSwiped can hand this helper to SwipeRemoveTask; one callback object
        // therefore serves one helper at a time.
        callback.host = this;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** True while a card is still flying out. */
    public boolean isAnimating() {
        // A holder counts as running until its end callback sets ended.
        for (SwipeHolder holder : swipeHolders) {
            if (!holder.ended) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swipes the top card out as a finger would: LEFT (4), RIGHT (8), UP (1) or DOWN (2).
     */
    public void swipeManually(int direction) {
        // Ignores the call with no attached list, no cards, or a scripted swipe still running, so
        // quick repeated taps cannot launch two cards.
        if (recyclerView == null || recyclerView.getChildCount() == 0 || isAnimating()) {
            return;
        }
        // The last child is drawn over the others, so it is the card on top of the stack.
        View top = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(top);
        // NO_POSITION means the card is no longer bound to an adapter item, for example while it
        // is already being removed, so there is nothing to swipe.
        if (viewHolder == null || viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        float targetX = 0f;
        float targetY = 0f;
        // Targets are 1.5 times the list size so the card fully clears the edge: with a width of
        // 1080 px, LEFT gives targetX -1620 and targetY 0.
        if (direction == LEFT) {
            targetX = -recyclerView.getWidth() * 1.5f;
        } else if (direction == RIGHT) {
            targetX = recyclerView.getWidth() * 1.5f;
        } else if (direction == UP) {
            targetY = -recyclerView.getHeight() * 1.5f;
        } else if (direction == DOWN) {
            targetY = recyclerView.getHeight() * 1.5f;
        } else {
            // Any other flag, including START or END, is rejected and no animation starts.
            return;
        }
        SwipeHolder holder = new SwipeHolder(viewHolder);
        // Registered before start, so isAnimating already reports true during the first frame.
        swipeHolders.add(holder);
        holder.start(this, targetX, targetY, direction);
    }

    /**
     * 一次滑出：被滑出的卡片，removed 表示这次移除已作废。
     */
    public static class SwipeHolder {
        public final RecyclerView.ViewHolder viewHolder;
        public boolean removed;
        public boolean ended;
        public ValueAnimator animator;

        public SwipeHolder(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        public void start(CardSwipeHelper host, float targetX, float targetY, int direction) {
            RecyclerView recyclerView = host.recyclerView;
            // The animator only produces a 0..1 fraction; the update listener turns it into
            // offsets.
            animator = ValueAnimator.ofFloat(0f, 1f);
            // Uses the duration the callback gives a successful swipe over this distance, so
            // scripted and finger swipes last alike.
            animator.setDuration(host.touchCallback.getAnimationDuration(recyclerView,
                    ANIMATION_TYPE_SWIPE_SUCCESS, targetX, targetY));
            animator.addUpdateListener(new SwipeUpdateListener(host, this, targetX, targetY));
            animator.addListener(new SwipeEndListener(host, this, direction));
            animator.start();
        }
    }

    // 每一帧按进度移动、旋转卡片（和手指拖动时画法相同）
    public static class SwipeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final CardSwipeHelper host;
        public final SwipeHolder holder;
        public final float targetX;
        public final float targetY;

        public SwipeUpdateListener(CardSwipeHelper host, SwipeHolder holder, float targetX, float targetY) {
            this.host = host;
            this.holder = holder;
            this.targetX = targetX;
            this.targetY = targetY;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float fraction = animation.getAnimatedFraction();
            // Offsets grow linearly with the fraction: at 0.5, a LEFT swipe on a 1080 px list is
            // drawn at -810. No draw pass is running, so the Canvas is null and isCurrentlyActive
            // is false.
            host.touchCallback.onChildDraw(null, host.recyclerView, holder.viewHolder,
                    targetX * fraction, targetY * fraction, ACTION_STATE_SWIPE, false);
        }
    }

    // 动画结束后移除卡片
    public static class SwipeEndListener extends AnimatorListenerAdapter {
        public final CardSwipeHelper host;
        public final SwipeHolder holder;
        public final int direction;

        public SwipeEndListener(CardSwipeHelper host, SwipeHolder holder, int direction) {
            this.host = host;
            this.holder = holder;
            this.direction = direction;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // ValueAnimator still delivers onAnimationEnd after a cancel, so the removal task is
            // posted either way and carries this flag with it.
            holder.removed = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.ended = true;
            // Dropped from the list before posting, so isAnimating is false again and the next
            // swipeManually can start.
            host.swipeHolders.remove(holder);
            if (host.recyclerView != null) {
                // Posting runs the removal on a later main-loop pass instead of inside the
                // animator callback; with no attached list, no removal task is posted.
                host.recyclerView.post(new SwipeRemoveTask(host, holder, direction));
            }
        }
    }

    /**
     * 卡片滑动回调的基类（ItemTouchHelper.Callback）：卡片不能拖动换位，滑出后移除。
     */
    public abstract static class TouchCallback extends ItemTouchHelper.Callback {
        public CardSwipeHelper host;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means a drag never reorders cards.
            return false;
        }

        /**
         * A fresh holder starts with removed and ended false, so finger swipes take the same
         * removal path as scripted ones.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // ItemTouchHelper calls this once the card has flown out and the animations settled.
            new SwipeRemoveTask(host, new SwipeHolder(viewHolder), direction).run();
        }
    }
}
