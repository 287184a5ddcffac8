package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The Mine tab: overview, follows and fans, avatar, profile editing (J37, J38, J54–J57). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static Backend.Follow follow(Backend.User from, Backend.User to) {
        Backend.Follow f = new Backend.Follow();
        f.userId = from.userId;
        f.subId = to.userId;
        f.createTime = System.currentTimeMillis();
        JobSupport.backend.follows.add(f);
        return f;
    }

    /** Opens Home as the signed-in user and switches to tab 3 (我的); waits for the profile. */
    static MineFragment openMine() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = controller.get();
        // tabs 0-2 are other jobs' screens: plain pages keep this test on the Mine tab
        for (int i = 0; i < 3; i++) {
            home.fragments.set(i, new Fragment());
        }
        controller.start().postCreate(null).resume().visible();
        home.tabLayout.tabsContainer.getChildAt(3).performClick();
        MineFragment mine = (MineFragment) home.fragments.get(3);
        JobSupport.waitUntil("profile", () -> mine.userInfo != null && mine.nicknameText.getText().length() > 0);
        return mine;
    }

    /** J54: nickname, "N岁 Wkg Hcm", follow/fan counts and the unread tips from the server. */
    @Test
    public void mineOverview() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        Backend.User a = JobSupport.user("阿花", 1), b = JobSupport.user("阿草", 1), c = JobSupport.user("阿木", 0);
        follow(me, a);
        follow(b, me);
        follow(c, me);
        Backend.Dynamic d = new Backend.Dynamic();
        d.dynamicId = 99001;
        d.userId = me.userId;
        d.createTime = System.currentTimeMillis();
        JobSupport.backend.dynamics.put(d.dynamicId, d);
        Backend.Fabulous like = new Backend.Fabulous();
        like.dynamicId = d.dynamicId;
        like.userId = a.userId;
        like.createTime = System.currentTimeMillis();
        JobSupport.backend.fabulous.add(like);

        MineFragment mine = openMine();
        int age = java.time.Year.now().getValue() - 1995;
        assertEquals("小明", mine.nicknameText.getText().toString());
        assertEquals(age + "岁  55kg  170cm ", mine.infoText.getText().toString());
        JobSupport.waitUntil("counts", () -> "1".equals(mine.followCountText.getText().toString())
                && "2".equals(mine.fansCountText.getText().toString()));
        JobSupport.waitUntil("unread tips", () -> mine.unreadBadgeText.getVisibility() == View.VISIBLE);
        assertEquals("1", mine.unreadBadgeText.getText().toString());
        assertEquals(String.valueOf(me.userId), e.o.a.a.c1.a.j0(App.instance, "myUserId", ""));
    }
}
