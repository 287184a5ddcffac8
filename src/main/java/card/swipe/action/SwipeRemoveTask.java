/*
 * Finishes the removal of a swiped card as a Runnable. It gives up if the list is detached or the
 * holder is stale, and reposts itself while any animation runs. It then removes the item from the
 * callback's shared list and refreshes the adapter. When a listener is present, it reacts by
 * direction, sending a server request for left and qualifying right swipes. It also counts down
 * the fragment's remaining cards to preload more users or show the empty page.
 */
package card.swipe.action;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.SwipeTouchLayout;
import com.calsatra.base.appbean.bean.RandomUserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import app.base.BaseFragment;
import app.community.AccountStatusCall;
import app.community.RandomUserFragment;
import app.community.RecordListener;
import app.community.MutualLikeCall;
import card.swipe.SwipeBackConfig;

import card.swipe.CardItemTouchCallback;
import card.swipe.CardSwipeConfig;
import card.swipe.SwipeListener;

public class SwipeRemoveTask implements Runnable {

    public final CardSwipeHelper.SwipeHolder holder;

    public final CardSwipeHelper host;

    public final int direction;

    public SwipeRemoveTask(CardSwipeHelper host, CardSwipeHelper.SwipeHolder holder, int direction) {
        this.host = host;
        this.holder = holder;
        this.direction = direction;
    }

    @Override
    public void run() {
        // No retry once the list is detached; the swipe is dropped.
        if (host.recyclerView == null || !host.recyclerView.isAttachedToWindow()) {
            return;
        }

        boolean isAdapterPosValid = holder.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION;

        // 若当前 holder 已经被标识删除 或 当前已无法获取其在列表中的坐标，则终止本次删除操作
        if (holder.removed || !isAdapterPosValid) {
            return;
        }

        RecyclerView.ItemAnimator animator = host.recyclerView.getItemAnimator();

        // 若动画在运行中，则 postpone 本次删除操作
        if ((animator != null && animator.isRunning()) || host.isAnimating()) {
            // post queues this same task again, so it keeps retrying each loop cycle until both
            // the item animator and the helper are idle, with no retry limit.
            host.recyclerView.post(this);
            return;
        }

        // 移除被滑出的卡片并刷新列表
        CardItemTouchCallback callback = (CardItemTouchCallback) host.touchCallback;
        RecyclerView.ViewHolder viewHolder = holder.viewHolder;
        int swipeDirection = this.direction;
        View itemView = viewHolder.itemView;
        if (itemView instanceof SwipeTouchLayout) {
            ((SwipeTouchLayout) itemView).setSwipeTouchListener(null);
        } else {
            itemView.setOnTouchListener(null);
        }
        int layoutPosition = viewHolder.getLayoutPosition();
        // Indexing by layout position assumes items is in on-screen order; the removal shifts
        // later items down by one.
        Object removedItem = callback.items.remove(layoutPosition);
        callback.animating = true;
        CardSwipeConfig config = callback.config;
        // 非 SwipeBackConfig 时把移除的卡片放回列表末尾
        if (!(config instanceof SwipeBackConfig)) {
            callback.items.add(removedItem);
        }
        // notifyDataSetChanged rebinds every card rather than animating a single removal.
        callback.recyclerView.getAdapter().notifyDataSetChanged();
        SwipeListener listener = callback.listener;
        if (listener != null) {
            RecordListener recordListener = (RecordListener) listener;
            // With a listener set, items must hold RecordsDTO objects or this cast throws.
            RandomUserInfoBean.DataDTO.RecordsDTO record = (RandomUserInfoBean.DataDTO.RecordsDTO) removedItem;
            RandomUserFragment fragment = recordListener.owner;
            if (swipeDirection == ItemTouchHelper.UP) {
                Toast.makeText(fragment.context, "swipe up out ", Toast.LENGTH_SHORT).show();
            } else if (swipeDirection == ItemTouchHelper.DOWN) {
                Toast.makeText(fragment.context, "swipe down out", Toast.LENGTH_SHORT).show();
            } else if (swipeDirection == ItemTouchHelper.LEFT) {
                // Drops every record with the swiped user id from the fragment's list, so [A, A,
                // B] becomes [B].
                for (int i = 0; i < fragment.records.size(); i++) {
                    String userId = fragment.records.get(i).getUserId();
                    if (record.getUserId().equals(userId)) {
                        // 下标退一位，紧随的同一用户不会被跳过
                        fragment.records.remove(i--);
                    }
                }
                String userId = record.getUserId();
                JSONObject params = new JSONObject();
                params.put("userId", userId);
                // A left swipe posts the user id to page/filtration and hands the response to
                // AccountStatusCall.
                App.http.postData("page/filtration", params).main(new AccountStatusCall(fragment));
            } else if (swipeDirection == ItemTouchHelper.RIGHT && record.getType() == 0) {
                String userId = record.getUserId();
                JSONObject params = new JSONObject();
                params.put("subId", userId);
                App.http.postData("user/saveSubscription", params).main(new MutualLikeCall(fragment));
            }
            // Every swipe with a listener counts totalCount down, whatever the direction. For
            // example, 11 becomes 10 and starts a preload, which fires only on the exact value 10.
            int remaining = fragment.totalCount - 1;
            fragment.totalCount = remaining;
            // 剩余 10 张时预加载下一批，全部滑完时显示空页面
            if (remaining == 10) {
                // With loaded at 0, random users are reloaded; otherwise the stored filter ranges
                // and records are reused for a filtered load.
                if (fragment.loaded == 0) {
                    fragment.loadRandomUsers();
                } else {
                    fragment.loadFilteredUsers(fragment.maxAge, fragment.minAge, fragment.maxHeight,
                            fragment.minHeight, fragment.maxWeight, fragment.minWeight, fragment.records);
                }
            } else if (remaining == 0) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                Glide.with(recordListener.owner.context).asGif().load(R.drawable.swipe_empty).into(recordListener.owner.emptyImage);
                recordListener.owner.contentLayout.setVisibility(View.GONE);
            }
        }
        if (callback.recyclerView.getAdapter().getItemCount() == 0) {
            SwipeListener emptyListener = callback.listener;
            if (emptyListener != null) {
                BaseFragment baseFragment = ((RecordListener) emptyListener).owner;
                String tag = baseFragment.simpleName;
            }
        }
    }
}
