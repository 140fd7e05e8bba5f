package com.g8z.rm1.dvp7.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Puts the screen's layout inside a SwipeBackLayout, binds ButterKnife and then calls initView.
 */
public abstract class BaseActivity extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
        getLayoutInflater().inflate(getLayout(), swipeBackLayout, true);
        setContentView(swipeBackLayout);
        ButterKnife.bind(this);
        initAnylayerShow();
        initView(savedInstanceState);
    }

    /**
     * Hook for screens that show layers, run once the views are bound; the base shows none.
     */
    public void initAnylayerShow() {
    }

    /**
     * The view shrinks a little while pressed; clicks still arrive.
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                return false;
            }
        });
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
