/*
 * Shows a two-tab level pager and a play button for the crossword game. onCreate builds the tab
 * list, hands it to LevelPagerAdapter, links the TabLayout and ViewPager in both directions, and
 * applies the stored colour theme. Each onResume reads the solve count from AppIdProvider and
 * relabels the play button, whose click opens MainActivity at that level. The continue view is
 * hidden on the first page and shown on the second, and the theme button cycles through
 * themeColors.
 */
package com.obvevan.teka_teki_silang;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import progress.AppIdProvider;
import app.levels.LevelPagerAdapter;
import app.levels.LevelTab;
import app.util.AppHelper;
import app.util.SoundPlayer;

public class MainActivityGame2 extends BaseActivity {

	private View continueView;
	private ViewPager viewPager;
	private LevelPagerAdapter tabAdapter;
	
	protected int minLevel=0;
	protected int maxLevel=0;
	/**
	 * Level sent to MainActivity: -1 until the first onResume, then the solve count capped at 660.
	 */
	private int level=-1;
	/**
	 * The level tabs shown by the pager, in tab order.
	 */
	private List<LevelTab> levelTabs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_game2);
		AppHelper.loadScreenMetrics(this);
		initTabItems();
		setupTabs();
		setupSoundButton(true);
		initAnalytics();
		// The assignment inside the call stores the saved theme index in themeIndex first, so the
		// next line colours the continue view with the same index.
		setThemeBackground(R.id.id_bg, themeIndex = getThemeIndex());					//set color theme
		setViewColor(R.id.view_continue, themeIndex);
	}
	
    /**
     * Keeps the continue view's visibility in step with the page: hidden on page 0 and visible on
     * page 1; any other index leaves it as it was.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            switch (index) {
                case 0:
                	continueView.setVisibility(View.GONE);
                    break;

                case 1:
                	continueView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

	/**
	 * Must run before setupTabs, which passes this list to the adapter and creates one tab per
	 * entry in the same order.
	 */
	private void initTabItems() {
		levelTabs.add(new LevelTab("Open", 0, 10001, 10101));
		levelTabs.add(new LevelTab("Levels", 0, 1, 100));		
	}
	
    private void setupTabs() {
    	tabAdapter = new LevelPagerAdapter(getSupportFragmentManager(), levelTabs);

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(tabAdapter);
        
        TabLayout tabLayout = findViewById(R.id.tabs);
        // These two listeners link the widgets both ways: picking a tab moves the pager, and
        // swiping the pager moves the tab indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Iterate over all tabs and set the custom view
        for (LevelTab levelTab : levelTabs) {
        	TabLayout.Tab tab = tabLayout.newTab();
        	tab.setText(levelTab.getTitle());
        	// With a custom view the tab shows that layout, so the title must also be written into
        	// the layout's TextView below.
        	tab.setCustomView(R.layout.custom_tab_item_2);
        	TextView name = (TextView) tab.getCustomView().findViewById(R.id.tab);
    		name.setText(levelTab.getTitle());
        	tabLayout.addTab(tab);
        }
        
        setupMenuButton();
        continueView = findViewById(R.id.view_continue);
        continueView.setVisibility(View.GONE);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so the button reflects levels solved in MainActivity
        // before the user came back.
        refreshLevelButton();
    }

	private void refreshLevelButton() {
		AppIdProvider aip = new AppIdProvider(this, R.string.tts_app_id);
		int levelId = aip.getSolveCount(this);
		showLevelButton(levelId);
    }

    private void showLevelButton(int levelId) {
    	level=levelId;
		// Cap at 660: a solve count of 700 opens level 660.
		if(level>660) level=660;
		Button playButton = (Button) findViewById(R.id.btn_play);
		playButton.setVisibility(View.VISIBLE);
		// Levels below 10 get a leading zero, so 7 becomes "07" while 12 stays "12".
		String levelLabel = getString(R.string.tts_title_level, level>9 ? String.valueOf(level) : "0"+String.valueOf(level));
		// Labels the button "Play" for level 0 or 1 and "Continue" above that, with the level
		// label in green.
		String html = (level > 1 ? "Continue" : "Play") + " : <font color='#109426'>" + levelLabel + "</font>";
		// Android N (API 24) added the flags overload of Html.fromHtml; older versions use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			playButton.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
		} else {
			playButton.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
		}
		playButton.setOnClickListener(v -> onPlayClick(v));
    }

	private void onPlayClick(View v) {
		SoundPlayer.playSound(R.raw.click1, getApplicationContext());
		openGame();
	}

	private void onColorClick(View v) {
		SoundPlayer.playSound(R.raw.click5, getApplicationContext());
        cycleTheme();
	}
	
	/**
	 * Passes the title, the capped level and the file name to MainActivity as extras.
	 */
	private void openGame() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("GAME_TITLE", "TTS");			//kirim judul
		intent.putExtra("GAME_NUMBER", level);					//kirim level yg mau dimainkan
		intent.putExtra("GAME_FILENAME", "ga.kanggo");
		startActivity(intent);
	}
	
	private void setupMenuButton() {
    	TextView themeColorButton = findViewById(R.id.btnColor);
		themeColorButton.setOnClickListener(v -> onColorClick(v));
		
		final ImageView topLeftMenuView = (ImageView) findViewById(R.id.topLeftMenu);
        topLeftMenuView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            SoundPlayer.playSound(R.raw.click5, getApplicationContext());
	            PopupMenu popup = new PopupMenu(MainActivityGame2.this, topLeftMenuView);
	            //Inflating the Popup using xml file
	            popup.getMenuInflater().inflate(R.menu.topleftmenu, popup.getMenu());
	            //registering popup with OnMenuItemClickListener
	            popup.setOnMenuItemClickListener(item -> {
	                onTopMenuItemSelected(item);
	                return true;
	            });
	            popup.show(); //showing popup menu
	        }
		});		

    }

	private void onTopMenuItemSelected(MenuItem item) {
        // Only the info, rate and share items act; any other id passes through with no effect.
        switch (item.getItemId()) {
        case R.id.tlm_info:
        	AppHelper.showAboutDialog(this, createGradientDrawable());
        	break;
        case R.id.tlm_rate:
        	AppHelper.openPlayStore(this, "com.obvevan.teka_teki_silang");
        	break;
        case R.id.tlm_share:
        	AppHelper.shareApp(this);
        	break;
        }
	}

	private void cycleTheme() {
        // Wraps to the first theme after the last one: with five colours, index 4 becomes 5, which
        // is not below 5, so it resets to 0.
        if (++themeIndex >= themeColors.length) {
        	themeIndex = 0;
        }
        setThemeBackground(R.id.id_bg, themeIndex);
        setViewColor(R.id.view_continue, themeIndex);
        setThemeIndex(themeIndex);
	}

}
