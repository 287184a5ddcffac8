/*
 * Subclass of DefaultSwipeListener that adds no members of its own.
 */
package card.swipe.action;

public class BasicSwipeListener extends DefaultSwipeListener {
}
