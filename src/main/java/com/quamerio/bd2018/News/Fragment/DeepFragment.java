/*
 * Shows one article feed in a pull-to-refresh list that fetches more pages on scroll. onCreateView
 * builds the list, a load-more footer and the listeners, then calls loadData. The answer reaches
 * onResponse, which parses it with Gson into league and installs a new LeagueAdapter on the UI
 * thread. The next field of the last parsed page drives loadMore, which appends the following page
 * to the same articles list and refreshes the adapter. Tapping a row starts WebViewActivity with
 * that article's url as the extra named url.
 */
package com.quamerio.bd2018.News.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quamerio.bd2018.R;
import com.quamerio.bd2018.News.Activity.WebViewActivity;
import com.quamerio.bd2018.News.Bean.League;
import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.News.adapter.LeagueAdapter;

import java.util.List;

public class DeepFragment extends Fragment implements Response.ErrorListener, Response.Listener {
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private View footerView;
	private boolean loadingMore;
	 /**
	  * Backing list shared with the adapter; loadMore appends to it in place, so
	  * notifyDataSetChanged shows the new rows.
	  */
	 private List<League.Articles> articles;
	 private LeagueAdapter adapter;
	 /**
	  * Last parsed page; its next field is the address loadMore asks for.
	  */
	 private League league;

	/**
	 * The raw Response.Listener type passes an Object, but the StringRequest queued by loadData
	 * delivers the body as a String, so the cast holds.
	 */
	@Override
	public void onResponse(Object response) {
		parseLeague((String) response);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = Utils.inflate(R.layout.fragment_only_listview);
		listView = view.findViewById(R.id.lv_collection);
		footerView = Utils.inflate(R.layout.list_item_load_more);
		listView.addFooterView(footerView, null, false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Utils.getContext(),
						WebViewActivity.class);
				// With no header view, the list position equals the index in articles.
				intent.putExtra("url", articles.get(position).url);
				startActivity(intent);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The footer sits right after the last article
				if (scrollState == SCROLL_STATE_IDLE
						&& listView.getLastVisiblePosition() == articles.size()
						&& !loadingMore) {
					loadMore(league);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		refreshLayout = view.findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData();
			}
		});
		loadData();
		return view;
	}

	public void loadData() {
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		queue.add(new StringRequest(Utils.url("https://api.dongqiudi.com/app/tabs/android/55.json"),
				this, this));
	}
	public void parseLeague(String response) {
		Gson gson = new Gson();
		// Parsing happens before the activity check, so league is updated even when the result is
		// then dropped.
		league = gson.fromJson(response, League.class);
		// An answer that comes after the fragment has left its activity is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A refresh replaces both the list and the adapter, discarding any pages appended
				// by loadMore.
				articles = league.articles;
				adapter = new LeagueAdapter(articles);
				listView.setAdapter(adapter);
				refreshLayout.setRefreshing(false);
			}
		});
	}
	 
	@Override
	public void onErrorResponse(VolleyError error) {
		refreshLayout.setRefreshing(false);
		Toast.makeText(Utils.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
	}
	public void loadMore(League league) {
		// The flag blocks repeat page requests while one is in flight. Success and failure both
		// clear it, so a failed page can be asked for again.
		loadingMore = true;
		footerView.setVisibility(View.VISIBLE);
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		// Each success replaces league, so the next scroll to the footer asks for the page after
		// this one.
		queue.add(new StringRequest(league.next,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
						DeepFragment.this.league = gson.fromJson(response,
								League.class);
						articles.addAll(DeepFragment.this.league.articles);
						adapter.notifyDataSetChanged();
						loadingMore = false;
						footerView.setVisibility(View.GONE);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A later scroll to the footer asks for the page again.
						loadingMore = false;
						footerView.setVisibility(View.GONE);
					}
				}));
	}
}
