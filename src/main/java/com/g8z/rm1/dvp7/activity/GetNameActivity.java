/*
 * Collects a name from the user and returns it to the calling activity. initView opens the
 * keyboard, prefills the field from the launching intent or, when the intent has no extras, from
 * the saved preference, and keeps a "length/15" counter in step with the text. onViewClicked
 * either closes the screen or, for a non-empty name, hands the name back under the "name" extra
 * with result code 106.
 */
package com.g8z.rm1.dvp7.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.base.BaseActivity;
import com.g8z.rm1.dvp7.utils.CommonUtil;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;

/**
 * 获取用户姓名
 */

public class GetNameActivity extends BaseActivity {

    @BindView(R.id.et_input_name)
    public EditText et_input_name;
    @BindView(R.id.tv_count)
    public TextView tv_count;

    @Override
    public int getLayout() {
        return R.layout.activity_get_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asks for the soft keyboard to be shown when the window gains focus; the delayed post
        // below also requests it directly on the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //设置延时

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                et_input_name.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) et_input_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_input_name, 0);
            }
        }, 100);

        Bundle extras = getIntent().getExtras();
        String babyName = null;
        // Intent extras take priority; the stored preference, defaulting to "", is read only when
        // the intent carries no extras at all.
        if (extras != null) {
            //获取
            babyName = extras.getString("babyName");
        } else {
            babyName = PreferenceUtil.getString("babyName","");
        }

        if (!"".equals(babyName)) {
            // This runs 500 ms later, after the setText below, so the cursor lands at the end of
            // the prefilled text, e.g. after the fourth character for "Lily".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    et_input_name.requestFocus();
                    et_input_name.setSelection(et_input_name.getText().length());
                }
            }, 500);
            et_input_name.setText(babyName);
            // Set by hand because the watcher is attached only afterwards; "Lily" shows "4/15".
            tv_count.setText(et_input_name.getText().toString().length() + "/" + 15);
        }

        et_input_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts on every edit, deletions included, so the counter matches the current
                // text.
                tv_count.setText(et_input_name.getText().toString().length() + "/" + 15);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_get_cancel, R.id.tv_get_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_cancel:
                // Finishes without calling setResult, so the caller receives no name.
                finish();
                break;
            case R.id.tv_get_save:
                //获取名字
                String name = et_input_name.getText().toString();

                // Empty input shows a toast and keeps the screen open instead of returning.
                if (name == null || "".equals(name)) {
                    CommonUtil.showToast(this, "请输入姓名");
                    return;
                }
                //返回名字
                Intent data = new Intent();
                data.putExtra("name", name);
                setResult(106, data);
                finish();

                break;
        }
    }
}
