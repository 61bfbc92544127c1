/*
 * Drives MainMenuActivity's buttons and dialogs through real clicks, using NavigationTest's shared
 * helpers to start activities, drain the looper and read started intents. Most tests first wait in
 * menu until a background thread has set the activity's nativeAd and rewardedAd fields, because
 * the exit dialog and the more-hints flow depend on those ads. Stored state such as the solve
 * count, theme index, sound setting and answer files is written before an activity opens and
 * checked again after the activity is recreated.
 */
package com.obvevan.teka_teki_silang;

import static com.obvevan.teka_teki_silang.NavigationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.puzzle.HintCounter;
import app.util.HashUtils;
import com.obvevan.teka_teki_silang.game_mode_select.GameModeSelectActivity;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main menu's buttons, dialogs and stored state, as a player uses them. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

  /** The menu once the ads stand-ins (a background thread) have delivered its native and rewarded ads. */
  private static MainMenuActivity menu() throws InterruptedException {
    MainMenuActivity a = start(MainMenuActivity.class, null);
    // until polls for up to about five seconds, draining the looper between tries, and fails the
    // test if either field is still null.
    until(() -> ReflectionHelpers.getField(a, "nativeAd") != null && ReflectionHelpers.getField(a, "rewardedAd") != null);
    return a;
  }
  /**
   * The assertion fails if the view has no click listener; idle then runs whatever the click
   * posted.
   */
  private static void click(MainMenuActivity a, int id) { assertTrue(a.findViewById(id).performClick()); idle(); }
  private static int visibility(MainMenuActivity a, int id) { return a.findViewById(id).getVisibility(); }
  /**
   * Same counter and key that MainActivity uses for its hint button.
   */
  private static int hints() {
    return new HintCounter(ctx(), HashUtils.sha1(ctx().getString(R.string.tts_app_id).getBytes())).getCount();
  }

  @Test public void playOpensModeSelect() throws Exception {
    MainMenuActivity a = menu();
    click(a, R.id.btnPlay);
    assertOpens(started(a), GameModeSelectActivity.class);
  }

  @Test public void continueOpensStoredLevel() throws Exception {
    // A stored solve count of 7 is offered as the level to continue, padded to two digits.
    progress(7);
    MainMenuActivity a = menu();
    assertEquals("Lanjut : TTS 07", text(a, R.id.btnContinue));
    click(a, R.id.btnContinue);
    assertGame(started(a), 7);
  }

  @Test public void continueAndRateShowAboveThreeAndCapAt660() throws Exception {
    // At 3 both Continue and Rate stay hidden; at 4 Rate is shown, as infoRateAndShare checks.
    progress(3);
    MainMenuActivity a = menu();
    assertEquals(View.GONE, visibility(a, R.id.btnContinue));
    assertEquals(View.GONE, visibility(a, R.id.btnRate));
    // 700 lies past the last level, so Continue offers level 660.
    progress(700);
    a = menu();
    assertEquals("Lanjut : TTS 660", text(a, R.id.btnContinue));
    click(a, R.id.btnContinue);
    assertGame(started(a), 660);
  }

  @Test public void infoRateAndShare() throws Exception {
    progress(4);
    MainMenuActivity a = menu();
    assertEquals(View.VISIBLE, visibility(a, R.id.btnRate));
    // Items 0, 1 and 2 map to the Info, Rate and Share buttons.
    assertInfoRateShare(a, item -> click(a, new int[] {R.id.btnInfo, R.id.btnRate, R.id.btnShare}[item]));
  }

  @Test public void otherAppsListsBothAppsAndOpensTheirStorePages() throws Exception {
    MainMenuActivity a = menu();
    String[] pkgs = {"com.obvevan.cerna_kata", "com.obvevan.wordgame"};
    // The dialog is reopened for each pick: item 0 opens cerna_kata's store page and item 1 opens
    // wordgame's.
    for (int i = 0; i < 2; i++) {
      click(a, R.id.btnAppOther2);
      ListView lv = ((AlertDialog) dialog()).getListView();
      assertEquals(2, lv.getAdapter().getCount());
      assertEquals(i == 0 ? "Tebak Kata" : "Susun Kata", lv.getAdapter().getItem(i).toString());
      clickListItem(lv, i);
      assertStore(started(a), pkgs[i]);
    }
  }

  @Test public void moreHintsPlaysRewardedAdAndAddsHints() throws InterruptedException {
    // At 10 the more-hints button is visible; at 9 it is invisible, as the next test shows.
    progress(10);
    MainMenuActivity a = menu();
    assertEquals(View.VISIBLE, visibility(a, R.id.btnMoreHint));
    int before = hints();
    click(a, R.id.btnMoreHint);
    // Before the ad plays, the dialog shows the current count; btnBackMM plays the ad, which adds
    // 5.
    assertEquals("Hint : " + before, dialogText(R.id.tvInfoContent2));
    dialog().findViewById(R.id.btnBackMM).performClick();
    idle();
    assertEquals(before + 5, hints());
    assertEquals("5 hint ditambahkan", ShadowToast.getTextOfLatestToast());
  }

  @Test public void hintButtonFollowsProgressAndNeedsALoadedAd() throws InterruptedException {
    progress(9);
    // Built directly instead of through menu so that only rewardedAd is awaited.
    ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
    MainMenuActivity a = c.get();
    until(() -> ReflectionHelpers.getField(a, "rewardedAd") != null);
    assertEquals(View.INVISIBLE, visibility(a, R.id.btnMoreHint));
    progress(10); // level 9 solved in a game, then back to the menu
    // Pause and resume recompute the button from the newly stored progress.
    c.pause().resume();
    assertEquals(View.VISIBLE, visibility(a, R.id.btnMoreHint));
    int before = hints();
    click(a, R.id.btnMoreHint);
    dialog().findViewById(R.id.btnBackMM).performClick();
    while (hints() == before) shadowOf(Looper.getMainLooper()).runOneTask(); // shown; the next ad is not loaded yet
    // Used before the next ad has loaded, the button shows the failure toast instead of playing
    // anything.
    a.findViewById(R.id.btnMoreHint).performClick();
    dialog().findViewById(R.id.btnBackMM).performClick();
    assertEquals("Iklan gagal dimuat, coba lagi nanti", ShadowToast.getTextOfLatestToast());
  }

  @Test public void themeColourCyclesWrapsAndKeepsAfterRestart() throws Exception {
    MainMenuActivity a = menu();
    click(a, R.id.btnThemeColor);
    assertArrayEquals(BaseActivity.themeColors[1], background(a, R.id.id_mm));
    assertArrayEquals(BaseActivity.themeColors[1], background(menu(), R.id.id_mm));
    // Index 13 is written directly; the next click wraps to 0 and stores 0.
    ctx().getSharedPreferences("TTS_THEME_VALUE", 0).edit().putInt("THEME_IDX", 13).commit();
    a = menu();
    click(a, R.id.btnThemeColor);
    assertArrayEquals(BaseActivity.themeColors[0], background(a, R.id.id_mm));
    assertEquals(0, ctx().getSharedPreferences("TTS_THEME_VALUE", 0).getInt("THEME_IDX", -1));
  }

  @Test public void soundTogglesAndKeepsStateAfterRestart() throws Exception {
    // Each call to menu creates a new activity, so the label after it reflects the stored setting.
    MainMenuActivity a = menu();
    assertEquals("Suara: ON", text(a, R.id.btnSound));
    click(a, R.id.btnSound);
    assertEquals("Suara: OFF", text(a, R.id.btnSound));
    a = menu();
    assertEquals("Suara: OFF", text(a, R.id.btnSound));
    click(a, R.id.btnSound);
    assertEquals("Suara: ON", text(menu(), R.id.btnSound));
  }

  @Test public void backShowsExitDialogWithNativeAdOnceLoadedAndCancelReloadsIt() throws InterruptedException {
    // The looper is not drained here, so the native ad has not arrived when back is pressed.
    MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).create().start().resume().get();
    a.getOnBackPressedDispatcher().onBackPressed(); // before the looper has run the ads stand-in
    Dialog d = dialog();
    assertTrue(d.isShowing());
    assertEquals("Keluar", dialogText(R.id.id_exit_title));
    // Without a loaded ad the ad template stays gone.
    assertEquals(View.GONE, d.findViewById(R.id.my_template).getVisibility());
    d.findViewById(R.id.id_exit_neg_btm).performClick();
    assertFalse(d.isShowing());
    until(() -> ReflectionHelpers.getField(a, "nativeAd") != null);
    Object ad = ReflectionHelpers.getField(a, "nativeAd");
    a.getOnBackPressedDispatcher().onBackPressed();
    d = dialog();
    assertEquals(View.VISIBLE, d.findViewById(R.id.my_template).getVisibility());
    // Cancel discards the shown ad; pressing back straight away sees no ad yet.
    d.findViewById(R.id.id_exit_neg_btm).performClick();
    a.getOnBackPressedDispatcher().onBackPressed(); // before the new ad has loaded
    assertEquals(View.GONE, dialog().findViewById(R.id.my_template).getVisibility());
    dialog().findViewById(R.id.id_exit_neg_btm).performClick();
    // After idle the old ad is destroyed and replaced, and the next exit dialog shows the new one.
    idle();
    assertFalse(d.isShowing());
    assertTrue((Boolean) ReflectionHelpers.getField(ad, "destroyed"));
    assertNotSame(ad, ReflectionHelpers.getField(a, "nativeAd"));
    a.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(View.VISIBLE, dialog().findViewById(R.id.my_template).getVisibility());
  }

  @Test public void resumeRebuildsProgressFromAnswerFiles() throws Exception {
    File dir = ctx().getFilesDir(), first = new File(dir, "user_answer_1.txt");
    for (int n : new int[] {2, 3, 4, 5, 7}) new File(dir, "user_answer_" + n + ".txt").createNewFile(); // as the board leaves them
    try (FileWriter w = new FileWriter(first)) { w.write("x"); }
    assertEquals(View.GONE, visibility(menu(), R.id.btnContinue)); // level 1's file is not the solved mark
    // Emptying level 1's file joins it to files 2 to 5 in an unbroken run starting at 1, so the
    // next level is 6.
    new FileWriter(first).close();
    assertEquals("Lanjut : TTS 06", text(menu(), R.id.btnContinue)); // 7 follows a gap and is ignored
    progress(4); // stored progress is kept
    assertEquals("Lanjut : TTS 04", text(menu(), R.id.btnContinue));
  }
}
