/*
 * Stand-in for the com.ms.banner banner, which no registry here serves: a pager that shows one
 * page per item through the holder and, once started, turns to the next page every 3 seconds,
 * wrapping round.
 */
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.List;

/**
 * Once start() runs, the turn runnable posts itself again every 3000 ms; removeCallbacks keeps a
 * repeated start() from adding a second loop. The next index wraps round by modulo: with 3 pages,
 * page 2 turns to (2+1)%3 = 0. setBannerStyle ignores its argument.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 0) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, 3000);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public <T> Banner setPages(final List<T> pages, final BannerViewHolder<T> holder) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = holder.createView(getContext(), position, pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    /** Style 0, the one the app uses, draws no indicator of the banner's own. */
    public Banner setBannerStyle(int style) {
        return this;
    }

    public void start() {
        removeCallbacks(turn);
        postDelayed(turn, 3000);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }
}
