/*
 * Supplies a ViewPager with image pages that seem to loop without end over a list of
 * recommendations. getCount reports Integer.MAX_VALUE pages, and instantiateItem maps each page
 * position back onto the list with a modulo. Each page is a new ImageView, added to the container
 * and returned as the page key; isViewFromObject checks identity and destroyItem removes it again.
 * Tapping a page opens WebViewActivity with that recommendation's url.
 */
package com.quamerio.bd2018.News.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quamerio.bd2018.News.Activity.WebViewActivity;
import com.quamerio.bd2018.News.Bean.Top;
import com.quamerio.bd2018.News.Utils.Utils;

import java.util.List;

public class RecommendPagerAdapter extends PagerAdapter {

    private List<Top.Recommend> recommends;

    public RecommendPagerAdapter(List<Top.Recommend> recommends) {
        this.recommends = recommends;
    }

    @Override
    public int getCount() {
        // No pages for an empty recommends list, so instantiateItem never takes a modulo by zero.
        return recommends.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 recommendations, position 7 maps to index 1. Index is final so the click
        // listener can capture it.
        final int index = position % recommends.size();

        ImageView icon = new ImageView(Utils.getContext());
        Glide.with(Utils.getContext())
                .load(recommends.get(index).thumb)
                .centerCrop()
                .into(icon);

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Utils.getContext(), WebViewActivity.class);
                intent.putExtra("url", recommends.get(index).url);
                // NEW_TASK lets startActivity run from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }
        });

        container.addView(icon);

        return icon;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added, so removing it frees the page.
        container.removeView((View) object);
    }


}
