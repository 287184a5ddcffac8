/*
 * Handles the adapter's pull-up fetch for the service chat. It either switches up-fetch off or
 * schedules a history load 300 ms later through OnlineServiceLoadHistoryTask, depending on how
 * many messages are shown.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.chad.library.adapter.base.listener.OnUpFetchListener;

public final class ChatScrollListener implements OnUpFetchListener {
    public final OnlineServiceChatActivity activity;

    public ChatScrollListener(OnlineServiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpFetch() {
        final OnlineServiceChatActivity activity = this.activity;
        // More history is only loaded when at least a full page is shown
        boolean canLoadMore = false;
        // The two checks together require a non-empty list with at least pageSize items; with
        // pageSize 20 and 15 messages loaded, up-fetch is switched off.
        if (activity.messageAdapter.getData().size() != 0) {
            if (activity.messageAdapter.getData().size() >= activity.pageSize) {
                canLoadMore = true;
            }
        }
        if (!canLoadMore) {
            activity.loadingBar.setVisibility(View.GONE);
            activity.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
            return;
        }
        activity.loadingBar.setVisibility(View.VISIBLE);
        // The fetch is marked as running before the load is posted to messageList, to start 300 ms
        // later.
        activity.messageAdapter.getUpFetchModule().setUpFetching(true);
        activity.messageList.postDelayed(new OnlineServiceLoadHistoryTask(activity), 300L);
    }
}
