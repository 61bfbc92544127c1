/*
 * Runs one crossword puzzle screen. onCreate restores the won-game count, builds the hint counter
 * and loads the puzzle file, then delays creating the board until the grid is about to draw; it
 * also starts ad initialization on a background thread. When initialization finishes, initAds
 * returns to the UI thread to pick either a banner or a reduced empty ad area, preload a rewarded
 * ad and decide whether an interstitial is used. Hints are spent from a persisted counter and
 * refilled through rewarded ads; the board allows or blocks them as network and ad loading succeed
 * or fail. Because the board may never be created, board calls first check it for null.
 */
package com.obvevan.teka_teki_silang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;
import ads.InterstitialManager;
import app.crossword.board.CrosswordBoard;
import app.puzzle.Flags;
import app.puzzle.HintCounter;
import game.GameLoader;
import dialogs.CompletionDialog;
import dialogs.ExitDialog;
import dialogs.HintDialog;
import ui.ToastUtils;
import app.util.AppHelper;
import app.util.HashUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Arrays;
import java.util.List;

/**
 * Halaman utama gameplay Teka Teki Silang.
 *
 * Bertanggung jawab menginisialisasi board, bantuan (hint, tanya teman),
 * iklan (banner, rewarded, interstitial), dan review flow setelah game selesai.
 *
 */
