/*
 * Gives the banner library one fresh ImageView per page, showing the drawable resource id passed
 * as the page's data.
 */
package com.g8z.rm1.dvp7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;

/**
 * One picture page per resource id in the banner.
 */
public class MoreAppHolder implements BannerViewHolder<Integer> {
    @Override
    public View createView(Context context, int position, Integer data) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(data);
        return imageView;
    }
}
