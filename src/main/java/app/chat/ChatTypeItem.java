/*
 * Holds one menu entry's label and drawable id for the chat type grid.
 */
package app.chat;

public class ChatTypeItem {
    public String title;
    public int iconResId;
}
