/*
 * Defines NONE as 0 in a static initializer that also builds three date formats and does not keep
 * them.
 */
package app.util;

import java.text.SimpleDateFormat;

public class DateConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new SimpleDateFormat("yyyy年MM月dd日_HH点mm分ss秒");
        new SimpleDateFormat("HH点mm分ss秒");
        new SimpleDateFormat("yyyy年MM月dd日");
    }
}
