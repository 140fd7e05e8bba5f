/*
 * Builds the settings rows and sends every click through one listener to onRowClicked, which
 * switches on the view id. The pro row opens HomeActivity's pro dialog; the name row starts
 * GetNameActivity for a result and stores the name it returns; the feedback row first checks three
 * permission groups; the privacy row opens the policy page and copies the config's PrivacyPolicy
 * value into preferences. The name lives in SharedPreferences under babyName and is copied to the
 * label both on creation and on a result.
 */
package com.g8z.rm1.dvp7.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.activity.GetNameActivity;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.utils.CommonUtil;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

/**
 * The settings tab: pro entry, name, feedback and privacy rows.
 */
public class SettingFragment extends Fragment {
    /**
     * Asked in this order; HomeActivity.onRequestPermissionsResult carries the chain on.
     */
    private static final String[][] FEEDBACK_PERMISSIONS = {
            {Manifest.permission.READ_PHONE_STATE},
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
            {Manifest.permission.CAMERA}};
    private View cl_setting_pro;
    private TextView tv_setting_name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        cl_setting_pro = view.findViewById(R.id.cl_setting_pro);
        tv_setting_name = view.findViewById(R.id.tv_setting_name);
        // Shows an empty label until a name has been stored.
        tv_setting_name.setText(PreferenceUtil.getString("babyName", ""));
        hidePro();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(v);
            }
        };
        cl_setting_pro.setOnClickListener(listener);
        view.findViewById(R.id.cl_setting_name).setOnClickListener(listener);
        view.findViewById(R.id.tv_setting_feedback).setOnClickListener(listener);
        view.findViewById(R.id.tv_setting_privacy).setOnClickListener(listener);
        return view;
    }

    private void onRowClicked(View view) {
        HomeActivity activity = (HomeActivity) getActivity();
        // R.id constants work as case labels only while they are compile-time constants, as they
        // are in an app module.
        switch (view.getId()) {
            case R.id.cl_setting_pro:
                activity.showProDialog(false, true);
                break;
            case R.id.cl_setting_name:
                Intent intent = new Intent(activity, GetNameActivity.class);
                intent.putExtra("babyName", PreferenceUtil.getString("babyName", ""));
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult; the request code 105 is not checked there.
                startActivityForResult(intent, 105);
                break;
            case R.id.tv_setting_feedback:
                for (String[] permissions : FEEDBACK_PERMISSIONS) {
                    // Only each group's first permission is checked, but the whole group is
                    // requested. A click asks for at most one missing group and stops; the request
                    // goes through the activity, so its result reaches HomeActivity, not this
                    // fragment.
                    if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, permissions, 1);
                        return;
                    }
                }
                // Reached only when each group's first permission is already granted.
                BFYMethod.openUrl(activity, Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.tv_setting_privacy:
                BFYMethod.openUrl(activity, Enum.UrlType.UrlTypePrivacy);
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 106, the code GetNameActivity sets on save, stores the name; a cancel returns
        // RESULT_CANCELED and leaves the name as it was. The request code is not checked.
        if (resultCode == 106) {
            PreferenceUtil.put("babyName", data.getStringExtra("name"));
            tv_setting_name.setText(data.getStringExtra("name"));
        }
    }

    public void hidePro() {
        if (cl_setting_pro != null && CommonUtil.isVip()) {
            cl_setting_pro.setVisibility(View.GONE);
        }
    }
}
