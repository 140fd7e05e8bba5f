/*
 * Drives GetNameActivity under Robolectric. It checks that the field is prefilled from the
 * babyName extra, or from the stored preference when there is no extra, that the counter tracks
 * length out of 15 and input is cut to 15 characters, and what save and cancel leave as result
 * code and intent.
 */
package com.g8z.rm1.dvp7;

import android.app.Activity;
import android.content.Intent;

import com.g8z.rm1.dvp7.activity.GetNameActivity;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GetNameActivityTest extends AppTest {

    private GetNameActivity start(Intent intent) {
        return Robolectric.buildActivity(GetNameActivity.class, intent).setup().get();
    }

    @Test
    public void namePrefilledCountedAndSaved() {
        GetNameActivity activity = start(new Intent().putExtra("babyName", "Lily"));
        assertEquals("Lily", activity.et_input_name.getText().toString());
        // "Lily" has 4 characters, hence 4/15.
        assertEquals("4/15", activity.tv_count.getText().toString());
        // 17 characters are set; the field keeps the first 15, so the counter reads 15/15.
        activity.et_input_name.setText("一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五", activity.et_input_name.getText().toString());
        assertEquals("15/15", activity.tv_count.getText().toString());

        click(activity.findViewById(R.id.tv_get_save));
        assertTrue(activity.isFinishing());
        // 106 is the code that SettingFragment.onActivityResult looks for.
        assertEquals(106, shadowOf(activity).getResultCode());
        assertEquals("一二三四五六七八九十一二三四五", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void emptyNameIsRefusedAndCancelSetsNoResult() {
        // The intent below has no babyName extra, so the field falls back to this stored value.
        PreferenceUtil.put("babyName", "Tom");
        GetNameActivity activity = start(new Intent());
        assertEquals("Tom", activity.et_input_name.getText().toString());
        activity.et_input_name.setText("");
        assertEquals("0/15", activity.tv_count.getText().toString());
        click(activity.findViewById(R.id.tv_get_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An empty name only shows the toast and leaves the screen open.
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.tv_get_cancel));
        assertTrue(activity.isFinishing());
        // Cancel finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
