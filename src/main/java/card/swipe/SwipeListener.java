/*
 * Generic interface with no methods; where it is used, instances are cast to RecordListener.
 */
package card.swipe;

public interface SwipeListener<T> {
}
