/*
 * Shows the date and coordinates left in SharedPreferences and, on save, turns the typed title and
 * those values into a CardItem row in LitePal before closing. Nothing comes by intent, so mYear,
 * mMonth, mDay, longitude and latitude must be stored before this screen starts; unset keys show
 * and save as 0.
 */
package com.g8z.rm1.dvp7.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.base.BaseActivity;
import com.g8z.rm1.dvp7.bean.CardItem;
import com.g8z.rm1.dvp7.utils.CommonUtil;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

/**
 * Builds a card for the date and place that HomeActivity.customButtonClick stored.
 */
public class CustomsBuildActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_customs_build;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once and kept final so the click listener can capture them; later changes to the
        // stored values are not seen by the save.
        final int mYear = PreferenceUtil.getInt("mYear", 0);
        final int mMonth = PreferenceUtil.getInt("mMonth", 0);
        final int mDay = PreferenceUtil.getInt("mDay", 0);
        final float longitude = PreferenceUtil.getFloat("longitude", 0f);
        final float latitude = PreferenceUtil.getFloat("latitude", 0f);
        final EditText et_build_title = findViewById(R.id.et_build_title);
        ((TextView) findViewById(R.id.tv_build_date)).setText(mYear + "-" + mMonth + "-" + mDay);
        ((TextView) findViewById(R.id.tv_build_location)).setText("经度 " + longitude + "  纬度 " + latitude);
        findViewById(R.id.tv_build_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = et_build_title.getText().toString();
                // An empty title only shows a toast and keeps the screen open; the text is not
                // trimmed, so spaces pass.
                if ("".equals(title)) {
                    CommonUtil.showToast(CustomsBuildActivity.this, "请输入标题");
                    return;
                }
                new CardItem(title, mYear, mMonth, mDay, longitude, latitude).save();
                finish();
            }
        });
    }
}
