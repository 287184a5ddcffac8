/*
 * Implements SwipeActionListener while declaring no members of its own.
 */
package card.swipe.action;

public class DefaultSwipeListener implements SwipeActionListener {
}
