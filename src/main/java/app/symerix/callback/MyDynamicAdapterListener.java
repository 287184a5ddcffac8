/*
 * Keeps a reference to the own-posts activity as a CircleFeedAdapter ItemClickListener; it
 * declares nothing beyond this field and its constructor.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.MyDynamicActivity;

import app.chat.ui.CircleFeedAdapter;

public class MyDynamicAdapterListener implements CircleFeedAdapter.ItemClickListener {
    public final MyDynamicActivity activity;
    public MyDynamicAdapterListener(MyDynamicActivity activity) {
        this.activity=activity;
    }


}
