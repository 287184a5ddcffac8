package card.swipe.action;

/**
 * Card-swipe callback marker (same role as card.swipe.SwipeListener); it declares no method.
 */
public interface SwipeActionListener {
}
