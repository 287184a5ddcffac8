/*
 * Groups the callback an emoji panel uses to insert, delete or cancel emoji in an input field.
 */
package app.chat.emoji;

/**
 * 表情面板与输入框之间的回调
 */
public interface EmojiInputListener {

    interface EmojiInputCallback {
        /** 删除光标前的一个完整表情代码或一个字符 */
        void deleteEmojiOrChar();

        /** 在光标处插入表情代码 */
        void insertEmoji(Emoji emoji);

        void onEmojiCancel(int tab, Emoji emoji);
    }
}
