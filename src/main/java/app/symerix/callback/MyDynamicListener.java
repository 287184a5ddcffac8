/*
 * Holds the MyDynamicActivity for a CircleFeedAdapter delete listener; the class body only stores
 * that reference.
 */
package app.symerix.callback;

import app.chat.ui.CircleFeedAdapter;
import com.fennovan.symerix.activity.MyDynamicActivity;

public class MyDynamicListener implements CircleFeedAdapter.DeleteListener {
    public final MyDynamicActivity activity;

    public MyDynamicListener(MyDynamicActivity activity) {
        this.activity = activity;
    }
}
