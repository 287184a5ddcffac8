/*
 * Robolectric tests for the post feeds in Home's third tab, a HomeTabFragment whose own child
 * fragments hold the recommended feed at index 0 and the following feed at index 1. openHomeTab
 * signs in, starts the server, builds Home and clicks the tab view, then waits for the fragment's
 * view; recommended then waits for a row with the given text. Posts, follows, likes and shields
 * are seeded and checked directly on JobSupport.backend. The UI is driven by clicks, dialog
 * options and direct load-more and refresh calls.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.ReportActivity;
import com.fennovan.symerix.activity.WebActivity;
import com.fennovan.symerix.base.App;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.Backend;

/** The post feeds on the 动态 tab (J24–J28). */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** Signs the user in, opens Home and taps the 动态 tab; returns the tab fragment. */
    public static HomeTabFragment openPostsTab(Backend.User me) {
        // Index 2 of Home's fragments is expected to be the 动态 tab; the cast fails if that order
        // changes.
        return (HomeTabFragment) openHomeTab(me, 2);
    }

    /** Signs the user in, opens Home and taps tab i; returns its fragment once shown. */
    public static Fragment openHomeTab(Backend.User me, int i) {
        // Both sign-in and server() run before the activity is built, so Home starts as this user.
        JobSupport.signIn(me);
        JobSupport.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicks the i-th child of tabsContainer directly rather than by title, so i must match
        // both the tab position and the index in fragments.
        home.tabLayout.tabsContainer.getChildAt(i).performClick();
        // A non-null fragment view means the tab's fragment has been created and shown.
        JobSupport.waitUntil("tab " + i, () -> home.fragments.get(i).getView() != null);
        return home.fragments.get(i);
    }

    /** The recommended feed of the 动态 tab, once it shows a row with this text. */
    public static RecommendDynamicListFragment recommended(HomeTabFragment tab, String text) {
        RecommendDynamicListFragment feed = (RecommendDynamicListFragment) tab.fragments.get(0);
        // Both checks are needed: recyclerView is null until the feed creates its view, and rows
        // appear only after the load.
        JobSupport.waitUntil("row " + text, () -> feed.recyclerView != null && row(feed.recyclerView, text) != null);
        return feed;
    }

    /** The row of this list showing the text, or null. */
    public static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a post outside the laid-out range of the
        // RecyclerView counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobSupport.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static void chooseOption(String text) {
        // Clicks the text in the most recent dialog's window, which is the options sheet opened by
        // a row's remove_dynamic button.
        JobSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** J24: the recommended feed shows others' posts and the banner; a row opens the post. */
    @Test
    public void recommendedFeedShowsPostsAndBanner() {
        Backend.User author = JobSupport.user("阿明", 0);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "今天天气不错");
        // The viewer is a second user, created inline, so the author's post is shown to someone
        // else.
        RecommendDynamicListFragment feed = recommended(openPostsTab(JobSupport.user("小芳", 1)), "今天天气不错");
        View r = row(feed.recyclerView, "今天天气不错");
        assertNotNull(JobSupport.findText(r, "阿明"));
        // The banner count is checked only after bannerPics is set; getRealCount must then be 2.
        JobSupport.waitUntil("banner", () -> feed.bannerPics != null);
        assertEquals(2, feed.banner.getRealCount());
        ((RecyclerView) feed.banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first banner page must open WebActivity with type 6 and the first ad's
        // linkUrl.
        Intent web = JobSupport.waitForStart(feed.getActivity(), WebActivity.class);
        assertEquals(6, web.getIntExtra("type", 0));
        assertEquals(JobSupport.backend.adPics.get(0).linkUrl, web.getStringExtra("url"));

        r.performClick();
        // Read at once without a wait, so the row click must start DynamicDetailActivity
        // synchronously.
        Intent open = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), open.getComponent().getClassName());
        RandomCircleBean.DataDTO.RecordsDTO bean = (RandomCircleBean.DataDTO.RecordsDTO) open.getSerializableExtra("bean");
        // The bean's dynamicId is a string, so the numeric id is compared through String.valueOf.
        assertEquals(String.valueOf(post.dynamicId), bean.getDynamicId());
    }

    /** J25: the 关注 tab lists the posts of followed users only. */
    @Test
    public void followingFeedShowsFollowedUsersOnly() {
        Backend.User followed = JobSupport.user("关注的人", 1), other = JobSupport.user("路人", 1), me = JobSupport.user("阿杰", 0);
        JobSupport.backend.addDynamic(followed, "关注者的动态");
        JobSupport.backend.addDynamic(other, "路人的动态");
        // A Follow means userId follows subId: here me follows followed, and no one follows other.
        Backend.Follow f = new Backend.Follow();
        f.userId = me.userId;
        f.subId = followed.userId;
        JobSupport.backend.follows.add(f);

        HomeTabFragment tab = openPostsTab(me);
        JobSupport.clickText(tab.tabLayout, "关注");
        DynamicListFragment feed = (DynamicListFragment) tab.fragments.get(1);
        JobSupport.waitUntil("followed post", () -> feed.recyclerView != null && row(feed.recyclerView, "关注者的动态") != null);
        // Checked only after the followed post is shown, so the other post is absent from a loaded
        // list and not just not yet loaded.
        assertNull(row(feed.recyclerView, "路人的动态"));
    }

    /** J26: the like icon toggles and the count moves by one, as the server stores it. */
    @Test
    public void likeAndUnlikeAPost() {
        Backend.User author = JobSupport.user("点赞作者", 1);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "求点赞");
        Backend.User me = JobSupport.user("点赞者", 0);
        RecommendDynamicListFragment feed = recommended(openPostsTab(me), "求点赞");

        row(feed.recyclerView, "求点赞").findViewById(R.id.dynamic_item_nice).performClick();
        // The displayed count goes 0 to 1 to 0, and the server's fabulous list is checked after
        // each step.
        JobSupport.waitUntil("liked", () -> "1".equals(likes(feed)));
        assertTrue(JobSupport.backend.fabulous.stream().anyMatch(x -> x.dynamicId == post.dynamicId && x.userId == me.userId));

        row(feed.recyclerView, "求点赞").findViewById(R.id.dynamic_item_nice).performClick();
        JobSupport.waitUntil("unliked", () -> "0".equals(likes(feed)));
        // The unlike check matches on dynamicId alone, so no like from anyone may remain on this
        // post.
        assertFalse(JobSupport.backend.fabulous.stream().anyMatch(x -> x.dynamicId == post.dynamicId));
    }

    static String likes(RecommendDynamicListFragment feed) {
        // Reads the count of the 求点赞 row only, so it serves likeAndUnlikeAPost alone.
        return ((TextView) row(feed.recyclerView, "求点赞").findViewById(R.id.dynamic_item_nice_num)).getText().toString();
    }

    /** J27: "不喜欢此条动态" drops the row, "不喜欢此人动态" shields the person and reloads the list without them (also after page 2); both stored by the server. */
    @Test
    public void hideAPostThenAPerson() {
        Backend.User author = JobSupport.user("被屏蔽者", 1);
        // Twenty extra posts make the author's posts span more than one page, so a second-page
        // load has rows to add.
        for (int i = 0; i < 20; i++) JobSupport.backend.addDynamic(author, "旧动态" + i);
        JobSupport.backend.addDynamic(author, "第一条动态");
        JobSupport.backend.addDynamic(author, "第二条动态");
        Backend.User me = JobSupport.user("屏蔽者", 0);
        RecommendDynamicListFragment feed = recommended(openPostsTab(me), "第二条动态");
        // onLoadMore is called directly with the feed's own refresh layout instead of a pull
        // gesture.
        feed.onLoadMore(feed.refreshLayout);
        // More than 20 rows in the adapter means the second page was appended to the first.
        JobSupport.waitUntil("page 2", () -> feed.dynamicAdapter.getData().size() > 20);

        row(feed.recyclerView, "第二条动态").findViewById(R.id.remove_dynamic).performClick();
        chooseOption("不喜欢此条动态");
        // Disliking one post removes only that row; another post by the same author must stay.
        JobSupport.waitUntil("post hidden", () -> row(feed.recyclerView, "第二条动态") == null);
        assertNotNull(row(feed.recyclerView, "第一条动态"));

        row(feed.recyclerView, "第一条动态").findViewById(R.id.remove_dynamic).performClick();
        chooseOption("不喜欢此人动态");
        // shieldType 1 marks the person shield; the single shieldType 0 entry counted next is the
        // earlier dislike of one post.
        JobSupport.waitUntil("person shielded", () -> JobSupport.backend.shields.stream()
                .anyMatch(x -> x.userId == me.userId && x.shieldType == 1 && x.shieldUserId == author.userId));
        assertEquals(1, JobSupport.backend.shields.stream().filter(x -> x.userId == me.userId && x.shieldType == 0).count());
        // Checked on the adapter's data rather than on visible rows, so posts anywhere in the
        // loaded pages, page 2 included, must be gone.
        JobSupport.waitUntil("person's posts gone", () -> feed.dynamicAdapter.getData().stream()
                .noneMatch(d -> d.getUserId().equals(String.valueOf(author.userId))));
    }

    /** Lets the pull's animations run until the feed's refresh layout is idle again. */
    static void pullEnds(SmartRefreshLayout layout) {
        // Each poll advances the main looper by 100 ms so the pull's animations progress, and
        // polling stops once the state is None.
        JobSupport.waitUntil("pull ended", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /** J24/J25: a load that fails (no network) ends its pull, so the feed can be pulled again and loads. */
    @Test
    public void failedLoadEndsThePull() {
        Backend.User author = JobSupport.user("翻页作者", 1), me = JobSupport.user("翻页者", 0);
        for (int i = 0; i < 22; i++) JobSupport.backend.addDynamic(author, "翻页动态" + i);
        Backend.Follow f = new Backend.Follow();
        f.userId = me.userId;
        f.subId = author.userId;
        JobSupport.backend.follows.add(f);
        HomeTabFragment tab = openPostsTab(me);
        RecommendDynamicListFragment feed = recommended(tab, "翻页动态21");

        // A URL that nothing answers makes the next load fail.
        App.bagSend.setServerUrl("127.0.0.1:1");
        // autoLoadMore returns true only when it starts a load; the second call succeeding shows
        // that the failed load ended its pull.
        assertTrue(feed.refreshLayout.autoLoadMore());
        pullEnds(feed.refreshLayout);
        JobSupport.server();
        // The retry comes after server() has run again, and page 2 must then load.
        assertTrue(feed.refreshLayout.autoLoadMore());
        JobSupport.waitUntil("page 2", () -> feed.dynamicAdapter.getData().size() > 20);

        JobSupport.clickText(tab.tabLayout, "关注");
        DynamicListFragment following = (DynamicListFragment) tab.fragments.get(1);
        JobSupport.waitUntil("followed posts", () -> following.recyclerView != null && row(following.recyclerView, "翻页动态21") != null);
        App.bagSend.setServerUrl("127.0.0.1:1");
        // Here the failing action is a refresh, and recovery is checked with load-more.
        assertTrue(following.refreshLayout.autoRefresh());
        pullEnds(following.refreshLayout);
        JobSupport.server();
        assertTrue(following.refreshLayout.autoLoadMore());
        // 22 is every seeded post of the followed author, so the following feed must have loaded
        // its second page.
        JobSupport.waitUntil("page 2", () -> following.adapter.getData().size() == 22);
    }

    /** J28: "举报" opens the report screen for the post (reportType 1). */
    @Test
    public void reportAPost() {
        Backend.User author = JobSupport.user("被举报者", 1);
        Backend.Dynamic post = JobSupport.backend.addDynamic(author, "要举报的动态");
        RecommendDynamicListFragment feed = recommended(openPostsTab(JobSupport.user("举报者", 0)), "要举报的动态");

        row(feed.recyclerView, "要举报的动态").findViewById(R.id.remove_dynamic).performClick();
        chooseOption("举报");
        // The options sheet starts ReportActivity at once, and its intent is read without a wait.
        Intent report = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Ids travel as strings; reportType 1 is the value expected for a post.
        assertEquals(String.valueOf(post.dynamicId), report.getStringExtra("dynamicId"));
        assertEquals(String.valueOf(author.userId), report.getStringExtra("reportedUserId"));
        assertEquals(1, report.getIntExtra("reportType", 0));
        // The same intent starts a real ReportActivity, which must show 动态 for this report type.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        assertNotNull(JobSupport.findText(screen.getWindow().getDecorView(), "动态"));
    }
}
