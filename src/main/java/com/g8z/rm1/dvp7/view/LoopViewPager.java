/*
 * The auto-advance is a Runnable posted on the view's own message queue; it turns the page and
 * reposts itself, running until setLooperPic(false) removes it.
 */
package com.g8z.rm1.dvp7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that can turn its pages by itself every 3 seconds, wrapping round after the last.
 */
public class LoopViewPager extends ViewPager {
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // Modulo wraps round: with 4 pages, index 3 goes to 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, 3000);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooperPic(boolean looper) {
        // Removing first stops repeated true calls from stacking several loops.
        removeCallbacks(nextPage);
        if (looper) {
            postDelayed(nextPage, 3000);
        }
    }
}
