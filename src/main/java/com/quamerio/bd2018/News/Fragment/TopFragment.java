/*
 * Shows a list whose header holds a banner pager with a title and one dot per recommend, followed
 * by article rows and a load-more footer. onCreateView builds the views and listeners, starts
 * loadData, and starts a Handler loop that moves the banner one page every three seconds;
 * onDestroyView ends that loop. parseTop filters the parsed articles and recommends, then on the
 * UI thread sets both adapters, the first title and fresh dots. loadMore follows the address in
 * top.next and appends the filtered articles. A swipe refresh rebuilds everything from the first
 * page.
 */
package com.quamerio.bd2018.News.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quamerio.bd2018.R;
import com.quamerio.bd2018.News.Activity.WebViewActivity;
import com.quamerio.bd2018.News.Bean.Top;
import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.News.adapter.RecommendPagerAdapter;
import com.quamerio.bd2018.News.adapter.TopAdapter;

import java.util.Iterator;
import java.util.List;

public class TopFragment extends Fragment implements Response.ErrorListener, Response.Listener {
	private ListView listView;
	private TopAdapter adapter;
	private View footerView;
	private boolean loadingMore;
	private SwipeRefreshLayout refreshLayout;
	private ViewPager viewPager;
	private TextView titleView;
	private LinearLayout dotContainer;
	private RecommendPagerAdapter pagerAdapter;
	private List<Top.Articles> articles;
	private List<Top.Recommend> recommends;
	/**
	 * Latest parsed page; loadMore reads its next field.
	 */
	private Top top;
	// Advances the banner every three seconds while autoScroll is set
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The page index only grows; onPageSelected maps it to a recommend by position modulo
			// recommends.size(). For example, with 4 recommends, page 6 shows the title and dot of
			// index 2.
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			if (autoScroll) {
				// onDestroyView clears autoScroll and removes the queued message, ending the chain.
				handler.sendEmptyMessageDelayed(0, 3000);
			}
		}
	};
	private boolean autoScroll;

	@Override
	public void onResponse(Object response) {
		parseTop((String) response);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = Utils.inflate(R.layout.fragment_only_listview);
		// Auto scroll is turned back on whenever the view is rebuilt, after onDestroyView() has turned it off.
		autoScroll = true;
		listView = view.findViewById(R.id.lv_collection);
		View headerView = Utils.inflate(R.layout.list_item_headerview);
		// The header shifts every row by one: with 20 articles, the rows take positions 1 to 20
		// and the footer takes 21.
		listView.addHeaderView(headerView, null, false);
		viewPager = headerView.findViewById(R.id.view_pager);
		titleView = headerView.findViewById(R.id.title);
		dotContainer = headerView.findViewById(R.id.dot_container);
		footerView = Utils.inflate(R.layout.list_item_load_more);
		footerView.setClickable(false);
		listView.addFooterView(footerView, null, false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Utils.getContext(),
						WebViewActivity.class);
				// Position 0 is the header
				intent.putExtra("url", articles.get(position - 1).url);
				startActivity(intent);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The footer sits after the header and all articles
				if (scrollState == SCROLL_STATE_IDLE
						&& listView.getLastVisiblePosition() == articles.size() + 1
						&& !loadingMore) {
					loadMore(top);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// For example, position 7 with 3 recommends gives index 1, which sets the second
				// title and lights the second dot.
				int index = position % recommends.size();
				titleView.setText(recommends.get(index).title);
				// All dots are disabled first, so only the dot at index stays enabled.
				for (int i = 0; i < dotContainer.getChildCount(); i++) {
					dotContainer.getChildAt(i).setEnabled(false);
				}
				dotContainer.getChildAt(index).setEnabled(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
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
		// The first tick is scheduled here; each handled message queues the next one while
		// autoScroll holds.
		handler.sendEmptyMessageDelayed(0, 3000);
		return view;
	}

	public void loadData() {
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		queue.add(new StringRequest(Utils.url("https://api.dongqiudi.com/app/tabs/android/1.json"),
				this, this));
	}
	public void parseTop(String response) {
		Gson gson = new Gson();
		// Parsing comes before the activity check, so top changes even if the result is then
		// dropped.
		top = gson.fromJson(response, Top.class);
		// An answer that comes after the fragment has left its activity is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 设置数据
				articles = filterArticles(top.articles);
				recommends = filterRecommends(top.recommend);
				// A new pager adapter is made for each load, so a refresh replaces the banner
				// contents.
				pagerAdapter = new RecommendPagerAdapter(recommends);
				viewPager.setAdapter(pagerAdapter);

				// Filtering may leave no recommends: then the title is blank and there are no dots.
				titleView.setText(recommends.isEmpty() ? "" : recommends.get(0).title);
				adapter = new TopAdapter(articles);
				listView.setAdapter(adapter);
				// addDots clears any dots from an earlier load and adds one disabled dot per
				// recommend; only the first is then enabled.
				addDots(recommends);
				if (!recommends.isEmpty()) {
					dotContainer.getChildAt(0).setEnabled(true);
				}
				refreshLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		refreshLayout.setRefreshing(false);
		Toast.makeText(Utils.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
	}
	public void loadMore(Top top) {
		// The flag is set before the request, so scroll events during the fetch do not queue a
		// second page.
		loadingMore = true;
		footerView.setVisibility(View.VISIBLE);
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		// top.next comes from the latest page, so each success moves the next scroll one page
		// further.
		queue.add(new StringRequest(top.next,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
						TopFragment.this.top = gson.fromJson(response,
								Top.class);
						// Only articles are appended; recommends from later pages are ignored, and
						// the banner keeps the first page's items.
						articles.addAll(filterArticles(TopFragment.this.top.articles));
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This stops the banner loop at once: the queued message is removed, so a quick return
		// leaves only the loop that onCreateView starts.
		autoScroll = false;
		handler.removeMessages(0);
	}
	// Drops entries without a web link as well as promotion and gear entries
	private List<Top.Articles> filterArticles(List<Top.Articles> list) {
		// Same rules as the league list: an entry is removed if its url lacks http or if it
		// carries either of the two labels; null labels stay.
		Iterator<Top.Articles> iterator = list.iterator();
		while (iterator.hasNext()) {
			Top.Articles article = iterator.next();
			if (article.url.contains("http") == false) {
				iterator.remove();
			} else {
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
	private List<Top.Recommend> filterRecommends(List<Top.Recommend> list) {
		// Applies the article rules to the banner entries, so the dot count and the modulo in
		// onPageSelected use the filtered size.
		Iterator<Top.Recommend> iterator = list.iterator();
		while (iterator.hasNext()) {
			Top.Recommend recommend = iterator.next();
			if (recommend.url.contains("http") == false) {
				iterator.remove();
			} else {
				if (recommend.label != null && recommend.label.equals("推广")) {
					iterator.remove();
				} else if (recommend.label != null
						&& recommend.label.equals("装备")) {
					iterator.remove();
				}
			}
		}
		return list;
	}
	/**
	 * Builds one 13 by 13 pixel dot per recommend, each 10 pixels from the one before, with no
	 * margin before the first; zero recommends leave the container empty.
	 */
	private void addDots(List<Top.Recommend> recommends) {
		if (dotContainer.getChildCount() != 0) {
			dotContainer.removeAllViews();
		}
		int size = recommends.size();
		for (int i = 0; i < size; i++) {
			View view = new View(Utils.getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					13, 13);
			if (i != 0) {
				layoutParams.leftMargin = 10;
			}
			view.setLayoutParams(layoutParams);
			view.setBackgroundResource(R.drawable.viewpager_dot_selector);
			// Dots start disabled; parseTop enables the first, and onPageSelected moves the
			// enabled one.
			view.setEnabled(false);
			dotContainer.addView(view);
		}

	}
}
