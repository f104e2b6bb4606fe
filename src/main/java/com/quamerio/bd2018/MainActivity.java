/*
 * Builds the launcher screen: four fragments in a ViewPager with a TabLayout above it. The tab
 * labels come from the pager adapter's getPageTitle, so the two lists below are matched by index.
 */
package com.quamerio.bd2018;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.quamerio.bd2018.Color.Fragment.ColorFragment;
import com.quamerio.bd2018.Color.adapter.TabFragmentAdapter;
import com.quamerio.bd2018.Login.Fragment.LoginFragment;
import com.quamerio.bd2018.News.Fragment.NewsFragment;
import com.quamerio.bd2018.Post.Fragment.PostFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the four tabs News, Topics, Posts and Mine.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<Fragment> fragments = Arrays.<Fragment>asList(new NewsFragment(), new ColorFragment(),
                new PostFragment(), new LoginFragment());
        // This order must match the fragment list above, entry for entry, because
        // TabFragmentAdapter pairs the two lists by index.
        List<String> titles = Arrays.asList("资讯", "话题", "热帖", "我的");
        ViewPager viewPager = findViewById(R.id.main_viewpager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);
    }
}
