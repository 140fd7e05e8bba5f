/*
 * Robolectric tests of HomeActivity's records and settings tabs: adding a record through
 * AddDetailSuccessActivity, renaming through GetNameActivity, the permission chain before
 * feedback, and the privacy row's red point. Each started activity is built by hand from the
 * recorded intent, and its result is fed back with ShadowActivity.receiveResult. Saved records are
 * then checked in LitePal and in the tab's ListView.
 */
package com.g8z.rm1.dvp7;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.g8z.rm1.dvp7.activity.AddDetailSuccessActivity;
import com.g8z.rm1.dvp7.activity.GetNameActivity;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.bean.UserRecordInfo;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordsSettingsTest extends AppTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /**
     * Skips the guide by storing guideShow, then clicks the view with the given id in
     * HomeActivity.
     */
    private static HomeActivity startOnTab(int tab) {
        PreferenceUtil.put("guideShow", true);
        HomeActivity activity = startHome().get();
        click(activity.findViewById(tab));
        return activity;
    }

    @Test
    public void recordAddedOnRecordsTabIsSavedAndListed() {
        HomeActivity activity = startOnTab(R.id.csl_remake_tab);
        View tab = activity.remakeFragment.getView();
        ((EditText) tab.findViewById(R.id.et_remake_title)).setText("第一次走路");
        click(tab.findViewById(R.id.tv_remake_add));
        // The add button starts the detail activity for a result with request code 111, carrying
        // the typed title as the Title extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        assertEquals("第一次走路", started.intent.getStringExtra("Title"));

        // Built from the same intent because Robolectric only records the start; tapping OK
        // finishes it.
        AddDetailSuccessActivity detail = Robolectric.buildActivity(AddDetailSuccessActivity.class, started.intent).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.tv_detail)).getText().toString().contains("第一次走路"));
        click(detail.findViewById(R.id.tv_detail_ok));
        assertTrue(detail.isFinishing());
        // receiveResult matches the pending request by its intent, so HomeActivity gets request
        // code 111 with RESULT_OK and lists one record. With no photo, the tab has no background.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        ListView list = tab.findViewById(R.id.lv_remake);
        assertEquals(1, list.getAdapter().getCount());
        assertNull(tab.getBackground());

        // An app icon on disk gives a photo path that exists when the test runs from the module
        // directory.
        String photo = new File("src/main/res/mipmap/icon_home_s_1.png").getAbsolutePath();
        activity.intentGo("照片", "", photo, "", "2026-12-18 10:00", 0);
        started = shadowOf(activity).getNextStartedActivityForResult();
        Robolectric.buildActivity(AddDetailSuccessActivity.class, started.intent).setup();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The new photo record is item 0, so the latest record lists first, shown as title, two
        // spaces and time. Once a record has a photo, the tab gets a background.
        assertEquals("照片  2026-12-18 10:00", list.getAdapter().getItem(0).toString());
        assertEquals(photo, LitePal.findLast(UserRecordInfo.class).getPhotoAddress());
        assertNotNull(tab.getBackground());
    }

    @Test
    public void nameRowStoresTheNameChosen() {
        // Storing isPro as true hides the pro row, and the stored name fills the name row.
        PreferenceUtil.put("babyName", "Lily");
        PreferenceUtil.put("isPro", true);
        HomeActivity activity = startOnTab(R.id.csl_setting_tab);
        View tab = activity.settingFragment.getView();
        assertEquals(View.GONE, tab.findViewById(R.id.cl_setting_pro).getVisibility());
        TextView name = tab.findViewById(R.id.tv_setting_name);
        assertEquals("Lily", name.getText().toString());

        click(tab.findViewById(R.id.cl_setting_name));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetNameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Lily", started.getStringExtra("babyName"));
        // The chosen name comes back under result code 106 in the name extra; HomeActivity shows
        // it and stores it as babyName.
        shadowOf(activity).receiveResult(started, 106, new Intent().putExtra("name", "Lucy"));
        assertEquals("Lucy", name.getText().toString());
        assertEquals("Lucy", PreferenceUtil.getString("babyName", ""));
    }

    @Test
    public void feedbackAsksEachPermissionInTurnThenOpensFeedback() {
        HomeActivity activity = startOnTab(R.id.csl_setting_tab);
        View feedback = activity.settingFragment.getView().findViewById(R.id.tv_setting_feedback);
        click(feedback);
        // The first tap asks for phone state only, and a denial result shows the shortage toast.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());

        // grantPermissions makes checkSelfPermission agree with the grant passed in. Each granted
        // result then leads to the next request: the storage pair, then camera, and only after
        // camera the feedback page.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{GRANTED});
        String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage[0]);
        shadowOf(activity).grantPermissions(storage);
        activity.onRequestPermissionsResult(1, storage, new int[]{GRANTED, GRANTED});
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Cleared so that the next started intent read below is the one that follows the camera
        // grant.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{GRANTED});
        assertEquals("UrlTypeFeedBack", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));

        // With every permission granted, a second tap opens feedback at once.
        click(feedback);
        assertEquals("UrlTypeFeedBack", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));
    }

    @Test
    public void privacyRowOpensPolicyAndClearsRedPoint() {
        // A policy version different from the stored one shows the settings red point. guideShow
        // is not set in this test, and the finally block puts null back so that BFYConfig's
        // default returns for later tests.
        BFYConfig.put("PrivacyPolicy", "v2");
        try {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity activity = controller.get();
            click(activity.findViewById(R.id.csl_setting_tab));
            assertEquals(View.VISIBLE, activity.red_point.getVisibility());
            // Opening the privacy page stores the config version, and after pause and resume the
            // red point is gone.
            click(activity.settingFragment.getView().findViewById(R.id.tv_setting_privacy));
            assertEquals("UrlTypePrivacy", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));
            assertEquals("v2", PreferenceUtil.getString("PrivacyPolicy", ""));
            controller.pause().resume();
            assertEquals(View.GONE, activity.red_point.getVisibility());
        } finally {
            BFYConfig.put("PrivacyPolicy", null);
        }
    }
}
