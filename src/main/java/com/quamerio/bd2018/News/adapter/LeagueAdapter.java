/*
 * Feeds a ListView from a list of League articles and shows each one in one of two row layouts. An
 * article with a cover gets a large-picture row; any other article gets a normal thumbnail row.
 * getViewTypeCount and getItemViewType tell the list about the two kinds, so a recycled row handed
 * back to getView always has the layout its branch expects. getView inflates a layout only when
 * there is no recycled row, keeps the child views in a holder stored as the row's tag, then sets
 * the texts and loads the image with Glide.
 */
package com.quamerio.bd2018.News.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamerio.bd2018.News.Bean.League;
import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.R;

import java.util.List;

public class LeagueAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list itself rather than a copy, and every method reads it
     * by position.
     */
    private List<League.Articles> articles;

    public LeagueAdapter(List<League.Articles> articles) {
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever articles are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the values getItemViewType returns (0 and 1), because ListView recycles views
        // separately for each type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an article with a cover gives 1 and a big-picture row; an article whose cover
        // is null gives 0 and a normal row.
        return articles.get(position).cover != null ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        League.Articles article = articles.get(position);

        // The tag casts in each branch hold because ListView only passes back a convertView built
        // for this same view type.
        int type = getItemViewType(position);
        if (type == 1) {
            //深大图
            LeagueBigPicHolder bigPicHolder;
            if (convertView == null) {
                // findViewById runs only for a newly inflated row; reused rows get their views
                // from the holder in the tag.
                convertView = Utils.inflate(R.layout.list_item_deep_big_pic);
                bigPicHolder = new LeagueBigPicHolder();
                bigPicHolder.icon = convertView.findViewById(R.id.icon);
                bigPicHolder.title = convertView.findViewById(R.id.title);
                bigPicHolder.desc = convertView.findViewById(R.id.desc);

                convertView.setTag(bigPicHolder);
            } else {
                bigPicHolder = (LeagueBigPicHolder) convertView.getTag();
            }
            // The big row takes its image from cover.pic and its second line from share_title, not
            // from description.
            Glide.with(Utils.getContext()).load(article.cover.pic).centerCrop().into(bigPicHolder.icon);
            bigPicHolder.title.setText(article.title);
            bigPicHolder.desc.setText(article.share_title);

        } else {
            //普通行
            LeagueNormalHolder normalHolder;
            if (convertView == null) {
                convertView = Utils.inflate(R.layout.list_item_league_normal);
                normalHolder = new LeagueNormalHolder();
                normalHolder.icon = convertView.findViewById(R.id.icon);
                normalHolder.title = convertView.findViewById(R.id.title);
                normalHolder.desc = convertView.findViewById(R.id.desc);

                convertView.setTag(normalHolder);
            } else {
                normalHolder = (LeagueNormalHolder) convertView.getTag();
            }

            // The normal row uses the article's thumb as its image and its description as the
            // second line.
            Glide.with(Utils.getContext()).load(article.thumb).centerCrop().into(normalHolder.icon);
            normalHolder.title.setText(article.title);
            normalHolder.desc.setText(article.description);
        }
        return convertView;
    }

    /**
     * Caches the three child views of a normal row so a reused row needs no lookups.
     */
    class LeagueNormalHolder {
        ImageView icon;
        TextView title;
        TextView desc;
    }

    /**
     * Caches the child views of a big-picture row; same fields as the normal holder, but tied to
     * the other layout.
     */
    class LeagueBigPicHolder {
        ImageView icon;
        TextView title;
        TextView desc;
    }
}
