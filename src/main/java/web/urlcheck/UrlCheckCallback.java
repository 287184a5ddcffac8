/*
 * Callback that receives a checked URL with one of three results: HTTP URL, not in the white list,
 * or other.
 */
package web.urlcheck;

public interface UrlCheckCallback {
    public enum UrlCheckResult {
        HTTP_URL,
        URL_NOT_IN_WHITE_LIST,
        OTHER,
    }
    void onUrlChecked(String url, UrlCheckResult type);
}
