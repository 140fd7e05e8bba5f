/*
 * Robolectric tests of HomeActivity's bottom tabs, first-start guide, update marker, card lists
 * and back-key exit, checked through the activity's public fields and the app's preferences after
 * simulated taps. Tests start HomeActivity with startHome, click views, then compare visibility
 * and the resource id each background was loaded from. Card tests either save CardItem rows with
 * LitePal or go through CustomsBuildActivity. In the second case they pause and resume the
 * controller before counting what the home lists show. BFYConfig values put by a test are reset
 * after each test.
 */
package com.g8z.rm1.dvp7;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.g8z.rm1.dvp7.activity.CustomsBuildActivity;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.bean.CardItem;
import com.g8z.rm1.dvp7.fragment.HomeFragment;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    /**
     * BFYConfig keeps put values in a static map. Putting null makes getUpdateVersion fall back to
     * the app version code "1" again, so the "2" put in newerUpdateShowsMarker does not carry into
     * another test.
     */
    @After
    public void clearConfig() {
        BFYConfig.put("updateVersion", null);
    }

    /**
     * Reads the resource id Robolectric recorded when the view's background drawable was loaded,
     * so icon state is compared by R id rather than by pixels.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstStartShowsGuideAndHomeTab() {
        HomeActivity activity = startHome().get();
        assertEquals(View.VISIBLE, activity.csl_guide_two.getVisibility());
        assertEquals(R.mipmap.icon_home_s_1, background(activity.iv_home_tab));
        assertEquals(R.mipmap.icon_remake_n_1_boy, background(activity.iv_home_remake));
        assertEquals(R.mipmap.icon_setting_n_1, background(activity.iv_setting_tab));
        assertTrue(activity.homeFragment.isVisible());
        // A first start stores the default theme. With no update version put, BFYConfig returns
        // the app's own code "1" for both versions, so the update marker stays gone.
        assertEquals("yellow", PreferenceUtil.getString("theme", ""));
        assertEquals(View.GONE, activity.iv_new_update.getVisibility());
        assertEquals(View.GONE, activity.red_point.getVisibility());

        click(activity.csl_guide_two);
        assertEquals(View.VISIBLE, activity.csl_guide_three.getVisibility());
        // Set just before the last guide step, so the next assertions show that finishing the
        // guide turns it back to false.
        PreferenceUtil.put("oneMonthPro", true);
        click(activity.csl_guide_three);
        assertEquals(View.GONE, activity.csl_guide_three.getVisibility());
        assertTrue(PreferenceUtil.getBoolean("guideShow", false));
        assertFalse(PreferenceUtil.getBoolean("oneMonthPro", true));
        // A second start reads guideShow, now true, and skips the guide.
        assertEquals(View.GONE, startHome().get().csl_guide_two.getVisibility());
    }

    @Test
    public void newerUpdateShowsMarker() {
        // The update version "2" is above the app version code "1", and that difference is what
        // makes the marker show.
        BFYConfig.put("updateVersion", "2");
        assertEquals(View.VISIBLE, startHome().get().iv_new_update.getVisibility());
    }

    @Test
    public void tabsSwitchFragmentsUnlessCardsAreInDeleteMode() {
        // With redTips stored, the records tab shows its red tips. Opening that tab clears the
        // preference and makes the tips INVISIBLE rather than GONE.
        PreferenceUtil.put("redTips", true);
        HomeActivity activity = startHome().get();
        assertEquals(View.VISIBLE, activity.iv_red_tips.getVisibility());

        click(activity.iv_home_remake);
        assertTrue(activity.remakeFragment.isVisible());
        assertFalse(activity.homeFragment.isVisible());
        assertEquals(R.mipmap.icon_remake_s_1_boy, background(activity.iv_home_remake));
        assertFalse(PreferenceUtil.getBoolean("redTips", true));
        assertEquals(View.INVISIBLE, activity.iv_red_tips.getVisibility());

        click(activity.findViewById(R.id.csl_setting_tab));
        assertTrue(activity.settingFragment.isVisible());
        assertFalse(activity.remakeFragment.isVisible());
        assertEquals(R.mipmap.icon_setting_s_1, background(activity.iv_setting_tab));

        click(activity.iv_home_tab);
        assertTrue(activity.homeFragment.isVisible());
        // In delete mode a tab tap only leaves delete mode: home stays visible and isDelete turns
        // false.
        activity.homeFragment.startCardDelete();
        click(activity.iv_setting_tab);
        assertTrue(activity.homeFragment.isVisible());
        assertFalse(activity.homeFragment.isDelete);
    }

    @Test
    public void customBuildSavesCardThatHomeListsShow() {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity activity = controller.get();
        HomeFragment home = activity.homeFragment;
        // Before any card is saved, the add hint shows and the horizontal list holds the sample
        // card. After closeAddHint the hint is gone and the adapter is empty.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_add_hint).getVisibility());
        assertTrue(cardAt(home, 0).startsWith("示例卡片"));
        activity.closeAddHint(444);
        assertEquals(View.GONE, home.getView().findViewById(R.id.tv_add_hint).getVisibility());
        assertEquals(0, home.mCardAdapter.getItemCount());

        click(home.getView().findViewById(R.id.iv_home_add));
        // Robolectric records the started intent but does not run the activity, so
        // CustomsBuildActivity is built by hand below.
        assertEquals(CustomsBuildActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(PreferenceUtil.getBoolean("isChangeDate", false));
        CustomsBuildActivity build = Robolectric.buildActivity(CustomsBuildActivity.class).setup().get();
        Calendar today = Calendar.getInstance();
        // The default date is today's year, month and day joined by hyphens with no zero padding.
        // Calendar.MONTH counts from 0, so January prints as 1.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                ((TextView) build.findViewById(R.id.tv_build_date)).getText().toString());
        // Saving with an empty title shows the prompt toast and keeps the activity open; only a
        // non-empty title finishes it.
        click(build.findViewById(R.id.tv_build_save));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(build.isFinishing());
        ((EditText) build.findViewById(R.id.et_build_title)).setText("生日");
        click(build.findViewById(R.id.tv_build_save));
        assertTrue(build.isFinishing());

        // HomeActivity is paused and resumed, and idle runs the work this posts to the main
        // looper. Only after that does the saved card appear in both adapters.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, home.getView().findViewById(R.id.tv_add_hint).getVisibility());
        assertEquals(1, home.mCardAdapter.getItemCount());
        assertEquals(1, home.mCardAdapterVertical.getItemCount());
        assertTrue(cardAt(home, 0).startsWith("生日"));
    }

    @Test
    public void longPressDeleteModeThenTapDeletesCard() {
        // Two cards are saved so that deleting one leaves a count to check. The list is laid out
        // by hand because a RecyclerView makes no child views until a layout pass.
        new CardItem("a", 2026, 1, 1, 0, 0).save();
        new CardItem("b", 2026, 1, 2, 0, 0).save();
        HomeActivity activity = startHome().get();
        RecyclerView list = activity.homeFragment.getView().findViewById(R.id.rv_card_vertical);
        list.layout(0, 0, 300, 600);
        // A plain tap outside delete mode deletes nothing.
        click(list.getChildAt(0));
        assertEquals(2, LitePal.findAll(CardItem.class).size());

        list.getChildAt(0).performLongClick();
        assertTrue(activity.homeFragment.isDelete);
        // A tap on the add button in delete mode only ends delete mode; nextStarted gives null, so
        // no activity starts.
        click(activity.homeFragment.getView().findViewById(R.id.iv_home_add));
        assertFalse(activity.homeFragment.isDelete);
        assertEquals(null, nextStarted(activity));

        list.getChildAt(0).performLongClick();
        // Laid out again after the long press, so the tapped child comes from a pass made in
        // delete mode.
        list.layout(0, 0, 300, 600);
        click(list.getChildAt(0));
        assertEquals(1, LitePal.findAll(CardItem.class).size());
        assertEquals(1, activity.homeFragment.mCardAdapter.getItemCount());
        // Delete mode outlasts the deletion: the first cancel returns true, and the second returns
        // false because the mode is already off.
        assertTrue(activity.homeFragment.cancelCardDetele());
        assertFalse(activity.homeFragment.cancelCardDetele());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        HomeActivity activity = startHome().get();
        // Moves the clock 3 seconds, past the two-second window, before the first press. The
        // second press follows at once, inside the window, and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Lays out the horizontal card list at 600 by 300 so its children exist, and expects each
     * child to be a TextView. A position past the laid-out children gives null and then a
     * NullPointerException.
     */
    private static String cardAt(HomeFragment home, int position) {
        RecyclerView list = home.getView().findViewById(R.id.rv_card);
        list.layout(0, 0, 600, 300);
        return ((TextView) list.getChildAt(position)).getText().toString();
    }
}
