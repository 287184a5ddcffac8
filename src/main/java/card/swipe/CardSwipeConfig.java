/*
 * Supplies fixed card-stack settings to CardItemTouchCallback. Every getter returns a constant,
 * and the swipe listener is its only mutable state.
 */
package card.swipe;

public class CardSwipeConfig {

    public SwipeListener swipeListener;

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public int getVisibleCount() {
        return 15;
    }

    public int getMaxChildCount() {
        // Also serves as the swipe mask in getMovementFlags, where 15 enables all four directions.
        return 15;
    }

    public int getStackDirection() {
        return 2;
    }

    public int getAnimationDuration() {
        return 400;
    }

    /**
     * 卡片滑动取消或确定的阈值 0-1.0f
     */
    public float getSwipeThreshold() {
        return 0.3f;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * 最大旋转角度
     */
    public float getMaxRotation() {
        return 15f;
    }

    public int getMinChildCount() {
        // Above 3 children, onChildDraw leaves the bottom card unscaled.
        return 3;
    }

    /**
     * 子卡片平移距离的除数
     */
    public int getTranslationDivisor() {
        return 14;
    }

    /**
     * scale ratio 缩放比例
     */
    public float getScaleStep() {
        return 0.1f;
    }
}
