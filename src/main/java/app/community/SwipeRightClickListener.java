/*
 * Handles a card-swipe button click as an RxJava Consumer. When the network is reported down, it
 * only shows a toast. Otherwise it asks RandomUserFragment's swipeHelper for a manual swipe with
 * value 8, where the left button uses 4, or loads random users if there is no helper yet.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import app.common.util.CommonUtils;

public final class SwipeRightClickListener implements Consumer {
    public final RandomUserFragment fragment;

    public SwipeRightClickListener(RandomUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        RandomUserFragment user = this.fragment;
        Boolean onlineStatus = CommonUtils.isNetworkConnected(user.getContext());
        // A null network result counts as connected, so the click goes ahead.
        if (onlineStatus != null) {
            if (!onlineStatus.booleanValue()) {
                user.showToast("请检查网络");
                return;
            }
        }
        card.swipe.action.CardSwipeHelper helper = user.swipeHelper;
        if (helper != null) {
            helper.swipeManually(8);
        } else {
            user.loadRandomUsers();
        }
    }
}
