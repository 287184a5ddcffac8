package e.r.a.support;

public class StringUtils {

    /**
     * true when the text is not null and holds at least one non-whitespace character.
     */
    public static boolean isNotBlank(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
