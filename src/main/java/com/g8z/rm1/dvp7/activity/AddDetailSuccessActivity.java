/*
 * Builds a UserRecordInfo from five string extras of the starting intent, saves it to the LitePal
 * database straight away in initView, shows its toString, and closes when the OK view is tapped.
 * The save runs whenever the screen is created, before any tap, so leaving without OK still keeps
 * the row.
 */
package com.g8z.rm1.dvp7.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.base.BaseActivity;
import com.g8z.rm1.dvp7.bean.UserRecordInfo;

/**
 * Saves the record that HomeActivity.intentGo passes and shows it.
 */
public class AddDetailSuccessActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_add_detail_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getExtras must not be null here; a key that is absent only leaves that field null.
        Bundle extras = getIntent().getExtras();
        UserRecordInfo userRecordInfo = new UserRecordInfo(extras.getString("Title"), extras.getString("Remake"),
                extras.getString("PhotoAddress"), extras.getString("RemakeAddress"), extras.getString("Time"));
        userRecordInfo.save();
        TextView tv_detail = findViewById(R.id.tv_detail);
        tv_detail.setText("已保存：" + userRecordInfo);
        findViewById(R.id.tv_detail_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
