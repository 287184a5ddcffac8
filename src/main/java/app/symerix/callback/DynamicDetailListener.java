/*
 * Holds the DynamicDetailActivity for a CommentAdapter delete listener; ReplyDeleteListener
 * reaches the activity through this field.
 */
package app.symerix.callback;

import app.chat.ui.CommentAdapter;
import com.fennovan.symerix.activity.DynamicDetailActivity;

public class DynamicDetailListener implements CommentAdapter.OnDeleteListener {
    public final DynamicDetailActivity activity;

    public DynamicDetailListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }
}
