/*
 * Applies emoji panel actions to the online service text field at its cursor. It inserts emoji
 * text and deletes either a whole bracketed emoji code or a single character.
 */
package app.chat;

import android.text.Editable;

import com.fennovan.symerix.message.OnlineServiceInputLayout;

import app.chat.emoji.Emoji;
import app.chat.emoji.EmojiInputListener;
import app.chat.emoji.EmojiUtil;

public class EmojiInputHandler implements EmojiInputListener.EmojiInputCallback {
  public final OnlineServiceInputLayout inputLayout;

  public EmojiInputHandler(OnlineServiceInputLayout inputLayout) {
    this.inputLayout = inputLayout;
  }

  @Override
  public void deleteEmojiOrChar() {
    int cursorAt = inputLayout.inputEdit.getSelectionStart();
    Editable editText = inputLayout.inputEdit.getText();
    // At the very start of the text (or with no selection) there is nothing to delete.
    if (cursorAt <= 0) {
      return;
    }

    // A known "[...]" emoji code right before the cursor is deleted as a whole, otherwise one char
    boolean isEmoji = false;
    char lastChar = editText.charAt(cursorAt - 1);
    // Only a closing bracket just before the cursor can end an emoji code.
    if (lastChar == 93) {// ']'
      int i = cursorAt - 2;
      // The scan stops at the nearest '['. For example, with "ab[x]" and the cursor at 5, it finds
      // '[' at 2 and tests key "[x]". If that key is mapped, it deletes 2..5 and leaves "ab"; an
      // unmapped key falls through to deleting only ']'.
      while (i >= 0) {
        if (editText.charAt(i) == 91) { // '['
          String key = editText.subSequence(i, cursorAt).toString();
          if (EmojiUtil.emojiMap.get(key) != null) {
            editText.delete(i, cursorAt);
            isEmoji = true;
          }

          break;
        }

        --i;
      }
    }

    if (!isEmoji) {
      editText.delete(cursorAt - 1, cursorAt);
    }
  }

  @Override
  public void insertEmoji(Emoji emoji) {
    int cursorAt = inputLayout.inputEdit.getSelectionStart();
    Editable editText = inputLayout.inputEdit.getText();
    editText.insert(cursorAt, emoji.text);
    // Spans are rebuilt over the whole text, not just the inserted part.
    EmojiUtil.updateEmojiSpans(inputLayout.inputEdit, editText.toString(), true);
  }

  @Override
  public void onEmojiCancel(int action, Emoji emoji) {

  }
}
