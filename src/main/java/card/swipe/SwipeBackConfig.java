/*
 * Holds no fields or behaviour of its own; everything comes from CardSwipeConfig, and only its
 * runtime type matters.
 */
package card.swipe;

/**
 * Card-swipe config of RandomUserFragment. SwipeRemoveTask tests for this type: a swiped card is
 * not put back at the end of the list.
 */
public class SwipeBackConfig extends CardSwipeConfig {

    public SwipeBackConfig() {
    }
}
