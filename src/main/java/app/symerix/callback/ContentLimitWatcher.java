/*
 * Limits the introduction field to 300 characters. beforeTextChanged saves the text as it was
 * before the edit. afterTextChanged updates the "n/300" counter, and when that saved text was over
 * 300 it deletes the character before the cursor, restores the cursor and shows a toast.
 */
package app.symerix.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.fennovan.symerix.activity.UserInfoActivity;

public class ContentLimitWatcher implements TextWatcher {
    public final UserInfoActivity activity;
    /**
     * Holds the text as it stood before the latest edit, captured by beforeTextChanged for the
     * length test in afterTextChanged.
     */
    public CharSequence lastText;
    public int selectionEnd;
    public int selectionStart;

    public ContentLimitWatcher(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        this.selectionStart = this.activity.introduceInput.getSelectionStart();
        this.selectionEnd = this.activity.introduceInput.getSelectionEnd();
        int length = editable.length();
        // The counter shows the current length, so 120 characters reads "120/300".
        this.activity.introduceCountText.setText(String.valueOf(length) + "/300");
        if (this.lastText.length() > 300) {
            // Deletes from one before the selection start through the selection end. With the
            // cursor at 301, delete(300, 301) removes the character at index 300.
            editable.delete(this.selectionStart - 1, this.selectionEnd);
            // The start is copied before setText, because setText resets the cursor, and it is
            // then put back.
            int selection = this.selectionStart;
            this.activity.introduceInput.setText(editable);
            this.activity.introduceInput.setSelection(selection);
            Toast.makeText(this.activity, "你输入的字数已经超过了！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.lastText = charSequence;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
