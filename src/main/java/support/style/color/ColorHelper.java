/*
 * Formats an int color as # plus eight uppercase hex digits, with alpha first; for example -1
 * becomes #FFFFFFFF.
 */
package support.style.color;

public class ColorHelper {

    /**
     * 颜色值转成 "#AARRGGBB"，供 Color.parseColor 使用
     */
    public static String toColorString(int color) {
        return String.format("#%08X", color);
    }
}
