/*
 * Holds the MyDynamicActivity for a CircleFeedAdapter avatar-click listener; the class body only
 * stores that reference.
 */
package app.symerix.callback;

import app.chat.ui.CircleFeedAdapter;
import com.fennovan.symerix.activity.MyDynamicActivity;

public class MyDynamicListListener implements CircleFeedAdapter.AvatarClickListener {
    public final MyDynamicActivity activity;

    public MyDynamicListListener(MyDynamicActivity activity) {
        this.activity = activity;
    }


}
