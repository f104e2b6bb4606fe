/*
 * Builds a screen of eight tappable tiles, each showing a random topic count, above a tab strip
 * that drives a pager of four child fragments. onCreateView inflates fragment_color, lets
 * ButterKnife fill the mRl and mTv fields and wire the tile clicks, looks up the tab layout and
 * pager by hand, rolls the counts, and then calls setupViewPager, which needs those two views
 * already found. A tile tap reaches onViewClicked, which starts one activity per tile.
 * onDestroyView releases the bindings, so the bound fields are null until the view is created
 * again.
 */
package com.quamerio.bd2018.Color.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamerio.bd2018.Color.Activity.CheckActivity;
import com.quamerio.bd2018.Color.Activity.DishActivity;
import com.quamerio.bd2018.Color.Activity.EnglishActivity;
import com.quamerio.bd2018.Color.Activity.GermanActivity;
import com.quamerio.bd2018.Color.Activity.LaligaActivity;
import com.quamerio.bd2018.Color.Activity.RecommendActivity;
import com.quamerio.bd2018.Color.Activity.SerieActivity;
import com.quamerio.bd2018.Color.Activity.WorldActivity;
import com.quamerio.bd2018.Color.adapter.TabFragmentAdapter;
import com.quamerio.bd2018.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorFragment extends Fragment {

    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.rl_4)
    RelativeLayout mRl4;
    @BindView(R.id.rl_5)
    RelativeLayout mRl5;
    @BindView(R.id.rl_6)
    RelativeLayout mRl6;
    @BindView(R.id.rl_7)
    RelativeLayout mRl7;
    @BindView(R.id.rl_8)
    RelativeLayout mRl8;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.tv_7)
    TextView mTv7;
    @BindView(R.id.tv_8)
    TextView mTv8;
    /**
     * Kept only so onCreateView can return it; the bound fields and the tab views are all looked
     * up inside this tree.
     */
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Replaced with a new adapter, along with new child fragments and lists, every time
     * setupViewPager runs, that is, on every view creation.
     */
    private TabFragmentAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private RankFragment rankFragment;
    private ScorerFragment scorerFragment;
    private AssistFragment assistFragment;
    private SizuFragment sizuFragment;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView(). The bound views are only
     * valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Inclusive bounds for the random counts, set in onCreateView to 3 and 30 before any count is
     * drawn.
     */
    int minCount;
    int maxCount;
    /**
     * Per-tile counts for tiles 1 to 8. They are rolled again each time the view is created and
     * are not saved, so a recreated view shows new numbers.
     */
    int topicCount1;
    int topicCount2;
    int topicCount3;
    int topicCount4;
    int topicCount5;
    int topicCount6;
    int topicCount7;
    int topicCount8;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_color, container, false);
        // Binding has to come before the setText calls below; until then mTv1 to mTv8 are null.
        unbinder = ButterKnife.bind(this, rootView);
        // These two views are not @BindView fields, so unbind() does not clear them and they keep
        // pointing at the last inflated tree.
        tabLayout = rootView.findViewById(R.id.account_tab_layout);
        viewPager = rootView.findViewById(R.id.account_viewpager);
//随机话题
        minCount = 3;
        maxCount = 30;
        // Unseeded, so each view creation gives an independent set of eight counts.
        Random random = new Random();
        // nextInt(28) gives 0..27 evenly, so adding 3 gives 3..30.
        topicCount1 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        // Each count is drawn on its own, so two tiles can show the same value.
        topicCount2 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount3 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount4 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount5 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount6 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount7 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        topicCount8 = random.nextInt(maxCount - minCount + 1 ) + minCount;
        // Each label is the fixed prefix followed by the count; for example, a count of 17 shows
        // the prefix and then 17.
        mTv1.setText("今日话题:"+topicCount1);
        mTv2.setText("今日话题:"+topicCount2);
        mTv3.setText("今日话题:"+topicCount3);
        mTv4.setText("今日话题:"+topicCount4);
        mTv5.setText("今日话题:"+topicCount5);
        mTv6.setText("今日话题:"+topicCount6);
        mTv7.setText("今日话题:"+topicCount7);
        mTv8.setText("今日话题:"+topicCount8);
        // Must run after the findViewById calls above, because setupViewPager dereferences
        // tabLayout and viewPager.
        setupViewPager();
        return rootView;
    }

    public void setupViewPager(){
        // New child fragment instances are made on each call, so page state is not carried over
        // from a previous view.
        rankFragment = new RankFragment();
        scorerFragment = new ScorerFragment();
        assistFragment = new AssistFragment();
        sizuFragment = new SizuFragment();
        // fragments and tabTitles are filled in the same order, four entries each, so index i in
        // one list lines up with index i in the other when both go to the adapter.
        fragments = new ArrayList<Fragment>();
        fragments.add(rankFragment);
        fragments.add(scorerFragment);
        fragments.add(assistFragment);
        fragments.add(sizuFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("A组");
        tabTitles.add("B组");
        tabTitles.add("C组");
        tabTitles.add("D组");
        // Fixed mode shares the strip's width among all tabs instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        // The child manager ties the page fragments to this fragment, so they are torn down with
        // it rather than with the host activity.
        FragmentManager manager = getChildFragmentManager();

        pagerAdapter  = new TabFragmentAdapter(manager, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The limit counts pages kept on each side of the current one. With four pages the
        // farthest is three away, so once created every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        // Links the strip to the pager, so tapping a tab changes the page and swiping changes the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the mRl and mTv fields are null and the tile listeners are gone. A
        // second call on the same Unbinder throws IllegalStateException, and the next onCreateView
        // makes a fresh Unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8})
    public void onViewClicked(View view) {
        // Each of the eight bound ids has its own case; any other id falls through and nothing
        // starts.
        switch (view.getId()) {
            case R.id.rl_1:
                // An explicit intent built from the fragment's current context, so this only works
                // while the fragment is attached.
                startActivity(new Intent(getContext(), WorldActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(getContext(), RecommendActivity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(getContext(), DishActivity.class));
                break;
            case R.id.rl_4:
                startActivity(new Intent(getContext(), LaligaActivity.class));
                break;
            case R.id.rl_5:
                startActivity(new Intent(getContext(), GermanActivity.class));
                break;
            case R.id.rl_6:
                startActivity(new Intent(getContext(), SerieActivity.class));
                break;
            case R.id.rl_7:
                startActivity(new Intent(getContext(), EnglishActivity.class));
                break;
            case R.id.rl_8:
                startActivity(new Intent(getContext(), CheckActivity.class));
                break;
        }
    }

}
