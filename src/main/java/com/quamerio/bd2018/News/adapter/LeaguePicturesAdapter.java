/*
 * Feeds a ListView with League articles and shows each one either as a row of three album pictures
 * or as a normal thumbnail row. getItemViewType picks the layout for each article, and getView
 * depends on that choice before it reads any album pictures. Each branch inflates its layout only
 * when no recycled row is given, keeps the child views in a holder set as the row's tag, and binds
 * text and Glide images on every call. The normal row uses the same list_item_league_normal layout
 * as the plain League list.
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

public class LeaguePicturesAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, used by position in every method.
     */
    private List<League.Articles> articles;

    public LeaguePicturesAdapter(List<League.Articles> articles) {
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
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds, 0 for normal and 1 for pictures, matching getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 only when the album has at least three pictures, which guards the album.pics
        // reads in getView.
        return articles.get(position).album != null && articles.get(position).album.pics.size() >= 3 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        League.Articles article = articles.get(position);

        // Example: an album with two pictures gives type 0 and a thumbnail row; an album with five
        // pictures gives type 1, and only the first three are shown.
        int type = getItemViewType(position);
        if (type == 1) {
            //图片行
            LeaguePicturesHolder picturesHolder;
            // New picture rows inflate list_item_league_pictures, which has a title and three
            // image slots but no description.
            if (convertView == null) {
                convertView = Utils.inflate(R.layout.list_item_league_pictures);
                picturesHolder = new LeaguePicturesHolder();
                picturesHolder.title = convertView.findViewById(R.id.title);
                picturesHolder.icon1 = convertView.findViewById(R.id.icon1);
                picturesHolder.icon2 = convertView.findViewById(R.id.icon2);
                picturesHolder.icon3 = convertView.findViewById(R.id.icon3);

                convertView.setTag(picturesHolder);
            } else {
                // A reused row always comes from the same branch, because ListView recycles per
                // view type, so this cast matches.
                picturesHolder = (LeaguePicturesHolder) convertView.getTag();
            }
            picturesHolder.title.setText(article.title);
            // Reads pics at indexes 0, 1 and 2, which getItemViewType makes sure exist.
            Glide.with(Utils.getContext()).load(article.album.pics.get(0))
                    .centerCrop().into(picturesHolder.icon1);
            Glide.with(Utils.getContext()).load(article.album.pics.get(1))
                    .centerCrop().into(picturesHolder.icon2);
            Glide.with(Utils.getContext()).load(article.album.pics.get(2))
                    .centerCrop().into(picturesHolder.icon3);

        } else {
            //普通行
            LeagueNormalRowHolder normalHolder;
            // Normal rows, including albums with fewer than three pictures, fall back to the
            // thumbnail layout.
            if (convertView == null) {
                convertView = Utils.inflate(R.layout.list_item_league_normal);
                normalHolder = new LeagueNormalRowHolder();
                normalHolder.icon = convertView.findViewById(R.id.icon);
                normalHolder.title = convertView.findViewById(R.id.title);
                normalHolder.desc = convertView.findViewById(R.id.desc);

                convertView.setTag(normalHolder);
            } else {
                normalHolder = (LeagueNormalRowHolder) convertView.getTag();
            }

            // The normal row shows thumb and description, while the picture row shows only the
            // title.
            Glide.with(Utils.getContext()).load(article.thumb).centerCrop().into(normalHolder.icon);
            normalHolder.title.setText(article.title);
            normalHolder.desc.setText(article.description);
        }
        return convertView;
    }

    /**
     * Caches icon, title and desc for reused normal rows.
     */
    class LeagueNormalRowHolder {
        ImageView icon;
        TextView title;
        TextView desc;
    }

    /**
     * Caches the title and three image slots for reused picture rows.
     */
    class LeaguePicturesHolder {
        TextView title;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
    }


}
