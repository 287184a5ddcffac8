/*
 * Keeps the release screen's text state in step with typing. It stores the text as activity.len,
 * refreshes the publish state on each change, and updates a counter while enforcing a
 * 500-character cap.
 */
package app.symerix.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

public class ReleaseTextWatcher implements TextWatcher {
    public final ReleaseDynamicsActivity activity;
    public final EditText editText;

    /**
     * The caret positions are saved in afterTextChanged and read before any deletion shifts them.
     */
    public int selectionStart;
    public int selectionEnd;

    public ReleaseTextWatcher(ReleaseDynamicsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();

        // The counter shows len's length out of 500, e.g. "37/500".
        activity.wordCountText.setText(String.valueOf(activity.len.length()) + "/500");

        // Text is limited to 500 characters; drop the character just typed
        if (activity.len.length() > 500) {
            // For 501 characters with the caret at 501, delete(500, 501) removes the character
            // just typed.
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            // setText runs this watcher's callbacks again with the shortened text, which then
            // passes the 500 check.
            editText.setText(editable);
            editText.setSelection(tempSelection);
            Toast.makeText(activity, "你输入的字数已经超过了！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This runs before each change, so len is set before onTextChanged and afterTextChanged
        // read it.
        activity.len = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.updatePublishState(activity.len.toString(), activity.now);
    }
}
