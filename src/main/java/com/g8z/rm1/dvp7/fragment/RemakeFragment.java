/*
 * Lists LitePal UserRecordInfo rows in a ListView through a plain ArrayAdapter, which shows each
 * record's toString. The add button does not save here: it passes the typed title and the current
 * time to HomeActivity.intentGo, with empty strings for the other fields, and the list changes
 * only when pushUI runs again. root, lv_remake and adapter are set in onCreateView, so pushUI and
 * pushPhotobg need the view created first.
 */
package com.g8z.rm1.dvp7.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.activity.HomeActivity;
import com.g8z.rm1.dvp7.bean.UserRecordInfo;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The records tab: the saved records, newest first, and a title field to add one.
 */
public class RemakeFragment extends Fragment {
    private View root;
    private ListView lv_remake;
    private ArrayAdapter<UserRecordInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_remake, container, false);
        final EditText et_remake_title = root.findViewById(R.id.et_remake_title);
        lv_remake = root.findViewById(R.id.lv_remake);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        lv_remake.setAdapter(adapter);
        // The adapter must exist before this first load.
        pushUI();
        root.findViewById(R.id.tv_remake_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year-month-day then hours and minutes on a 24-hour clock, in the device's
                // default locale.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
                ((HomeActivity) getActivity()).intentGo(et_remake_title.getText().toString(), "", "", "", time, 0);
            }
        });
        return root;
    }

    /**
     * Reloads the records.
     */
    public void pushUI() {
        List<UserRecordInfo> records = LitePal.findAll(UserRecordInfo.class);
        // Reversed in place so the rows findAll returns last are shown at the top.
        Collections.reverse(records);
        adapter.clear();
        adapter.addAll(records);
    }

    public void srcollTop() {
        if (lv_remake != null) {
            // lv_remake is null until onCreateView runs, so the call is skipped before then.
            lv_remake.setSelection(0);
        }
    }

    /**
     * Shows the photo file at this path as the tab's background.
     */
    public void pushPhotobg(String path) {
        // createFromPath returns null for a file it cannot decode, and setting null clears the
        // background.
        root.setBackground(Drawable.createFromPath(path));
    }
}
