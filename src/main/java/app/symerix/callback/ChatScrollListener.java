package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.OnlineServiceChatActivity;

public final class ChatScrollListener implements e.e.a.a.a.f.g_2 {
    public final OnlineServiceChatActivity activity;

    public ChatScrollListener(OnlineServiceChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the list asks for more history.
     */
    @Override
    public final void a() {
        final OnlineServiceChatActivity activity = this.activity;
        // More history is only loaded when at least a full page is shown
        boolean canLoadMore = false;
        // Example: with pageSize 20 and 12 messages shown, nothing more is loaded.
        if (activity.messageAdapter.a_4.size() != 0) {
            if (activity.messageAdapter.a_4.size() >= activity.pageSize) {
                canLoadMore = true;
            }
        }
        if (!canLoadMore) {
            // 8 is View.GONE.
            activity.loadingBar.setVisibility(8);
            activity.messageAdapter.j().b = false;
            return;
        }
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.messageAdapter.j().c = true;
        // History loads 300 ms later, posted on the list view.
        activity.messageList.postDelayed(new OnlineServiceLoadHistoryTask(activity), 300L);
    }
}
