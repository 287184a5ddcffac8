/*
 * Treats null and the zero-length string alike as empty; a string of only spaces is not empty.
 */
package lib.text.check.util;

public class StringCheckUtils {

    /**
     * null 或空串
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
