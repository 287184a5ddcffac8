/*
 * Up-fetch listener for the chat list. When the top is reached, it either starts loading an older
 * page after a short delay or switches up-fetch off.
 */
package app.chat;

import android.view.View;

import com.fennovan.symerix.message.ChatActivity;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public final class OlderMessagesFetchListener implements OnUpFetchListener {
    public final ChatActivity activity;

    public OlderMessagesFetchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpFetch() {
        ChatActivity activity = this.activity;
        // Older messages are requested only when the list is non-empty and already holds at least
        // pageSize items. Otherwise the loading view is hidden and up-fetch is turned off.
        if (activity.messageAdapter.getData().size() != 0
                && activity.messageAdapter.getData().size() >= activity.pageSize) {
            activity.loadMoreProgress.setVisibility(View.VISIBLE);
            // Marks the fetch as running while the delayed load is pending.
            activity.messageAdapter.getUpFetchModule().setUpFetching(true);
            // The load itself happens in LoadMoreMessagesRunnable, 300 ms later, on the list's
            // message queue.
            activity.messageList.postDelayed(new LoadMoreMessagesRunnable(activity), 300L);
        } else {
            activity.loadMoreProgress.setVisibility(View.GONE);
            // Once disabled, the adapter does not call this listener again until up-fetch is
            // enabled elsewhere.
            activity.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
        }
    }
}
