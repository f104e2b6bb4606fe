/*
 * Shared body of the league tab fragments: each subclass only supplies loadData, which queues a
 * request with this fragment as both listeners. The answer is parsed with Gson, filtered by
 * filterArticles and shown through a LeaguePicturesAdapter. Scrolling to the footer calls
 * loadMore, which fetches the page named by the last parsed next field and appends its filtered
 * entries. A swipe to refresh reruns loadData and rebuilds the list from the first page. Tapping a
 * row opens its url in WebViewActivity.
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
import com.quamerio.bd2018.News.adapter.LeaguePicturesAdapter;

import java.util.Iterator;
import java.util.List;

public abstract class HomeBaseFragment extends Fragment implements Response.ErrorListener, Response.Listener {
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	 private List<League.Articles> articles;
	 private LeaguePicturesAdapter adapter;
	 /**
	  * Most recent page, set by either parseLeague or loadMore; its next field names the page to
	  * fetch next.
	  */
	 private League league;
	private boolean loadingMore;
	private View footerView;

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
		footerView.setClickable(false);
		listView.addFooterView(footerView, null, false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Utils.getContext(),
						WebViewActivity.class);
				// No header precedes the rows, so position indexes articles directly.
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

	/**
	 * Subclasses must queue a request whose listeners are this fragment, so the answer reaches
	 * parseLeague or onErrorResponse.
	 */
	public abstract void loadData();

	public void parseLeague(String response) {
		Gson gson = new Gson();
		league = gson.fromJson(response, League.class);
		// An answer that comes after the fragment has left its activity is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// filterArticles edits league.articles in place and returns the same list, so
				// articles and league.articles are one object here.
				articles = filterArticles(league.articles);
				adapter = new LeaguePicturesAdapter(articles);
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
		// This blocks repeat page requests while one is in flight; success and failure clear it.
		loadingMore = true;
		footerView.setVisibility(View.VISIBLE);
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		queue.add(new StringRequest(league.next,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
						HomeBaseFragment.this.league = gson.fromJson(response,
								League.class);
						// The new page is filtered before it is appended, so a page whose entries
						// are all dropped adds nothing, and the footer check uses the smaller
						// size.
						articles.addAll(filterArticles(HomeBaseFragment.this.league.articles));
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

	// Drops entries without a web link as well as promotion and gear entries
	private List<League.Articles> filterArticles(List<League.Articles> list) {
		// Iterator.remove lets entries be dropped while walking the list without a
		// ConcurrentModificationException.
		Iterator<League.Articles> iterator = list.iterator();
		while (iterator.hasNext()) {
			League.Articles article = iterator.next();
			// An entry whose url lacks the text http is removed whatever its label; for example, a
			// url starting with https stays, since it contains http.
			if (article.url.contains("http") == false) {
				iterator.remove();
			} else {
				// A null label keeps the entry; only the two exact label values are removed.
				if (article.label != null && article.label.equals("推广")) {
					iterator.remove();
				} else if (article.label != null
						&& article.label.equals("装备")) {
					iterator.remove();
				}
			}
		}
		return list;
	}
}
