/*
 * Builds a fixed code-to-emoji table once, in a static initializer. Text is shown with emoji by
 * covering each known code with a ReplacementSpan that draws the emoji character, so the text
 * itself, its length and cursor positions still count the code characters. setEmojiText is the
 * single entry point; the two other public methods only call it. EditTexts are updated in place,
 * while other TextViews get a new SpannableString.
 */
package app.chat.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：代码 -> 表情的对照表，以及把文字中的 "[xx]" 代码显示成表情。
 * 文字内容保持代码不变（发送、删除都按代码），只是显示成表情字符。
 */
public class EmojiUtil {

    /**
     * Insertion-ordered, so iteration follows the table below. Keys equal each Emoji's text.
     */
    public static final Map<String, Emoji> emojiMap = new LinkedHashMap<>();

    /** 表情个数；读取它会先建好对照表 */
    public static int emojiCount;

    /**
     * Matches a bracket pair with no brackets inside. In "[[微笑]" the match is "[微笑]", and "[]"
     * never matches.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    static {
        String[][] emojis = {
                {"[微笑]", "😊"}, {"[大笑]", "😄"}, {"[呲牙]", "😁"}, {"[偷笑]", "🤭"},
                {"[害羞]", "😳"}, {"[色]", "😍"}, {"[亲亲]", "😘"}, {"[调皮]", "😜"},
                {"[酷]", "😎"}, {"[得意]", "😏"}, {"[流泪]", "😢"}, {"[大哭]", "😭"},
                {"[生气]", "😠"}, {"[发怒]", "😡"}, {"[惊讶]", "😮"}, {"[疑问]", "🤔"},
                {"[睡]", "😴"}, {"[晕]", "😵"}, {"[再见]", "👋"}, {"[强]", "👍"},
                {"[弱]", "👎"}, {"[OK]", "👌"}, {"[握手]", "🤝"}, {"[胜利]", "✌"},
                {"[抱拳]", "🙏"}, {"[爱心]", "❤"}, {"[心碎]", "💔"}, {"[玫瑰]", "🌹"},
                {"[太阳]", "☀"}, {"[月亮]", "🌙"}
        };
        for (String[] item : emojis) {
            // A duplicate code would replace the earlier entry. The 30 entries give emojiCount 30.
            emojiMap.put(item[0], new Emoji(item[0], item[1]));
        }
        emojiCount = emojiMap.size();
    }

    /**
     * 把代码画成表情字符的 span
     */
    public static class EmojiSpan extends ReplacementSpan {
        public final Emoji emoji;

        public EmojiSpan(Emoji emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Copies the paint's font metrics, so a line holding an emoji keeps the plain text
            // line height.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the emoji character, not the code, so "[微笑]" takes the space of
            // one emoji.
            return Math.round(paint.measureText(emoji.unicode));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws at baseline y. The code characters under the span are never drawn.
            canvas.drawText(emoji.unicode, x, y, paint);
        }
    }

    /**
     * 在 spannable 上给已知的表情代码加 span（先清掉旧的）
     */
    private static void addSpans(Spannable spannable) {
        // Old spans are removed first, so running this again on edited text never stacks two spans
        // over one code.
        for (EmojiSpan old : spannable.getSpans(0, spannable.length(), EmojiSpan.class)) {
            spannable.removeSpan(old);
        }
        Matcher matcher = EMOJI_PATTERN.matcher(spannable);
        while (matcher.find()) {
            Emoji emoji = emojiMap.get(matcher.group());
            // Unknown codes such as "[abc]" stay plain text.
            if (emoji != null) {
                // With EXCLUSIVE_EXCLUSIVE, text typed right before or after a code does not widen
                // the span.
                spannable.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 显示带表情的文字；keepSelection 为 true 时输入框的光标位置不变
     */
    public static void setEmojiText(TextView textView, String text, boolean keepSelection) {
        if (text == null) {
            text = "";
        }
        if (textView instanceof EditText) {
            EditText editText = (EditText) textView;
            Editable editable = editText.getText();
            // Text is set only when it differs, so an unchanged field keeps its cursor and fires
            // no text change events.
            if (!editable.toString().equals(text)) {
                // selectionEnd is read before setText, because setText moves the cursor.
                int selection = editText.getSelectionEnd();
                editText.setText(text);
                editable = editText.getText();
                // The cursor is clamped to the new length. For example, position 10 in text now 6
                // long goes to 6, and -1 with no selection goes to 0.
                editText.setSelection(keepSelection ? Math.max(0, Math.min(selection, editable.length())) : editable.length());
            }
            // Spans go onto the field's live Editable, so they are refreshed even when the text
            // did not change.
            addSpans(editable);
            return;
        }
        // Non-editable views get a fresh spannable copy on every call.
        SpannableString spannable = new SpannableString(text);
        addSpans(spannable);
        textView.setText(spannable);
    }

    /**
     * 输入框插入表情后刷新显示
     */
    public static void replaceEmojiText(EditText editText, String text, boolean keepSelection) {
        setEmojiText(editText, text, keepSelection);
    }

    /**
     * 客服输入框插入表情后刷新显示
     */
    public static void updateEmojiSpans(EditText editText, String text, boolean keepSelection) {
        setEmojiText(editText, text, keepSelection);
    }
}
