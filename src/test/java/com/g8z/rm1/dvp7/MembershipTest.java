/*
 * Robolectric tests of the membership offer and purchase flow, reached from the home tab, the
 * settings tab and the one-month task. Tests tap views and move the main looper's clock with wait,
 * so that timed page turns and the delay needed between accepted taps pass. They then check
 * preferences, CommonUtil.isVip and which pro entries stay visible. The PaidPayUtil shadow,
 * enabled per test through @Config, makes pay succeed at once. Without it, the PayUtil shown only
 * logs, so a buy changes nothing.
 */
package com.g8z.rm1.dvp7;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.utils.CommonUtil;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;
import com.ms.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import m.a.a.g_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's package is instrumented so that its taps read Robolectric's clock. */
@Config(instrumentedPackages = {"com.g8z.rm1.dvp7", "com.bafenyi.zh.bafenyipaylib"})
public class MembershipTest extends AppTest {

    /** Test code alone makes the billing stand-in paid. */
    @Implements(PayUtil.class)
    public static class PaidPayUtil {
        /**
         * Ignores the activity and price and calls onSuccess before returning, so the app's
         * success path runs inside the tap that started the purchase.
         */
        @Implementation
        public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
            result.onSuccess();
        }
    }

    /** Robolectric's clock starts near 0, a phone's at the date. */
    @Before
    public void setClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    // Advances the main looper's clock by millis and runs every task that falls due. 3100 covers
    // one 3-second page turn with 100 ms to spare, and 1100 lets a later tap through, as the
    // policy taps in unpaidBuyAndRestoreChangeNothing show.
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // Storing guideShow as true keeps the first-start guide from covering the tabs.
    private static HomeActivity startAfterGuide() {
        PreferenceUtil.put("guideShow", true);
        return startHome().get();
    }

    // Storing today as the one-month offer time keeps that offer from opening at start (see
    // oneMonthOfferShowsFourDistinctTurningPictures), so nothing opens before the cl_home_pro tap.
    private static HomeActivity openProFromHome() {
        PreferenceUtil.put("guideShow", true);
        PreferenceUtil.put("one_month_pro_time", CommonUtil.today());
        HomeActivity activity = startHome().get();
        click(activity.homeFragment.getView().findViewById(R.id.cl_home_pro));
        return activity;
    }

    @Test
    public void proDialogShowsPrivilegesAndPrices() {
        HomeActivity activity = openProFromHome();
        g_2 pro = activity.al;
        assertTrue(pro.c());
        ViewPager vp_pro = (ViewPager) pro.c(R.id.vp_pro);
        // Shows four privilege pages, and the original price is struck through via the paint's
        // STRIKE_THRU_TEXT_FLAG bit.
        assertEquals(4, vp_pro.getAdapter().getCount());
        assertEquals("18", ((TextView) pro.c(R.id.tv_18)).getText().toString());
        TextView original = (TextView) pro.c(R.id.tv_pro_centre_38);
        assertEquals("40元", original.getText().toString());
        assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, pro.c(R.id.cl_one_month_pro).getVisibility());

        // After 3100 ms the pager has moved from page 0 to 1, and the black dot has moved to the
        // second indicator.
        wait(3100);
        assertEquals(1, vp_pro.getCurrentItem());
        assertEquals(R.drawable.circle_black, background(pro.c(R.id.iv_pro_centre_2)));
        assertEquals(R.drawable.circle_white, background(pro.c(R.id.iv_pro_centre_1)));
        // The clock is now at 12200 ms in all. At one turn every 3 seconds that is four turns over
        // four pages, so the pager wraps back to 0.
        wait(9100);
        assertEquals(0, vp_pro.getCurrentItem());
        assertEquals(R.drawable.circle_black, background(pro.c(R.id.iv_pro_centre_1)));

        // Asking again while it is open keeps the same al object rather than replacing it.
        activity.showProDialog(false, false);
        assertSame(pro, activity.al);
        click(pro.c(R.id.cl_theme_cancel));
        assertFalse(pro.c());

        // The one-month entry is hidden both when oneMonthPro is already true and when
        // showProDialog's second argument is true.
        PreferenceUtil.put("oneMonthPro", true);
        activity.showProDialog(false, false);
        assertEquals(View.INVISIBLE, activity.al.c(R.id.cl_one_month_pro).getVisibility());
        click(activity.al.c(R.id.iv_pro_centre_back));
        PreferenceUtil.put("oneMonthPro", false);
        activity.showProDialog(false, true);
        assertEquals(View.INVISIBLE, activity.al.c(R.id.cl_one_month_pro).getVisibility());
    }

    @Test
    public void unpaidBuyAndRestoreChangeNothing() {
        HomeActivity activity = openProFromHome();
        // Restore changes nothing the test checks. After 1100 ms the buy tap turns al.c() false,
        // yet isVip stays false and the home pro entry stays visible.
        click(activity.al.c(R.id.tv_restore));
        assertTrue(activity.al.c());
        wait(1100);
        click(activity.al.c(R.id.bt_pro_buy));
        assertFalse(activity.al.c());
        assertFalse(CommonUtil.isVip());
        assertEquals(View.VISIBLE, activity.homeFragment.getView().findViewById(R.id.cl_home_pro).getVisibility());

        activity.showProDialog(false, false);
        wait(1100);
        click(activity.al.c(R.id.tv_pro_use));
        assertEquals("UrlTypeUserAgreement", nextStarted(activity).getStringExtra("page"));
        // This tap follows the terms tap at once and starts nothing; the same tap after 1100 ms
        // opens the privacy page.
        click(activity.al.c(R.id.tv_pro_policy));
        assertEquals(null, nextStarted(activity));
        wait(1100);
        click(activity.al.c(R.id.tv_pro_policy));
        assertEquals("UrlTypePrivacy", nextStarted(activity).getStringExtra("page"));
    }

    @Test
    @Config(shadows = PaidPayUtil.class)
    public void paidBuyShowsSuccessAndHidesProEntries() {
        HomeActivity activity = openProFromHome();
        click(activity.findViewById(R.id.csl_setting_tab));
        click(activity.settingFragment.getView().findViewById(R.id.cl_setting_pro));
        // The buy tap follows tv_pro_use at once, so isVip stays false even with the paying
        // shadow.
        click(activity.al.c(R.id.tv_pro_use));
        click(activity.al.c(R.id.bt_pro_buy));
        assertFalse(CommonUtil.isVip());

        // Reopened with the second argument true and tapped after 1100 ms, the buy succeeds.
        // btn_update, found in the activity's window, then returns to the home tab with both pro
        // entries gone.
        activity.showProDialog(false, true);
        wait(1100);
        click(activity.al.c(R.id.bt_pro_buy));
        assertTrue(CommonUtil.isVip());
        click(activity.findViewById(R.id.btn_update));
        assertEquals(View.GONE, activity.settingFragment.getView().findViewById(R.id.cl_setting_pro).getVisibility());
        assertEquals(View.GONE, activity.homeFragment.getView().findViewById(R.id.cl_home_pro).getVisibility());
        assertTrue(activity.homeFragment.isVisible());
        assertEquals(R.mipmap.icon_home_s_1, background(activity.iv_home_tab));
    }

    @Test
    public void oneMonthOfferShowsFourDistinctTurningPictures() {
        // With today stored, the one-month offer does not open at start and al stays null. An old
        // date together with oneMonthPro true opens it and resets oneMonthPro to false.
        PreferenceUtil.put("one_month_pro_time", CommonUtil.today());
        assertEquals(null, startAfterGuide().al);

        PreferenceUtil.put("oneMonthPro", true);
        PreferenceUtil.put("one_month_pro_time", "2000-01-01");
        HomeActivity activity = startAfterGuide();
        assertFalse(PreferenceUtil.getBoolean("oneMonthPro", true));
        g_2 offer = activity.al;
        assertTrue(offer.c());
        // Banner adds its ViewPager as its first child in its constructor, so child 0 is the pager
        // whose page images are collected.
        ViewPager pager = (ViewPager) ((Banner) offer.c(R.id.bannerMoreApp)).getChildAt(0);
        Set<Integer> pictures = new HashSet<>();
        // Collects the resource id of each created page's image; any repeated picture would give
        // fewer than 4 distinct ids.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pictures.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(4, pictures.size());
        assertEquals(R.drawable.circle_black, background(offer.c(R.id.iv_pro_centre_1)));
        // Banner turns every 3000 ms, so after 3100 ms the dot moves to the second indicator.
        wait(3100);
        assertEquals(R.drawable.circle_black, background(offer.c(R.id.iv_pro_centre_2)));
        assertEquals(R.drawable.circle_white, background(offer.c(R.id.iv_pro_centre_1)));
        click(offer.c(R.id.iv_data_error_close));
        assertFalse(offer.c());
    }

    @Test
    @Config(shadows = PaidPayUtil.class)
    public void taskStartsOneMonthAndOpensProDialogAsTask() {
        // With no offer time stored, the offer opens at start. Tapping tv_update and then
        // tv_task_start, in the activity's window, makes offer.c() false and leaves a new al with
        // taskPro set and the one-month entry hidden.
        HomeActivity activity = startAfterGuide();
        g_2 offer = activity.al;
        click(offer.c(R.id.tv_update));
        click(activity.findViewById(R.id.tv_task_start));
        assertTrue(PreferenceUtil.getBoolean("oneMonthPro", false));
        assertEquals(CommonUtil.today(), PreferenceUtil.getString("one_month_pro_time", "0"));
        assertFalse(offer.c());
        assertTrue(activity.al.c());
        assertTrue(activity.taskPro);
        assertEquals(View.INVISIBLE, activity.al.c(R.id.cl_one_month_pro).getVisibility());

        // Logs are cleared so that only the buy's analytics entries are counted: two of them, with
        // the second message checked. The task start view is gone afterwards.
        ShadowLog.clear();
        click(activity.al.c(R.id.bt_pro_buy));
        assertTrue(CommonUtil.isVip());
        assertEquals(null, activity.findViewById(R.id.tv_task_start));
        assertEquals(2, ShadowLog.getLogsForTag("analytics").size());
        assertEquals("one_14", ShadowLog.getLogsForTag("analytics").get(1).msg);
    }

    @Test
    public void taskFromProDialogKeepsItOpenAndFlagsIt() {
        HomeActivity activity = openProFromHome();
        g_2 pro = activity.al;
        // Starting the task from inside the pro view keeps the same al, with c() still true, and
        // still sets taskPro and oneMonthPro.
        click(pro.c(R.id.cl_one_month_pro));
        click(activity.findViewById(R.id.tv_task_start));
        assertSame(pro, activity.al);
        assertTrue(pro.c());
        assertTrue(activity.taskPro);
        assertTrue(PreferenceUtil.getBoolean("oneMonthPro", false));
    }
}
