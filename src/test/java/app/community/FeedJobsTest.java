package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The post feeds on the 动态 tab (J24–J28). */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** Signs in a new user, opens Home and taps the 动态 tab; returns the tab fragment. */
    static HomeTabFragment openPostsTab(Backend.User me) {
        JobSupport.signIn(me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabLayout.tabsContainer.getChildAt(2).performClick();
        JobSupport.waitUntil("posts tab", () -> home.fragments.get(2).getView() != null);
        return (HomeTabFragment) home.fragments.get(2);
    }

    /** The row of this list showing the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobSupport.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** J24: the recommended feed shows others' posts and the banner. */
    @Test
    public void recommendedFeedShowsPostsAndBanner() {
        JobSupport.server();
        Backend.User author = JobSupport.user("阿明", 0);
        JobSupport.backend.addDynamic(author, "今天天气不错");
        HomeTabFragment tab = openPostsTab(JobSupport.user("小芳", 1));
        DynamicListFragment2 feed = (DynamicListFragment2) tab.fragments.get(0);
        JobSupport.waitUntil("feed row", () -> feed.recyclerView != null && row(feed.recyclerView, "今天天气不错") != null);
        View r = row(feed.recyclerView, "今天天气不错");
        assertNotNull(JobSupport.findText(r, "阿明"));
        JobSupport.waitUntil("banner", () -> feed.bannerPics != null);
        assertEquals(2, feed.banner.getRealCount());
    }
}
