/*
 * Plain holder that pairs an emoji's text code with its display character. Both fields can be
 * reassigned.
 */
package app.chat.emoji;

/**
 * 一个表情：text 是输入框里的文字代码（如 "[微笑]"），unicode 是显示出来的表情字符。
 */
public class Emoji {
    public String text;
    public String unicode;

    public Emoji(String text, String unicode) {
        this.text = text;
        this.unicode = unicode;
    }
}
