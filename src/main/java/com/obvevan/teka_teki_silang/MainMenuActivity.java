/*
 * Runs the main menu: it wires the menu buttons, routes the back key to an exit dialog and manages
 * two ads. onCreate starts Mobile Ads initialization on a worker thread. InitializationListener
 * then calls onAdsInitialized, which sets the request configuration on the UI thread and loads a
 * native ad for the exit dialog and a rewarded ad for earning hints. Each onResume first runs
 * checkSavedGame, which may rewrite the stored solve count, and only then does refreshButtons read
 * that count to set up the continue, rate and hint buttons.
 */
package com.obvevan.teka_teki_silang;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import progress.AppIdProvider;
import dialogs.HintDialog;
import app.puzzle.HintCounter;
import nativetemplates.NativeTemplateStyle;
import app.util.AppHelper;
import app.util.HashUtils;

import com.obvevan.teka_teki_silang.game_mode_select.GameModeSelectActivity;
import com.obvevan.teka_teki_silang.native_ads.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MainMenuActivity extends BaseActivity {
	
	  /**
	   * Native ad for the exit dialog: null until a load succeeds and again after a cancel uses it
	   * up; destroyed in onDestroy.
	   */
	  private NativeAd nativeAd;
	  private Button moreAppsButton;
	  /**
	   * Rewarded ad ready to show, or null when none is loaded; each one is shown once, then
	   * cleared and replaced.
	   */
	  private RewardedAd rewardedAd;
	  /**
	   * Created in setupHintButton only once the solve count passes 9; showHintDialog and the
	   * reward listener rely on it, and both are reached only through the hint button, which
	   * becomes visible at the same time.
	   */
	  private HintCounter hintCounter;
	  /**
	   * Solve count capped at 660, which the continue button sends to MainActivity; -1 until the
	   * first resume.
	   */
	  private int level=-1;
	  private TextView rateButton;

    private void onPlayClick() {
      logMenuClick("click_play_btn");
      playSound(R.raw.click1);
      Intent intent = new Intent(this, GameModeSelectActivity.class);
      startActivity(intent);
    }

  private void onInfoClick() {
    logMenuClick("click_info_btn");
    playSound(R.raw.click1);
    AppHelper.showAboutDialog(this, createGradientDrawable());
  }

  private void startAdsInit() {
    // Initialize the Google Mobile Ads SDK on a background thread.
    new Thread(() -> initializeAds()).start();
  }

  /**
   * Posts its work with runOnUiThread, so the ad setup runs on the main thread whatever thread the
   * SDK calls back on.
   */
  final void onAdsInitialized() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Set the ads' test device ids.
        List<String> testDeviceIds = Arrays.asList("F88B2D0ACF64097197B9F8DC6431A39B","BE6C61DBB2DE74875BA88B18523E86E2");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is set before the first ad requests below, so those requests use it.
        MobileAds.setRequestConfiguration(configuration);

        loadNativeAd();
        preloadRewardedAd();
      }
    });
	  }

    /**
     * One read of the solve count drives three buttons: continue and rate appear above 3, and the
     * hint button above 9.
     */
    private void refreshButtons() {
      AppIdProvider aip = new AppIdProvider(this, R.string.tts_app_id);
      int levelId = aip.getSolveCount(this);
      setupContinueButton(levelId);
      setRateVisibility(levelId);
      setupHintButton(levelId);
    }

  private void setupContinueButton(int levelId) {
    level = levelId;
    if(level>660) level=660;
    // At level 3 or below, the button's visibility is left as the layout sets it; nothing here
    // hides it again.
    if(level>3) {
      Button continueButton = (Button) findViewById(R.id.btnContinue);
      continueButton.setVisibility(View.VISIBLE);
      // A count of 700 is capped to 660 and shown as "TTS 660"; a count of 5 shows "TTS 05".
      String levelLabel = "TTS " + (level>9 ? String.valueOf(level) : "0"+String.valueOf(level));
      String html = "" + "Lanjut" + " : <font color='#109426'>" + levelLabel + "</font>";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        continueButton.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
      } else {
        continueButton.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
      }
      continueButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onContinueClick();
        }
      });
    }
  }

    private void setupHintButton(int levelId) {
      Button hintButton = (Button) findViewById(R.id.btnMoreHint);
      if (levelId > 9) {
        // The counter's key is HashUtils.sha1 of the app id string's bytes, so each resume
        // rebuilds a counter with the same key.
        String key = HashUtils.sha1(getString(R.string.tts_app_id).getBytes());
        hintCounter = new HintCounter(this, key);
        hintButton.setVisibility(View.VISIBLE);
        hintButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showHintDialog();
          }
        });
      } else {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the rate
        // button.
        hintButton.setVisibility(View.INVISIBLE);
      }
    }

    private void preloadRewardedAd() {
      loadRewardedAd();
    }

	  private void bindClickListeners() {
	    Button playButton = (Button) findViewById(R.id.btnPlay);
	    playButton.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        onPlayClick();
	      }
	    });
	
		// Stored in a field because setRateVisibility changes it on each resume;
		// bindClickListeners runs in onCreate, before the first onResume.
		rateButton = (TextView) findViewById(R.id.btnRate);
	    rateButton.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        logMenuClick("click_rate_app_btn");
		      AppHelper.openPlayStore(MainMenuActivity.this, "com.obvevan.teka_teki_silang");
	      }
	    });      	

        moreAppsButton = (Button) findViewById(R.id.btnAppOther2);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            logMenuClick("click_app_lainnya");
            AppHelper.showOtherAppsDialog(MainMenuActivity.this, createGradientDrawable());
          }
        });
        
	    Button shareButton = (Button) findViewById(R.id.btnShare);
	    shareButton.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        onShareClick();
	      }
	    });

	    Button infoButton = (Button) findViewById(R.id.btnInfo);
	    infoButton.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        onInfoClick();
	      }
	    });

		  Button themeButton = (Button) findViewById(R.id.btnThemeColor);
		  themeButton.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  onThemeClick();
			  }
		  });

	  }

    private void initializeAds() {
      MobileAds.initialize(this, new InitializationListener(this));
    }

    private void loadNativeAd() {
      String ad_id = getString(R.string.native_ads_dialog_exit_confirm);
      AdLoader adLoader = new AdLoader.Builder(this, ad_id)
              .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                // OnLoadedListener implementation.
                @Override
                public void onNativeAdLoaded(NativeAd newNativeAd) {
                    // An ad that arrives after the activity is destroyed is released at once,
                    // because onDestroy has already run and would not free it.
                    if (isDestroyed()) {
                      newNativeAd.destroy();
                      return;
                    }
                    nativeAd = newNativeAd;
                }
              })
              .withAdListener(new AdListener() {
                // A failed load leaves nativeAd as it was; if it is null, the exit dialog shows
                // without an ad.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
              })
              .build();

      adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadRewardedAd() {
	// Requests a new ad only when none is held, so repeated preload calls don't replace a loaded
	// one.
	if (rewardedAd == null) {
	  AdRequest adRequest = new AdRequest.Builder().build();
	  RewardedAd.load(
		  this,
		  getString(R.string.reward_ad_unit_id),
		  adRequest,
		  new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedAd ad) {
				rewardedAd = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Clearing the field on failure lets the next preloadRewardedAd call try again.
				rewardedAd = null;
			}
		  });
	}
    }
  
    private void checkSavedGame() {
      // Does nothing until AppIdProvider reports ready, and nothing when saved answers exist; only
      // otherwise is the solve count rebuilt from files.
      if (!AppIdProvider.isReady(this)) {
        return;
      }

      boolean resume = AppIdProvider.hasSavedAnswers(this);

      if(!resume) {
          File rootDir = getFilesDir();
          int lastSavedLevel=1;
          // find the last level with a saved answer file
          for(int x=1; x<300; x++){
              String filename = "user_answer_"+x+".txt";
              File file = new File(rootDir, filename);
              if(!file.exists()) break;
              lastSavedLevel = x;
          }
          // With no files, lastSavedLevel stays 1 and the game starts at level 2.
          int levelId = lastSavedLevel + 1;
          AppIdProvider aip = new AppIdProvider(this, R.string.tts_app_id);
          aip.setSolveCount(this, levelId);
      }
    }

  /**
   * Uses the same three extras as MainActivityGame2.openGame, with the capped level from
   * setupContinueButton.
   */
  private void onContinueClick() {
    logMenuClick("click_continue_btn");
    playSound(R.raw.click1);
    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra("GAME_TITLE", "TTS");			//kirim judul
    intent.putExtra("GAME_NUMBER", level);					//kirim level yg mau dimainkan
    intent.putExtra("GAME_FILENAME", "ga.kanggo");
    startActivity(intent);
  }


  /**
   * The click listner for the share button.
   */
	private void onShareClick() {
		logMenuClick("click_share_app_btn");
		playSound(R.raw.click1);
		AppHelper.shareApp(this);
	}	

    private void showExitDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      LayoutInflater inflater = getLayoutInflater();
      View dialogView = inflater.inflate(R.layout.dialog_exit_confirm, null);    
      Button exitButton = (Button) dialogView.findViewById(R.id.id_exit_pos_btm);
      Button cancelButton = (Button) dialogView.findViewById(R.id.id_exit_neg_btm);
      TextView textHeader = (TextView) dialogView.findViewById(R.id.id_exit_title);
      TextView textMsg= (TextView) dialogView.findViewById(R.id.id_exit_message);

		TemplateView templateView = dialogView.findViewById(R.id.my_template);
      // Hidden by default, so the dialog has no empty ad area when no native ad is loaded.
      templateView.setVisibility(View.GONE);
      if (nativeAd != null) {
        // Show the ad.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        templateView.setStyles(styles);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
      }
      textHeader.setText(R.string.exit_app_title_dlg);
      textMsg.setText(R.string.app_exit_confirm_msg);
      
      builder.setView(dialogView);
      final AlertDialog dialog = builder.create();
      // Touches outside are ignored; the dialog closes through its buttons or by being cancelled.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();

      exitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Sends the user to the home screen and finishes this activity; System.exit then ends
          // the whole process.
          Intent i = new Intent(Intent.ACTION_MAIN);
          i.addCategory(Intent.CATEGORY_HOME );
          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(i);
          finish();
          System.exit(0);
        }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Cancelling uses up the shown ad: it is destroyed and a fresh one is requested for the
          // next dialog, which shows no ad until that one has loaded.
          if(nativeAd != null){
            nativeAd.destroy();
            nativeAd = null;
          }
          loadNativeAd();
          dialog.cancel();
        }
      });   
      return;
    }

    private void showHintDialog() {
    logMenuClick("click_tambah_hint");
    HintDialog hintDialog = new HintDialog(this, new HintDialog.InfoDialogListener() {

    @Override
    public void onChoice(int id) {
      // Only choice 1 starts the rewarded ad; any other choice does nothing here.
      if (id == 1) {
        showRewardedHint();
      }
    }
    }, 0);

    hintDialog.setContent1(getString(R.string.add_hint));
    // Shows the current hint total read from hintCounter.
    hintDialog.setContent2("Hint : "+hintCounter.getCount());
    hintDialog.setContent3(getString(R.string.hint_info3));
    hintDialog.setBackButtonText(getString(R.string.show));
    hintDialog.setCancelButtonText(getString(R.string.Cancel));
    hintDialog.setContent2Color(0xFF044953);
    hintDialog.setSpaceBottom("",View.GONE);
    hintDialog.setBackground(createGradientDrawable());
    hintDialog.show();
  }

  private void setRateVisibility(int levelId) {
    // Shown only when the count is above 3; GONE also frees the button's space in the layout.
    rateButton.setVisibility(levelId>3 ? View.VISIBLE : View.GONE);
  }

    private void showRewardedHint() {
    // Without a loaded ad, the user only sees the load-failure toast.
    if (rewardedAd == null) {
      Toast.makeText(MainMenuActivity.this, R.string.ads_failed_to_load, Toast.LENGTH_SHORT).show();
      return;
    }

    // The callback is attached before show, so both dismissal and a show failure are caught.
    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdShowedFullScreenContent() {
          }

          @Override
          public void onAdDismissedFullScreenContent() {
            // A rewarded ad can be shown only once, so it is dropped on dismissal and the next one
            // is requested right away.
            rewardedAd = null;
            preloadRewardedAd();
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            // On a show failure the ad is dropped and a new one is loaded for the next request.
            rewardedAd = null;
            preloadRewardedAd();
            Toast.makeText(MainMenuActivity.this, R.string.ads_failed_to_load, Toast.LENGTH_SHORT).show();
          }
        });
    rewardedAd.show(
        this,
        new OnUserEarnedRewardListener() {
          @Override
          public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            int rewardAmount = rewardItem.getAmount();
            Toast.makeText(MainMenuActivity.this, rewardAmount + " hint ditambahkan", Toast.LENGTH_SHORT).show();
            // Adds the amount the ad reports: a reward of 2 shows "2 hint ditambahkan" and raises
            // the count by 2.
            hintCounter.add(MainMenuActivity.this, rewardItem.getAmount());
          }
        });
  }

  private void onThemeClick() {
    logMenuClick("click_theme_color_btn");
    // Same wrap-around as MainActivityGame2.cycleTheme, but it recolours R.id.id_mm and plays no
    // click sound.
    if (++themeIndex >= themeColors.length) {
        themeIndex = 0;
    }
    setThemeBackground(R.id.id_mm, themeIndex);
    setThemeIndex(themeIndex);
  }

  public void onExitRequested() {
    showExitDialog();
  }

	@Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_menu);
    AppHelper.loadScreenMetrics(this);
    bindClickListeners();
    setupSoundButton(true);
    startAdsInit();
    // themeIndex is loaded from the stored value inside this call, so onThemeClick later cycles
    // from it.
    setThemeBackground(R.id.id_mm, themeIndex = getThemeIndex());					//set color theme
    initAnalytics();

	// The callback is enabled from the start, so back on this screen always opens the exit dialog
	// instead of closing the activity.
	getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
		@Override
		public void handleOnBackPressed() {
			onExitRequested();
		}
	});
  }

  @Override
  public void onDestroy() {
    // Releases the native ad before the activity goes away; an ad that arrives later is handled by
    // the check in loadNativeAd.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
	checkSavedGame();
    refreshButtons();
  }

}
