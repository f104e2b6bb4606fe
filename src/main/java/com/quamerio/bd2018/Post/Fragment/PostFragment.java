/*
 * Shows a pull-to-refresh list of posts read from a bundled JSON asset and opens a detail screen
 * when a row is tapped. The fragment is both the XRecyclerView's loading listener and the
 * RecyclerAdapter's DataProvider, so the adapter calls back here for the list, the row layout and
 * each row's binding. The fragment owns the posts list: refreshes change it in place and then
 * notify the adapter. Load-more fetches nothing. A tap copies the row's fields into extras for
 * TopicActivity.
 */
package com.quamerio.bd2018.Post.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quamerio.bd2018.Post.Activity.TopicActivity;
import com.quamerio.bd2018.Post.Bean.PostBean;
import com.quamerio.bd2018.Post.Utils.RecyclerViewHolder;
import com.quamerio.bd2018.Post.Utils.WeiboDialogUtils;
import com.quamerio.bd2018.Post.adapter.RecyclerAdapter;
import com.quamerio.bd2018.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class PostFragment extends Fragment implements XRecyclerView.LoadingListener,RecyclerAdapter.DataProvider{
    public XRecyclerView recyclerView;
    int page;
    /**
     * Only cleared and refilled, never reassigned, so the object getPosts hands out always shows
     * the current rows.
     */
    private List<PostBean> posts = new ArrayList<>();
    private RecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        recyclerView = view.findViewById(R.id.post_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and recycler view must be set before loadPosts runs on the next lines,
        // because loadPosts calls adapter.notifyDataSetChanged and recyclerView.refreshComplete.
        adapter = new RecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        loadPosts();
        return view;
    }

    /**
     * Replaces the list's contents with the posts in assets/posts.json, so a refresh does not
     * duplicate rows, and ends the refresh.
     */
    public void loadPosts() {
        // Try-with-resources closes the reader on every path. A missing or unreadable asset
        // becomes an IllegalStateException, which crashes the screen instead of showing an empty
        // list.
        try (Reader reader = new InputStreamReader(getContext().getAssets().open("posts.json"), "UTF-8")) {
            List<PostBean> loaded = new Gson().fromJson(reader, new TypeToken<List<PostBean>>(){}.getType());
            // Clearing only after a successful parse means a read that fails leaves the old rows
            // in place.
            posts.clear();
            posts.addAll(loaded);
        } catch (IOException e) {
            throw new IllegalStateException("assets/posts.json unreadable", e);
        }
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // There is no paging: the footer spinner is stopped at once, a toast is shown, and page is
        // not changed.
        recyclerView.loadMoreComplete();
        Toast.makeText(getContext(),"服务器正在请求新数据",Toast.LENGTH_SHORT).show();
    }


    @Override
    public List<PostBean> getPosts() {
        return posts;
    }

    @Override
    public int getItemLayout(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        return R.layout.items_news;
    }

    @Override
    public <T> void bindItem(RecyclerViewHolder holder, int position, final T item) {

        // The cast assumes the adapter only passes items taken from getPosts; any other type
        // throws ClassCastException. bean is final so the click listener below can capture it.
        final PostBean  bean = (PostBean) item;

        holder.setText(R.id.item_toolbar_name,bean.toolbar_name);
        holder.setText(R.id.item_name_vs_name,bean.name_vs_name);
        holder.setText(R.id.item_name,bean.name);
        holder.setText(R.id.item_publish,bean.publish);
        holder.setText(R.id.item_name_name,bean.name_name);
        // Concatenating with an empty string turns the number into text, so 42 is shown as "42".
        holder.setText(R.id.item_number,""+bean.number);
        SimpleDraweeView sdv = holder.getView(R.id.item_sdv_img);
        // Uri.parse does not check the string; the drawee view loads whatever it points to.
        Uri uri = Uri.parse(bean.sdv_img);
        sdv.setImageURI(uri);

        //监听点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys set here are the names TopicActivity must read. The number is
                // sent as a string, as in the row.
                final Intent intent = new Intent(getContext()
                        ,TopicActivity.class);
                intent.putExtra("title","热帖资讯详情");
                intent.putExtra("details_sdv_img",bean.sdv_img);
                intent.putExtra("details_name",bean.name);
                intent.putExtra("details_publish",bean.publish);
                intent.putExtra("details_name_name",bean.name_name);
                intent.putExtra("details_number",""+bean.number);
                intent.putExtra("details_toolbar_name",bean.toolbar_name);
                intent.putExtra("details_name_vs_name",bean.name_vs_name);
                intent.putExtra("details_details",bean.details);
                final Dialog dialog = WeiboDialogUtils.createLoadingDialog(getContext(), "加载中...");
                // The loading dialog stays up for 1000 ms before the jump. Dialog and intent are
                // locals of this tap, so each runnable closes its own dialog and starts its own
                // intent, even when a second tap comes within that second. The jump is skipped if the
                // fragment has left its activity by then.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        WeiboDialogUtils.closeDialog(dialog);
                        //延时1s跳转
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 1000L);

            }
        });
    }


}
