/*
 * Edits the InputLayout's text field on behalf of the emoji panel. When deleting it looks tags up
 * in EmojiUtil.emojiMap, and after inserting it re-renders the whole text through EmojiUtil;
 * cancel is ignored.
 */
package app.chat;

import android.text.Editable;

import app.chat.emoji.Emoji;
import app.chat.emoji.EmojiUtil;
import com.fennovan.symerix.message.InputLayout;

/**
 * 处理表情面板的删除与插入：删除时整体删除光标前的完整表情（如 [xx]），插入时在光标处插入表情文本并刷新显示。
 */
public class EmojiInputListener implements app.chat.emoji.EmojiInputListener.EmojiInputCallback{
    public final InputLayout layout;

    public EmojiInputListener(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void deleteEmojiOrChar() {
        int editStart = layout.inputEdit.getSelectionStart();
        Editable editable = layout.inputEdit.getText();
        if (editStart <= 0) {
            return;
        }

        // Example: in "hi[smile]" with the cursor at 9, the scan from index 7 finds '[' at 2, and
        // if "[smile]" is in emojiMap, indices 2 to 9 go in one delete. Only the nearest '[' is
        // tried: if its tag is unknown, or no '[' exists, just the ']' is removed.
        if (editable.charAt(editStart - 1) == ']') {
            int preEmojiStart = editStart - 2;
            for(int i = preEmojiStart; i >= 0; i--){
                if(editable.charAt(i) == '['){
                    CharSequence preEmoji = editable.subSequence(i, editStart);
                    Emoji emoji = EmojiUtil.emojiMap.get(preEmoji.toString());
                    if(emoji != null){
                        editable.delete(i, editStart);
                        return;
                    }
                    break;
                }
            }
        }

        editable.delete(editStart - 1, editStart);
    }

    @Override
    public void insertEmoji(Emoji emoji) {
        int editStart = layout.inputEdit.getSelectionStart();
        Editable editable = layout.inputEdit.getText();
        editable.insert(editStart, emoji.text);
        String result = editable.toString();
        EmojiUtil.replaceEmojiText(layout.inputEdit, result, true);
    }

    @Override
    public void onEmojiCancel(int tab, Emoji emoji) {

    }
}