public class MainActivity extends BaseActivity
        implements InterstitialManager.InterstitialListener,
                   CrosswordBoard.BoardListener {

    // Papan permainan utama.
    private CrosswordBoard crosswordBoard;

    // Listener dialog selesai: 1 = aksi kembali, selain itu buka halaman Play Store.
    private final CompletionDialog.CompletionListener completionListener =
            (choice, showAll, value) -> {
                // A choice of 1 routes through the same back handling as the hardware
                // back, so the interstitial and review checks still apply; any other value leaves
                // the game for the store listing.
                if (choice == 1) {
                    handleBackAction();
                } else {
                    AppHelper.openPlayStore(MainActivity.this, "com.obvevan.teka_teki_silang");
                }
            };

    // Penghitung hint (tersimpan di shared preference).
    private HintCounter hintCounter;
    private Button hintButton;

    // Kontrol review flow Google Play.
    private ReviewManager reviewManager;

    /**
     * Holds at most one loaded rewarded ad. It is set back to null after the ad is shown or fails,
     * which is what lets loadRewardedAd request the next one.
     */
    private RewardedAd rewardedAd;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Kept only so onDestroy can unregister it; it stays null below API 24 or if registration
     * threw.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Non-null only when initAds decided that this session uses interstitials; handleBackAction
     * checks it before anything else.
     */
    private InterstitialManager interstitialManager = null;
    private final AdConfig adConfig = new AdConfig();
    /**
     * Count of finished games, persisted under GAME_WON_COUNT; read in onCreate and incremented in
     * onProgressChanged.
     */
    private int wonGamesCount = 0;

    // Navigasi kata sebelumnya/berikutnya lewat tombol panah.
    private View.OnClickListener arrowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the two arrow views use this listener. The sound plays only after a move, since
            // the null-board cases and the default case return before reaching it.
            switch (view.getId()) {
                case R.id.arrowLeft:
                    if (crosswordBoard == null) {
                        return;
                    }
                    crosswordBoard.searchPrevious();
                    break;
                case R.id.arrowRight:
                    if (crosswordBoard == null) {
                        return;
                    }
                    crosswordBoard.searchNext();
                    break;
                default:
                    return;
            }
            playSound(R.raw.slap3);
        }
    };

    /**
     * Callback setelah review task selesai. Terlepas dari sukses/gagal, close activity.
     */
    private void onReviewTaskDone(Task<Void> task) {
        // Runs whether the review flow succeeded or failed, so the activity closes after the
        // review window either way.
        finish();
    }

    /**
     * Creates a fresh AdView on each call and clears the container first, so only one banner is
     * attached. It also stores the computed adaptive height, so later screens can reserve space
     * before their banner loads.
     */
    private void loadBannerAd() {
            String adUnitId = getString(R.string.banner_ad_unit_id);
            // The level-page unit id replaces the default one only when the config asks for it.
            if (Flags.TRUE_VALUE && adConfig.useLevelPageBanner()) {
                adUnitId = getString(R.string.banner_level_page_ad_unit_id);
            }

            adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdSize adSize = getBannerAdSize();
            adView.setAdSize(adSize);
        saveAdaptiveBannerHeight(adSize.getHeight());

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
    }

    private void loadRewardedAd() {
        // Does nothing while an ad is already held, so repeated calls never replace a loaded ad.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.reward_ad_unit_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        // A loaded ad means the network is reachable, so hints are re-enabled on
                        // the board, once there is one (a puzzle that failed to load has none).
                        if (crosswordBoard != null) {
                            crosswordBoard.setHintsAllowed(true);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String msg = loadAdError.getMessage();
                        int code = loadAdError.getCode();
                        // Hints are switched off only for a host-resolution failure or error code
                        // 0; any other load error leaves the hint setting as it was.
                        if (crosswordBoard != null && (msg.contains("Unable to resolve host") || code == 0)) {
                            crosswordBoard.setHintsAllowed(false);
                        }
                        rewardedAd = null;
                    }
                });
        }
    }

    /**
     * Handle klik tombol hint. Sisa hint > 0? Kurangi. Else, tampilkan dialog hint option.
     */
    private void onHintClicked() {
        // A positive count spends one hint on the current cell, and with none left the dialog
        // offers a rewarded ad instead. If the board is missing, the method returns before any
        // hint is spent.
        if (hintCounter.getCount() > 0) {
            if (crosswordBoard == null) {
                return;
            }
            crosswordBoard.confirmCell();
            hintCounter.add(this, -1);
            updateHintLabel();
            playSound(R.raw.click6);
        } else {
            showHintDialog();
        }
    }

    /**
     * Minta info review dari Google Play sebelum close activity.
     */
    private void requestReviewFlow() {
        // Stored in the field so launchReview can reuse the same manager with the ReviewInfo this
        // request returns.
        reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(this::onReviewTaskComplete);
    }

    /**
     * Tampilkan dialog review rating window.
     */
    private void showReviewDialog(ReviewInfo reviewInfo) {
        hideAds();
        ExitDialog exitDialog = new ExitDialog(this, new ExitDialog.RateDialogListener() {
            @Override
            public void onChoice(int choice) {
                if (choice == 0) {
                    launchReview(reviewInfo);
                } else {
                    finish();
                }
            }
        });

            // The dialog is not shown if the activity is already finishing.
            if (!isFinishing()) {
                exitDialog.show();
            }
    }

    // Minta Google Play untuk tampilkan native review window.
    private void launchReview(ReviewInfo reviewInfo) {
        // Without a manager nothing happens and the activity stays open.
        if (reviewManager != null) {
            reviewManager.launchReviewFlow(this, reviewInfo)
                .addOnCompleteListener(this::onReviewTaskDone);
        }
    }

    // Tinggi banner adaptif yang tersimpan (dp).
    private int getAdaptiveBannerHeight() {
        SharedPreferences prefs = getSharedPreferences("ADAPTIVE_BANNER_H_PREF", MODE_PRIVATE);
            // Falls back to 50 dp before any banner has been measured; saveAdaptiveBannerHeight
            // never stores less than 50.
            return prefs.getInt("ADAPTIVE_BANNER_H", 50);
    }

    /** Muat jumlah game yang sudah diselesaikan dari shared preference. */
    private void loadGameWonCount() {
        SharedPreferences prefs = getSharedPreferences("GAME_WON_COUNT_PREF", MODE_PRIVATE);
            wonGamesCount = prefs.getInt("GAME_WON_COUNT", 0);
    }

    // Pasang listener left/right arrows untuk navigasi kata.
    private void setupArrowButtons() {
        TextView arrowLeft = (TextView) findViewById(R.id.arrowLeft);
        TextView arrowRight = (TextView) findViewById(R.id.arrowRight);

            arrowLeft.setOnClickListener(arrowClickListener);
            arrowRight.setOnClickListener(arrowClickListener);
    }

    private void skipSetup() {
    }

    /**
     * Update judul game sesuai mode & nomor puzzle.
     * - < 10000: Teka-teki biasa
     * - 10001-19999: Tema
     * - 20001-29999: Open
     * - 30001-39999: English-Indonesian
     * - > 40000: English-English
     */
    private void updateTitle(int gameNumber, String gameNumberStr) {
        // Each numbered range subtracts its base and pads single digits: 10005 shows as 05 and
        // 20123 as 123. The values 10000, 20000, 30000 and 40000 match no branch, so the title is
        // left unchanged.
        TextView titleView = (TextView) findViewById(R.id.tvGameTitle);
        String title;

        if (gameNumber < 10000) {
            // Plain puzzles use the string from loadGame, which is already padded to two digits.
            title = getString(R.string.tts_title, gameNumberStr);
        } else if (gameNumber > 10000 && gameNumber < 20000) {
            int num = gameNumber - 10000;
            String numStr = String.valueOf(num);
            title = getString(R.string.tts_title_tema, num < 10 ? ("0" + numStr) : numStr);
        } else if (gameNumber > 20000 && gameNumber < 30000) {
            int num = gameNumber - 20000;
            String numStr = String.valueOf(num);
            title = getString(R.string.tts_title_open, num < 10 ? ("0" + numStr) : numStr);
        } else if (gameNumber > 30000 && gameNumber < 40000) {
            int num = gameNumber - 30000;
            String numStr = String.valueOf(num);
            title = getString(R.string.tts_title_en_id, num < 10 ? ("0" + numStr) : numStr);
        } else if (gameNumber > 40000) {
            int num = gameNumber - 40000;
            String numStr = String.valueOf(num);
            title = getString(R.string.tts_title_en_en, num < 10 ? ("0" + numStr) : numStr);
        } else {
            return;
        }
        titleView.setText(title);
    }

    private void applyAdHeight() {
        // Converts the stored dp height to pixels; for example, 50 dp at density 2.0 reserves 100
        // px before the banner loads.
        int heightDp = getAdaptiveBannerHeight();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        adContainer.setMinimumHeight((int) (heightDp * density));
    }

    // Set visibility pada adContainer dan adView.
    private void setAdVisibility(int visibility) {
        // Either view may still be null, either before initAds has run or when the fallback path
        // left out the banner.
        if (adContainer != null) {
            adContainer.setVisibility(visibility);
        }
        if (adView != null) {
            adView.setVisibility(visibility);
        }
    }

    // Tampilkan kembali area iklan.
    private void showAdViews() {
        setAdVisibility(View.VISIBLE);
    }

    private void showHintDialog() {
        // Ads stay hidden while the dialog is open. Choice 1 plays a rewarded ad and choice 2
        // restores the ad area; any other choice leaves it hidden.
        hideAds();

        HintDialog dialog = new HintDialog(this, new HintDialog.InfoDialogListener() {
            @Override
            public void onChoice(int choice) {
                if (choice == 1) {
                    showRewardedAd();
                } else if (choice == 2) {
                    showAdViews();
                }
            }
        }, 0);

        dialog.setContent1(getString(R.string.hint_info));
        dialog.setContent2(getString(R.string.hint_info2));
        dialog.setContent3(getString(R.string.hint_info3));
        dialog.setBackButtonText(getString(R.string.show));
        dialog.setCancelButtonText(getString(R.string.Cancel));
        dialog.setContent2Color(-16496301);
        dialog.setSpaceBottom("", View.GONE);
        dialog.setBackground(createGradientDrawable());
        dialog.show();
    }

    // Handle back action dengan interstitial check.
    // Jika interstitial ada, tampilkan. Else, tampilkan review (jika 5x) atau finish.
    private void handleBackAction() {
        // The review or exit path needs the count to be exactly 5; any other count with no
        // interstitial closes the activity directly.
        if (interstitialManager != null) {
            interstitialManager.showAd(this);
        } else if (wonGamesCount == 5) {
            // Flags.FALSE_VALUE selects between the Play review flow and the plain exit dialog.
            if (Flags.FALSE_VALUE) {
                requestReviewFlow();
            } else {
                showExitDialog();
            }
        } else {
            finish();
        }
    }

    /** Tampilkan dialog exit default (tanpa review). */
    private void showExitDialog() {
        hideAds();
        new ExitDialog(this, new ExitDialog.RateDialogListener() {
            @Override
            public void onChoice(int choice) {
                if (choice == 0) {
                    // Both choices close the activity, and choice 0 also opens the store listing.
                    finish();
                    AppHelper.openPlayStore(MainActivity.this, "com.obvevan.teka_teki_silang");
                } else {
                    finish();
                }
            }
        }).show();
    }

    // Tampilkan rewarded ad. Jika belum ada, tampilkan kembali ad view biasa.
    private void showRewardedAd() {
        // With no loaded ad, the user gets a toast and the ad area that the hint dialog hid is
        // brought back.
        if (rewardedAd == null) {
            Toast.makeText(this, R.string.ads_failed_to_load, Toast.LENGTH_SHORT).show();
            showAdViews();
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The field must be cleared first, because loadRewardedAd only requests a new ad
                // when it is null.
                rewardedAd = null;
                loadRewardedAd();
                showAdViews();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The failed ad is dropped and a new one is requested for the next hint.
                rewardedAd = null;
                loadRewardedAd();
                Toast.makeText(MainActivity.this, R.string.ads_failed_to_load, Toast.LENGTH_SHORT).show();
                showAdViews();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                hideAds();
            }
        });

        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The ad's reward amount, not a fixed number, is added to the persisted counter;
                // an amount of 3 turns Hint(?) into Hint(3).
                int rewardAmount = rewardItem.getAmount();
                String message = rewardAmount + " hint ditambahkan";
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                hintCounter.add(MainActivity.this, rewardAmount);
                updateHintLabel();
            }
        });
    }

    // Update tampilan label hint button (jumlah hint yang tersedia).
    private void updateHintLabel() {
        int hintCount = hintCounter.getCount();
        String label;
        // For example, 3 remaining shows Hint(3), while zero shows Hint(?); in that case a tap
        // opens the rewarded-ad dialog.
        if (hintCount > 0) {
            label = "Hint(" + hintCount + ")";
        } else {
            label = "Hint(?)";
        }
        hintButton.setText(label);
    }

    private void saveAdaptiveBannerHeight(int height) {
        // Heights below 50 dp are raised to 50: 32 is stored as 50, and 90 stays 90.
        int clampedHeight = height;
            if (height < 50) {
                clampedHeight = 50;
            }

        SharedPreferences prefs = getSharedPreferences("ADAPTIVE_BANNER_H_PREF", MODE_PRIVATE);
        prefs.edit().putInt("ADAPTIVE_BANNER_H", clampedHeight).apply();
    }

    // Simpan jumlah game yang sudah diselesaikan ke shared preference.
    private void saveGameWonCount() {
        SharedPreferences prefs = getSharedPreferences("GAME_WON_COUNT_PREF", MODE_PRIVATE);
            prefs.edit().putInt("GAME_WON_COUNT", wonGamesCount).apply();
    }

    private void setupAdContainer() {
        applyAdHeight();
        // Post ke UI thread supaya container sudah di-layout dulu
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadBannerAd();
            }
        });
    }

    /**
     * Siapkan ad container tanpa memuat banner.
     * Tinggi minimum dibuat setengah dari tinggi banner tersimpan.
     */
    private void setupAdFallback() {
        // The field is set here as well, because this path runs instead of setupAdContainer.
        // adView is nulled so that the visibility and lifecycle methods skip the banner.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = null;

        // Uses half the stored height: 50 dp becomes 25 dp, which is 50 px at density 2.0.
        int height = (int) (getAdaptiveBannerHeight() * 0.5);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        adContainer.setMinimumHeight((int) (height * density));
    }

    /** Tampilkan error toast untuk game load failure. */
    private void showLoadError(String gameTitle, int gameNumber) {
        // Both parameters are ignored and the toast text is fixed.
        ToastUtils.makeText(this, "Game load error", Toast.LENGTH_SHORT).show();
    }

    // Isi jumlah game yang sudah diselesaikan dari nomor puzzle bila masih kosong.
    private void restoreGameWonCount(boolean temaMode, int gameNumber) {
        // Only a zero count outside theme mode is replaced, by the puzzle number: a count of 0
        // with puzzle 12 gives 12. This runs after loadGame and before the count is handed to ad
        // setup.
        if (wonGamesCount == 0 && !temaMode) {
            wonGamesCount = gameNumber;
        }
    }

    private AdSize getBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Before layout the container's width is 0, so the full screen width is used instead; 1080
        // px at density 2.75 requests a 392 dp wide banner.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void hideAds() {
        setAdVisibility(View.INVISIBLE);
    }

    /**
     * Setup ads sesuai mode (banner, rewarded, interstitial).
     * Dijalankan di UI thread setelah inisialisasi AdMob selesai.
     *
     * @param gameNumber jumlah game yang sudah dimenangkan, menentukan apakah interstitial aktif
     */
    final void initAds(int gameNumber) {
        // Views are only touched on the UI thread, so the whole setup is posted there whatever
        // thread delivered the completion.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These ids are set as test devices in the request configuration used by every
                // later ad request.
                List<String> devices = Arrays.asList(
                    "F8D4D115557AFCD94C1D5DCD2D0A8003",
                    "BE6C61DBB2DE74875BA88B18523E86E2"
                );

                MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder()
                        .setTestDeviceIds(devices)
                        .build()
                );

                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // Posted so that the container has been laid out first. The banner is left out
                // when the config disables banners, or when the screen is low density and
                // small-screen banners are off.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Flags.TRUE_VALUE && (!adConfig.isBannerEnabled() ||
                            (isLowDensityScreen() && !adConfig.isBannerEnabledOnSmallScreen()))) {
                            setupAdFallback();
                        } else {
                            setupAdContainer();
                        }
                    }
                });

                // The rewarded ad is preloaded on both paths, so the hint dialog can show one
                // right away.
                preloadRewardedAd();

                // The argument is the won-game count passed from onCreate; for example, 13 turns
                // interstitials on and 12 does not.
                if (shouldShowInterstitial(gameNumber)) {
                    initInterstitial();
                } else {
                    interstitialManager = null;
                }
            }
        });
    }

    /** Start AdMob init di background thread. */
    private void initMobileAdsAsync(int gameNumber) {
        // Initialization runs on a new thread so onCreate does not wait for it; AdInitListener
        // then calls initAds.
        new Thread(() -> initMobileAds(gameNumber)).start();
    }

    private void initHints() {
        // The counter is keyed by the SHA-1 digest of the tts_app_id string. initHints has to run
        // before loadGame, because the board created later receives this counter.
        String digest = HashUtils.sha1(getString(R.string.tts_app_id).getBytes());
        hintCounter = new HintCounter(this, digest);

        hintButton = (Button) findViewById(R.id.btnHint);
            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) { onHintClicked(); }
            });
        updateHintLabel();
    }

    // Inisialisasi interstitial ads manager.
    private void initInterstitial() {
        // The activity serves as both the context and the InterstitialListener, and loading starts
        // right away so an ad can be ready when the player leaves.
        interstitialManager = new InterstitialManager(this, this);
            interstitialManager.loadAd(this);
    }

    private void preloadRewardedAd() { loadRewardedAd(); }

    // Setup share button untuk mengirim soal ke teman.
    private void setupAskFriend() {
        Button btnAskFriend = (Button) findViewById(R.id.btnAskFriend);
            btnAskFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (crosswordBoard == null) {
                        return;
                    }
                    // The message is built as the help text, then the word length and letter label
                    // in parentheses, then the clue, then a question mark on a new line.
                    String message = getString(R.string.help_to_answer)
                        + "(" + crosswordBoard.getCurrentWordLength()
                        + " " + getString(R.string.letter)
                        + "): " + crosswordBoard.getClueText() + "\n?";
                    AppHelper.shareText(MainActivity.this, message);
                }
            });
    }

    /**
     * Muat game dari file progress/saved state.
     */
    private void loadGame(String gameTitle, int gameNumber, boolean temaMode, int temaDimension) {
        // Puzzle numbers below 10 are padded to two digits: 7 gives tts_07.txt and 123 gives
        // tts_123.txt.
        String gameStr = String.valueOf(gameNumber);
        if (gameNumber < 10) {
            gameStr = "0" + gameStr;
        }

        String filename = "tts_" + gameStr + ".txt";

        GameLoader loader = new GameLoader(getApplication(), gameNumber, true);
        // Reads from the progress directory; the title is set whether or not the load succeeded.
        boolean success = loader.load(this, "progress", filename);

        updateTitle(gameNumber, gameStr);

        if (success) {
            TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
            TableLayout tableLayout = (TableLayout) findViewById(R.id.table);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);

            ViewTreeObserver observer = tableLayout.getViewTreeObserver();
            // The board is built in a pre-draw listener so the table already has its measured
            // size. Until then crosswordBoard stays null, which is why the other handlers check
            // it.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first stops the board from being created again on
                    // later frames.
                    if (tableLayout.getViewTreeObserver().isAlive()) {
                        tableLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    crosswordBoard = new CrosswordBoard(MainActivity.this, tvQuestion,
                        tableLayout, recyclerView, loader, completionListener, hintCounter, MainActivity.this);
                    crosswordBoard.setChallengeMode(temaMode, temaDimension);
                    crosswordBoard.setBackground(createGradientDrawable());
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        } else {
            // When the load fails no board is ever created, but the arrow buttons are still wired
            // and simply do nothing.
            showLoadError("", -1);
        }

        setupArrowButtons();
    }

    /**
     * Return true jika kepadatan layar device rendah.
     * Density <= 1.5 dianggap rendah.
     */
    private boolean isLowDensityScreen() {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            // A density of 1.5 or below counts as low: 1.5 is low, while 2.0 is not.
            return density <= 1.5;
    }

    /**
     * Tentukan apakah interstitial ad harus ditampilkan.
     * Logic: di bawah 11 tidak; 17 ke atas selalu; 11-16 hanya jika ganjil.
     */
    private boolean shouldShowInterstitial(int gameNumber) {
        // For example, 10 gives false, 13 gives true, 16 gives false, and any number from 17 up
        // gives true.
        if (gameNumber < 11) {
            return false;
        }
        if (gameNumber >= 17) {
            return true;
        }
        return gameNumber % 2 != 0;
    }

    /** Perform actual AdMob init dan setup semua iklan. */
    private void initMobileAds(int gameNumber) {
        MobileAds.initialize(this, new AdInitListener(this, gameNumber));
    }

    private void onReviewTaskComplete(Task<ReviewInfo> task) {
        // If the request fails, the rating dialog is skipped and the plain exit dialog is shown
        // instead.
        if (task.isSuccessful()) {
            showReviewDialog(task.getResult());
        } else {
            ((ReviewException) task.getException()).getErrorCode();
            showExitDialog();
        }
    }

    public void registerNetworkCallback() {
        // Default-network callbacks need API 24; on older versions nothing is registered and the
        // hints keep their current setting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        if (crosswordBoard != null) {
                            crosswordBoard.setHintsAllowed(true);
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        if (crosswordBoard != null) {
                            crosswordBoard.setHintsAllowed(false);
                        }
                    }
                };
                cm.registerDefaultNetworkCallback(callback);
                // Stored only after registration succeeds, so onDestroy unregisters only a
                // callback that was actually registered.
                networkCallback = callback;
            } catch (Exception e) {
                // Any failure to register disables hints on the board, if one exists.
                if (crosswordBoard != null) {
                    crosswordBoard.setHintsAllowed(false);
                }
            }
        }
    }

    /**
     * Dipanggil saat satu game selesai: catat hasil sesuai mode,
     * lalu tambah dan simpan jumlah game yang dimenangkan.
     */
    @Override
    public void onProgressChanged(boolean completed, int gameNumber, int type) {
        hideAds();
        if (completed) {
            // Completed puzzles are logged by range, and any number outside the three ranges is
            // logged as English-English. Every call, completed or not, adds one to the won count,
            // which is saved at once.
            if (gameNumber > 10000 && gameNumber < 20000) {
                logWinTematik(gameNumber, type);
            } else if (gameNumber > 20000 && gameNumber < 30000) {
                logWinOpenMode(gameNumber, type);
            } else if (gameNumber > 30000 && gameNumber < 40000) {
                logWinEnidMode(gameNumber, type);
            } else {
                logWinEnEnMode(gameNumber, type);
            }
        } else {
            logWinLevel(gameNumber, type);
        }
        wonGamesCount++;
        saveGameWonCount();
    }

    @Override
    public void onExitRequested() {
        finish();
    }

    @Override
    public void onBoardChanged() {
        // A board change brings back the ad area after a dialog or a completed game hid it.
        showAdViews();
    }

    /**
     * Sembunyikan area iklan.
     */
    @Override
    public void onDialogOpening() {
        hideAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        skipSetup();

        setContentView(R.layout.activity_main_v2);

        AppHelper.loadScreenMetrics(this);
        setThemeBackground(R.id.id_gameplay, themeIndex = getThemeIndex());
        initAnalytics();
        setupSoundButton(false);
        // The saved count must be loaded before restoreGameWonCount and before it is passed to ad
        // initialization.
        loadGameWonCount();
        initHints();

        Intent intent = getIntent();
        if (intent != null) {
            String gameTitle = intent.getStringExtra("GAME_TITLE");
            // -1 marks a missing number. A missing or empty title, or a number of -1, shows the
            // load error instead of loading a game.
            int gameNumber = intent.getIntExtra("GAME_NUMBER", -1);
            boolean temaMode = intent.getBooleanExtra("GAME_TEMA_MODE", false);
            int temaDimension = intent.getIntExtra("GAME_TEMA_DIMENSION", 0);

            if (gameTitle != null && !gameTitle.equals("") && gameNumber != -1) {
                loadGame(gameTitle, gameNumber, temaMode, temaDimension);
            } else {
                showLoadError(gameTitle, gameNumber);
            }

            restoreGameWonCount(temaMode, gameNumber);
        } else {
            showLoadError("", -1);
        }

        // Receives the count after restoreGameWonCount, and that value decides the interstitial
        // rule.
        initMobileAdsAsync(wonGamesCount);
        setupAskFriend();
        registerNetworkCallback();

        // Both the hardware back button and the back gesture go through handleBackAction.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackAction();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed along with the activity.
            adView.destroy();
        }
        // The callback is held by the system until it is unregistered.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused and resumed together with the activity.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

}
