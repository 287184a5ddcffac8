/*
 * Exercises the comment section of a post's detail screen against the test backend. openDetail
 * reaches that screen the way a user would, through Home and its third tab. The tests seed replies
 * directly into JobSupport.backend.replies with reply() before opening the screen, so the first
 * fetch loads them. Assertions read adapter counts, the reply-count text and row views, and they
 * inspect backend records to confirm what the server stored. Events is registered on the default
 * EventBus only around the posting test and is unregistered in finally, so later tests never meet
 * a stale subscriber.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshDynamicInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.chat.MmkvStore;
import app.community.RecommendDynamicListFragment;
import app.community.FeedJobsTest;
import app.community.HomeTabFragment;
import backend.Backend;
import app.common.util.CommonUtils;

/** Comments on a post's detail screen (J32–J35). */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    /** Signs in, opens Home on its first tab (Home stores my id, the cards the sensitive words), taps 动态 and the post's row. */
    static DynamicDetailActivity openDetail(Backend.User me, String postText) {
        JobSupport.signIn(me);
        // Called only for its effect; the returned value is not used.
        JobSupport.server();
        // a fresh install: no profile cached (the store outlives each test's App), so Home fetches it and stores my id
        MmkvStore.store.removeValueForKey("userInfo");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stored id is compared as a string with me.userId. Waiting for it means later
        // ownership checks, such as the trash icon in deleteOwnComment, run with the id already in
        // place.
        JobSupport.waitUntil("my id", () -> String.valueOf(me.userId).equals(CommonUtils.getValue(App.instance, "user_id", "")));
        // Waits until the stored word list contains 赌博, the word postAComment relies on to be
        // refused. Without this wait, the comment check could run before the list arrives.
        JobSupport.waitUntil("sensitive words", () -> App.instance.getSharedPreferences("sensitiveWord", 0)
                .getString("sensitiveWord", "").contains("赌博"));
        // Child 2 of the tab strip is the feed tab. Its fragment has no view until the click takes
        // effect, which is why the next line waits on fragments.get(2).
        home.tabLayout.tabsContainer.getChildAt(2).performClick();
        JobSupport.waitUntil("动态 tab", () -> home.fragments.get(2).getView() != null);
        RecommendDynamicListFragment feed = FeedJobsTest.recommended((HomeTabFragment) home.fragments.get(2), postText);
        FeedJobsTest.row(feed.recyclerView, postText).performClick();
        // waitForStart returns the intent Home started, which carries the chosen post. Building
        // the detail activity from that intent mirrors real navigation.
        Intent open = JobSupport.waitForStart(home, DynamicDetailActivity.class);
        return Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
    }

    /**
     * This counter is static, so it is shared by every test in the class. Each call to reply()
     * gets a distinct key: the first is 800001, the next 800002, and so on.
     */
    private static final AtomicLong replyIds = new AtomicLong(800000);

    /** A reply stored on the server as flReplies/saveReplies stores it. */
    static Backend.Reply reply(Backend.User author, Backend.Dynamic post, String content, long createTime) {
        Backend.Reply x = new Backend.Reply();
        x.repliesId = replyIds.incrementAndGet();
        x.dynamicId = post.dynamicId;
        x.userId = author.userId;
        x.content = content;
        x.createTime = createTime;
        // The map is keyed by repliesId, so a repeated id would overwrite an earlier reply; the
        // counter above keeps ids distinct.
        JobSupport.backend.replies.put(x.repliesId, x);
        return x;
    }

    /**
     * Reads a TextView's text inside a list row. A wrong id fails with an exception rather than an
     * assertion message.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Collects the refresh events the detail screen posts. */
    public static class Events {
        /**
         * Both event types land in this one list, so a size check counts them together.
         */
        public final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(EventBusRefreshDynamicInfo e) {
            seen.add(e);
        }

        @Subscribe
        public void on(EventBusRefreshMyDynamicInfo e) {
            seen.add(e);
        }
    }

    /** J32: the post's comments with nickname, day and text, and their count. */
    @Test
    public void readComments() {
        Backend.User author = JobSupport.user("写帖人", 1), commenter = JobSupport.user("评论人", 0);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "周末去爬山");
        // Sets noon on the fifth of March in the system default zone, so the date stays 2024-03-05
        // in any zone. Adding 86400000 ms, one day, moves the second reply to 2024-03-06.
        long march5 = LocalDateTime.of(2024, 3, 5, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        reply(commenter, post, "带上我", march5);
        reply(author, post, "好呀", march5 + 86400000L);

        // The reader is neither the author nor the commenter, which is why the delete icon on the
        // first row must stay hidden.
        DynamicDetailActivity a = openDetail(JobSupport.user("读者", 0), "周末去爬山");
        JobSupport.waitUntil("comments", () -> a.commentAdapter.getItemCount() == 2);
        assertEquals("2", a.replyCountText.getText().toString());
        View first = UserProfileJobsTest.row(a.commentList, 0);
        assertEquals("评论人", text(first, R.id.item_c_nickname));
        assertEquals("2024-03-05", text(first, R.id.item_c_time));
        assertEquals("带上我", text(first, R.id.item_c_content));
        assertEquals("2024-03-06", text(UserProfileJobsTest.row(a.commentList, 1), R.id.item_c_time));
        assertEquals(View.GONE, first.findViewById(R.id.item_c_delete).getVisibility());
    }

    /** J33: empty and sensitive comments are refused; a clean one is stored, shown, counted, the input cleared; one the server refuses is neither counted nor cleared. */
    @Test
    public void postAComment() {
        Backend.User author = JobSupport.user("发帖者", 1), me = JobSupport.user("留言者", 0);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "今天好开心");
        DynamicDetailActivity a = openDetail(me, "今天好开心");
        // A non-null repliesData means the empty reply list has loaded, so posting starts from a
        // settled screen.
        JobSupport.waitUntil("no comments", () -> a.repliesData != null);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            a.sendButton.performClick();
            JobSupport.waitForToast("请填写评论之后再发布");
            // This text contains 赌博, the word openDetail waited for. It must be refused, and the
            // assertion below proves no reply for this post reached the backend.
            a.commentInput.getText().append("一起去赌博");
            a.sendButton.performClick();
            JobSupport.waitForToast("违规");
            assertTrue(JobSupport.backend.replies.values().stream().noneMatch(x -> x.dynamicId == post.dynamicId));

            // The input is cleared first because the refused text stays in it; appending would
            // otherwise join the two strings.
            a.commentInput.getText().clear();
            a.commentInput.getText().append("为你高兴");
            a.sendButton.performClick();
            JobSupport.waitUntil("comment shown", () -> a.commentAdapter.getItemCount() == 1);
            assertEquals("为你高兴", text(UserProfileJobsTest.row(a.commentList, 0), R.id.item_c_content));
            assertEquals("1", a.replyCountText.getText().toString());
            assertEquals("", a.commentInput.getText().toString());
            // One successful comment leaves two entries in seen, counting both subscribed event
            // types together.
            assertEquals(2, events.seen.size());
            assertTrue(JobSupport.backend.replies.values().stream()
                    .anyMatch(x -> x.dynamicId == post.dynamicId && x.userId == me.userId && x.content.equals("为你高兴")));

            post.status = 1; // the author deletes the post meanwhile: the server refuses the next comment
            a.commentInput.getText().append("再说一句");
            a.sendButton.performClick();
            JobSupport.waitForToast("动态不存在");
            // The refused comment leaves the count at 1, keeps the typed text for another try, and
            // adds no refresh event beyond the earlier two.
            assertEquals("1", a.replyCountText.getText().toString());
            assertEquals("再说一句", a.commentInput.getText().toString());
            assertEquals(2, events.seen.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** J34: only my comment has the trash icon; deleting it removes the row, lowers the count, the server marks it deleted. */
    @Test
    public void deleteOwnComment() {
        Backend.User author = JobSupport.user("楼主", 1), me = JobSupport.user("删评人", 0);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "晚饭吃什么");
        Backend.Reply mine = reply(me, post, "火锅", System.currentTimeMillis());
        reply(author, post, "好主意", System.currentTimeMillis());

        DynamicDetailActivity a = openDetail(me, "晚饭吃什么");
        JobSupport.waitUntil("comments", () -> a.commentAdapter.getItemCount() == 2);
        // Row 0 is my reply, created first, and row 1 is the author's. Only row 0 may show the
        // trash icon, which depends on the user id stored during openDetail.
        assertEquals(View.GONE, UserProfileJobsTest.row(a.commentList, 1).findViewById(R.id.item_c_delete).getVisibility());
        View trash = UserProfileJobsTest.row(a.commentList, 0).findViewById(R.id.item_c_delete);
        assertEquals(View.VISIBLE, trash.getVisibility());
        trash.performClick();
        // The confirmation dialog is matched by its exact message, surrounding newlines included,
        // and is then answered with its confirm option.
        UserProfileJobsTest.pickOption("\n确定删除动态\n", "确定");
        JobSupport.waitUntil("comment removed", () -> a.commentAdapter.getItemCount() == 1);
        assertEquals("好主意", text(UserProfileJobsTest.row(a.commentList, 0), R.id.item_c_content));
        assertEquals("1", a.replyCountText.getText().toString());
        // The backend marks the reply rather than dropping it, so the object this test kept now
        // reads status 1.
        assertEquals(1, mine.status);
    }

    /** J35: a commenter's avatar opens that user's profile. */
    @Test
    public void openCommentersProfile() {
        Backend.User author = JobSupport.user("贴主", 1), commenter = JobSupport.user("路过的人", 0);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "新买的相机");
        reply(commenter, post, "好看", System.currentTimeMillis());

        // A third user opens the post, so the profile reached from the avatar can only belong to
        // the commenter.
        DynamicDetailActivity a = openDetail(JobSupport.user("看客", 1), "新买的相机");
        JobSupport.waitUntil("comments", () -> a.commentAdapter.getItemCount() == 1);
        UserProfileJobsTest.row(a.commentList, 0).findViewById(R.id.item_c_avatar).performClick();
        Intent open = JobSupport.waitForStart(a, UserDetailsActivity.class);
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, open).setup().get();
        // userData is filled when the profile fetch returns, and nameText is only meaningful after
        // that.
        JobSupport.waitUntil("profile", () -> profile.userData != null);
        assertEquals("路过的人", profile.nameText.getText().toString());
    }
}
