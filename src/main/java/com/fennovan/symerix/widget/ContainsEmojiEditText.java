/*
 * Rejects any edit that inserts an emoji. beforeTextChanged snapshots the whole text and the
 * cursor, onTextChanged inspects only the inserted characters, and on a match the snapshot is
 * written back with setText and a toast is shown. The restoring flag wraps that setText call
 * because setText runs the same watcher again synchronously.
 */
package com.fennovan.symerix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 禁止输入表情符号的输入框：新输入的文字中含有 emoji 时恢复为输入前的内容。
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    // 输入前的文字与光标位置
    public String textBefore = "";
    /**
     * Taken from getSelectionEnd, so a selection is remembered only by its end and comes back as a
     * caret there.
     */
    public int cursorBefore;
    // 正在恢复内容时不再检查
    public boolean restoring;

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new EmojiWatcher());
    }

    /** True when the text holds an emoji or another symbol outside the basic plane. */
    public static boolean containsEmoji(CharSequence text) {
        // Scans UTF-16 chars one at a time, so a character above U+FFFF is caught through its
        // surrogate halves rather than by code point; an empty sequence returns false.
        for (int i = 0; i < text.length(); i++) {
            if (isEmojiCharacter(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmojiCharacter(char c) {
        // Surrogates (emoji above U+FFFF), dingbats / misc symbols, variation selectors and the
        // zero-width joiner that glues emoji sequences together.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }

    public class EmojiWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!restoring) {
                textBefore = s.toString();
                cursorBefore = getSelectionEnd();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deletions report count 0 and carry no new characters, so they pass without a check.
            if (restoring || count < 1) {
                return;
            }
            // Only the inserted range is checked, and a match rejects the whole insertion. For
            // example, with "hello" and the caret at 5, pasting "a" plus a two-char emoji gives
            // start 5 and count 3, so s[5..8) holds a surrogate and the "a" is discarded too.
            CharSequence input = s.subSequence(start, start + count);
            if (containsEmoji(input)) {
                // Set before setText; without it, the synchronous callbacks would overwrite the
                // snapshot with the rejected text and check the restored text again.
                restoring = true;
                setText(textBefore);
                Editable text = getText();
                if (text != null) {
                    // Clamped to the restored length, so a cursor value past the end of the
                    // snapshot becomes the last valid position.
                    setSelection(Math.min(cursorBefore, text.length()));
                }
                restoring = false;
                Toast.makeText(getContext(), "不支持输入表情符号", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
