/*
 * Feeds a ListView with top-story articles and shows each one either as a three-picture album row
 * or as a normal thumbnail row. It reuses the two League row layouts. getItemViewType decides the
 * row kind from the article's album, and getView builds or reuses a row of that kind. A new row
 * has its child views found once and kept in a holder stored as the view's tag. Every call then
 * sets the title and loads the images with Glide.
 */
package com.quamerio.bd2018.News.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamerio.bd2018.News.Bean.Top;
import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.R;

import java.util.List;

public class TopAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference; positions passed in must be within its size.
     */
    private List<Top.Articles> articles;

    public TopAdapter(List<Top.Articles> articles) {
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
        // Ids equal positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types: 0 for a normal row, 1 for a three-picture album.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 only when the album has at least three pictures, so the album.pics reads below
        // stay in range.
        return articles.get(position).album != null && articles.get(position).album.pics.size() >= 3 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The article is read once and used by whichever branch runs.
        Top.Articles article = articles.get(position);

        // Example: an album with three or more pictures gives 1; a null album or one with two
        // pictures gives 0 and a normal row.
        int type = getItemViewType(position);
        if (type == 1) {
            //图片行
            TopPicturesHolder picturesHolder;
            if (convertView == null) {
                // Uses the League picture layout, so the ids title, icon1, icon2 and icon3 must
                // exist in it.
                convertView = Utils.inflate(R.layout.list_item_league_pictures);
                picturesHolder = new TopPicturesHolder();
                picturesHolder.title = convertView.findViewById(R.id.title);
                picturesHolder.icon1 = convertView.findViewById(R.id.icon1);
                picturesHolder.icon2 = convertView.findViewById(R.id.icon2);
                picturesHolder.icon3 = convertView.findViewById(R.id.icon3);

                convertView.setTag(picturesHolder);
            } else {
                // ListView returns only views of the same type to this branch, so the tag is
                // always a TopPicturesHolder here.
                picturesHolder = (TopPicturesHolder) convertView.getTag();
            }
            picturesHolder.title.setText(article.title);
            // Exactly the first three album pictures are shown.
            Glide.with(Utils.getContext()).load(article.album.pics.get(0))
                    .centerCrop().into(picturesHolder.icon1);
            Glide.with(Utils.getContext()).load(article.album.pics.get(1))
                    .centerCrop().into(picturesHolder.icon2);
            Glide.with(Utils.getContext()).load(article.album.pics.get(2))
                    .centerCrop().into(picturesHolder.icon3);

        } else {
            //普通行
            TopNormalHolder normalHolder;
            // The normal branch also covers albums too small for the picture row.
            if (convertView == null) {
                convertView = Utils.inflate(R.layout.list_item_league_normal);
                normalHolder = new TopNormalHolder();
                normalHolder.icon = convertView.findViewById(R.id.icon);
                normalHolder.title = convertView.findViewById(R.id.title);
                normalHolder.desc = convertView.findViewById(R.id.desc);

                convertView.setTag(normalHolder);
            } else {
                // Reused normal rows take their cached views from the tag rather than looking them
                // up again.
                normalHolder = (TopNormalHolder) convertView.getTag();
            }

            // The normal row loads thumb and sets description as the second line.
            Glide.with(Utils.getContext()).load(article.thumb).centerCrop().into(normalHolder.icon);
            normalHolder.title.setText(article.title);
            normalHolder.desc.setText(article.description);
        }
        return convertView;
    }

    /**
     * Holds the normal row's image, title and description views.
     */
    class TopNormalHolder {
        ImageView icon;
        TextView title;
        TextView desc;
    }

    /**
     * Holds the picture row's title and three image views, filled in order from album pics 0, 1
     * and 2.
     */
    class TopPicturesHolder {
        TextView title;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
    }


}
