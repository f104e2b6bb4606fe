/*
 * Adapts any DataProvider to a RecyclerView. The provider supplies the list of rows, the layout
 * resource for each view type and the code that fills a holder. The adapter itself holds no data,
 * and it asks the provider again on every count and bind.
 */
package com.quamerio.bd2018.Post.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamerio.bd2018.Post.Utils.RecyclerViewHolder;

import java.util.List;

/**
 * RecyclerView adapter that takes its rows, row layout and binding from a DataProvider.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * getItemLayout must return a layout resource id, because onCreateViewHolder inflates it
     * directly.
     */
    public interface DataProvider {
        List<?> getPosts();

        int getItemLayout(ViewGroup parent, int viewType);

        <T> void bindItem(RecyclerViewHolder holder, int position, T item);
    }

    private DataProvider provider;

    public RecyclerAdapter(DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent for its layout params without being attached;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(provider.getItemLayout(parent, viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The list is fetched fresh here and in getItemCount, so a provider whose list changes is
        // seen after a notify call.
        provider.bindItem(holder, position, provider.getPosts().get(position));
    }

    @Override
    public int getItemCount() {
        return provider.getPosts().size();
    }
}
