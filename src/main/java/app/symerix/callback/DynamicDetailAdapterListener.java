/*
 * Holds the DynamicDetailActivity for a CommentAdapter user-click listener; the class body only
 * stores that reference.
 */
package app.symerix.callback;

import app.chat.ui.CommentAdapter;
import com.fennovan.symerix.activity.DynamicDetailActivity;

public class DynamicDetailAdapterListener implements CommentAdapter.OnUserClickListener {
    public final DynamicDetailActivity activity;

    public DynamicDetailAdapterListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }
}
