/*
 * Orders Pairs by their Long first value, largest first; equal values compare as 0.
 */
package app.chat;

import android.util.Pair;

import java.util.Comparator;

public class PairTimeComparator implements Comparator {
  @Override
  public int compare(Object o1, Object o2) {
    Pair pair1 = (Pair) o1;
    Pair pair2 = (Pair) o2;
    if (((Long) pair1.first).equals(pair2.first)) {
      return 0;
    }

    return (Long) pair2.first > (Long) pair1.first ? 1 : -1;
  }
}
