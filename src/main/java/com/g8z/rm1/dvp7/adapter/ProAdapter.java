/*
 * Feeds a ViewPager one ImageView per ProBean, created in instantiateItem and added to the
 * container, then removed in destroyItem when the pager drops the page. The view itself is
 * returned as the page key, which is why isViewFromObject compares by identity.
 */
package com.g8z.rm1.dvp7.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.g8z.rm1.dvp7.bean.ProBean;

import java.util.List;

/**
 * One picture page per ProBean.
 */
public class ProAdapter extends PagerAdapter {
    private final List<ProBean> list;
    private final Context context;

    public ProAdapter(List<ProBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // getSrc must hold a drawable resource id.
        imageView.setImageResource(list.get(position).getSrc());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
