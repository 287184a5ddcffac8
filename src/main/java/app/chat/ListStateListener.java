package app.chat;

import android.view.View;

import com.fennovan.symerix.message.ChatActivity;

import e.e.a.a.a.f.g_2;

public final class ListStateListener implements g_2 {
    public final ChatActivity activity;

    public ListStateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        ChatActivity activity = this.activity;
        // Older messages are requested only when the list is non-empty and already holds at least
        // maxPictureCount items. Otherwise the loading view is hidden and flag b is turned off.
        if (activity.messageAdapter.a_4.size() != 0
                && activity.messageAdapter.a_4.size() >= activity.maxPictureCount) {
            activity.loadingView4.setVisibility(View.VISIBLE);
            activity.messageAdapter.j().c = true;
            activity.messageList.postDelayed(new LoadMoreMessagesRunnable(activity), 300L);
        } else {
            activity.loadingView4.setVisibility(View.GONE);
            activity.messageAdapter.j().b = false;
        }
    }
}
