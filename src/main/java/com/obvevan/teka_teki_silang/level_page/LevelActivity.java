/*
 * Builds a level-selection screen from an intent's level range and shows a banner ad. onCreate
 * reads the range, splits it into one or two tabs, and links the ViewPager and TabLayout both ways
 * so swiping and tapping stay in step. Ads are initialized on a background thread.
 * AdsInitializationListener then calls setupAdContainer, which returns to the UI thread and defers
 * the banner load until the container has been laid out. adView stays null until that load runs,
 * and onDestroy releases it.
 */
package com.obvevan.teka_teki_silang.level_page;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvevan.teka_teki_silang.BaseActivity;
import com.obvevan.teka_teki_silang.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import app.util.AppHelper;
import app.levels.LevelPagerAdapter;
import app.levels.LevelTab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LevelActivity extends BaseActivity {

    private LevelPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private FrameLayout adContainer;
    private AdView adView;
    private List<LevelTab> levelTabs = new ArrayList<>();
    /**
     * One row of two tab titles per level group; the NUMBER extra picks the row, so it must be 0
     * to 6.
     */
    private String[][] levelNames = {
            { "Level H", "Level N" },
            { "Level C", "Level R" },
            { "Level K", "Level D" },
            { "Level T", "Level S" },
            { "Level W", "Level L" },
            { "Level M", "Level G" },
            { "Level B", "Level T" }
    };

    /**
     * Converts the container width from pixels to dp, because adaptive banner sizes take dp; for
     * example, 1080 px at density 3.0 gives 360.
     */
    private AdSize createAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int)(adWidthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void initializeAdsAsync() {
        new Thread(() -> initializeMobileAds()).start();
    }

    private void loadLevelTabs() {
        Intent intent  = getIntent();
        int levelIndex = intent.getIntExtra("NUMBER", 1);
        int start = intent.getIntExtra("START", 1);
        int end = intent.getIntExtra("END", 100);
        // With START 1 and END 100 the gap is 99, giving tabs 1–50 and 51–100; with END 51 the gap
        // is 50, so one tab covers 1–51.
        int gap = end - start;
        if (gap > 50) {
            levelTabs.add(new LevelTab(levelNames[levelIndex][0], 1, start, start + 50 - 1));
            levelTabs.add(new LevelTab(levelNames[levelIndex][1], 2, start + 50, end));
        } else {
            levelTabs.add(new LevelTab(levelNames[levelIndex][0], 1, start, end));
        }
    }

    private void setupTabs() {
        // levelTabs must already be filled, because the adapter is given this list.
        pagerAdapter = new LevelPagerAdapter(getSupportFragmentManager(), levelTabs);

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout)findViewById(R.id.tabs);
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);

        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Tabs are added in list order, so tab positions match pager page indexes.
        Iterator<LevelTab> iterator = levelTabs.iterator();

        while(iterator.hasNext()) {
            LevelTab tab = iterator.next();
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(tab.getTitle());
            newTab.setCustomView(R.layout.custom_tab_item);
            View v = newTab.getCustomView();
            TextView tabItem = (TextView)v.findViewById(R.id.tab);
            tabItem.setText(tab.getTitle());
            tabLayout.addTab(newTab);
        }

    }

    private void initializeMobileAds() {
        // initializeMobileAds runs on the thread started by initializeAdsAsync, and the listener's
        // callback leads back to setupAdContainer.
        MobileAds.initialize(this, new AdsInitializationListener(this));
    }

    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId( getString(R.string.banner_level_page_ad_unit_id));
        // Clearing the container first keeps repeat calls from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        adView.loadAd(adRequest);
    }

    final void setupAdContainer() {
        // The callback may arrive off the UI thread, and view lookups and changes must run on it.
        runOnUiThread(new Runnable() {
            public void run() {
                adContainer = (FrameLayout)findViewById(R.id.ad_view_container);
                // Posting delays loadBannerAd until after pending layout, so the container width
                // is more likely to be known.
                adContainer.post(new Runnable() {
                    public void run() {
                        loadBannerAd();
                    }
                });
            }
        });
    }

    public void selectPage(int page) {
        if (viewPager != null)
        {
            // Only pages 0 and 1 can exist, so any higher page closes the activity instead;
            // nothing happens before setupTabs has set viewPager.
            if (page < 2) {
                viewPager.setCurrentItem(page);
            } else
            {
                finish();
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        AppHelper.loadScreenMetrics(this);
        // BaseActivity
        setThemeBackground(R.id.id_level_page, themeIndex = getThemeIndex());

        loadLevelTabs();
        setupTabs();
        initializeAdsAsync();
    }

    @Override
    protected void onDestroy() {
        // adView is null until ads have initialized and the banner load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
