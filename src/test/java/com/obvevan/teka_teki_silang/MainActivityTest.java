/*
 * Exercises MainActivity through its real views as a player would. open builds the activity with
 * the intent extras for a puzzle and loads that puzzle's solution through GameLoader; cell and
 * keys locate board cells and keyboard keys; press, fill and pressCheck type answers and submit
 * them. The tests then check the board, the hint counter, saved answers, solve counts from
 * AppIdProvider, bonus hints, sharing, theme-list status and the back-press flow. Hint and solve
 * state are read back through the application context after an activity is destroyed, so setHints
 * and setSolveCount put them in place before an activity opens.
 */
package com.obvevan.teka_teki_silang;

import static com.obvevan.teka_teki_silang.NavigationTest.dialogText;
import static com.obvevan.teka_teki_silang.NavigationTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.puzzle.HintCounter;
import app.puzzle.Phrases;
import app.util.HashUtils;
import app.util.IoUtils;
import com.obvevan.teka_teki_silang.game_mode_select.TemaGameListActivity;
import game.GameLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import progress.AppIdProvider;

/** The game screen as a player uses it: MainActivity with CrosswordBoard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Solution grid of the puzzle opened last, indexed [row][col] with '#' for black cells; fill
   * reads it as 10 by 10, and it stays null if no load has succeeded.
   */
  private char[][] solution;

  /**
   * Sleeps and drains the main looper ten times, about 200 ms in all, so work that other threads
   * post to the looper gets the chance to run.
   */
  private static void idle() {
    for (int i = 0; i < 10; i++) {
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private ActivityController<MainActivity> open(int number, boolean tema) {
    Intent intent = new Intent(ctx, MainActivity.class).putExtra("GAME_TITLE", "TTS").putExtra("GAME_NUMBER", number);
    // In theme mode the dimension is the number rounded down to its band of 10000, e.g. 10001
    // gives 10000.
    if (tema) intent.putExtra("GAME_TEMA_MODE", true).putExtra("GAME_TEMA_DIMENSION", number / 10000 * 10000);
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
    idle();
    GameLoader loader = new GameLoader(ctx, number, true);
    // Numbers under 10 are padded to two digits, so 1 reads tts_01.txt and 20015 reads
    // tts_20015.txt; solution is replaced only when load returns true.
    if (loader.load(ctx, "progress", "tts_" + (number < 10 ? "0" + number : number) + ".txt")) solution = loader.getWords();
    return c;
  }

  private static TextView cell(MainActivity a, int row, int col) {
    TableLayout table = a.findViewById(R.id.table);
    // Each table row holds one container per column, and the letter TextView is that container's
    // first child.
    return (TextView) ((ViewGroup) ((ViewGroup) table.getChildAt(row)).getChildAt(col)).getChildAt(0);
  }

  private static List<View> keys(MainActivity a) {
    RecyclerView rv = a.findViewById(R.id.recycleView);
    // Measuring and laying out the keyboard at 1000 by 1000 makes the RecyclerView bind holders;
    // any key left unbound would give a null holder and throw below.
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 1000);
    List<View> keys = new ArrayList<>();
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) keys.add(rv.findViewHolderForAdapterPosition(i).itemView);
    return keys;
  }

  /** Clicks the letter key with this letter, or with any other letter when same is false. */
  private static void press(MainActivity a, char letter, boolean same) {
    for (View key : keys(a)) {
      View label = key.findViewById(R.id.textView);
      // Comparing the result of equals with same picks the matching key when same is true, and the
      // first key with any other label when it is false; keys without a TextView label never
      // match.
      if (label instanceof TextView && ((TextView) label).getText().toString().equals(String.valueOf(letter)) == same) {
        key.performClick();
        return;
      }
    }
    // Reached only when no key qualified, which fails the test instead of silently typing nothing.
    fail("no key " + letter);
  }

  /**
   * The key at adapter position 6 acts as backspace.
   */
  private static void pressBack(MainActivity a) { keys(a).get(6).performClick(); }

  /**
   * The check key is the last key on the keyboard.
   */
  private static void pressCheck(MainActivity a) { List<View> k = keys(a); k.get(k.size() - 1).performClick(); }

  /** Selects each letter cell and types its solution letter from the keyboard; the wrong cell gets another letter. */
  private void fill(MainActivity a, int wrongRow, int wrongCol) {
    // Passing -1, -1 matches no cell, so every letter is typed correctly; black cells are skipped.
    for (int r = 0; r < 10; r++)
      for (int c = 0; c < 10; c++)
        if (solution[r][c] != '#') {
          cell(a, r, c).performClick();
          press(a, solution[r][c], r != wrongRow || c != wrongCol);
        }
  }

  private int hints() {
    // The counter is keyed by the SHA-1 of the app id string, the same key setHints uses.
    return new HintCounter(ctx, HashUtils.sha1(ctx.getString(R.string.tts_app_id).getBytes())).getCount();
  }

  private void setHints(int count) {
    // Adds the difference from the current count, e.g. going from 25 to 0 adds -25, so the counter
    // ends exactly at count.
    new HintCounter(ctx, HashUtils.sha1(ctx.getString(R.string.tts_app_id).getBytes())).add(ctx, count - hints());
  }

  @Test public void boardShowsPuzzleTitleClueAndKeyboard() {
    MainActivity a = open(1, false).get();
    assertEquals("TTS 01", text(a, R.id.tvGameTitle));
    assertEquals("tempat murid belajar", text(a, R.id.tvQuestion));
    assertEquals(ctx.getColor(R.color.cell_black), ((ColorDrawable) cell(a, 0, 0).getBackground()).getColor());
    StringBuilder letters = new StringBuilder();
    for (View k : keys(a)) if (k.findViewById(R.id.textView) instanceof TextView)
      letters.append(((TextView) k.findViewById(R.id.textView)).getText());
    // Twelve letter keys, and all seven letters of SEKOLAH must be among them.
    assertEquals(12, letters.length());
    for (char c : "SEKOLAH".toCharArray()) assertTrue(letters.indexOf(String.valueOf(c)) >= 0);
  }

  @Test public void keysFillAndClearCellsAndArrowsWalkEveryWord() {
    MainActivity a = open(1, false).get();
    // Without any cell click, input starts at cell 0,1, the first letter of the initially selected
    // word.
    press(a, 'S', true);
    press(a, 'E', true);
    assertEquals("S", cell(a, 0, 1).getText().toString());
    assertEquals("E", cell(a, 0, 2).getText().toString());
    pressBack(a);
    pressBack(a);
    assertEquals("", cell(a, 0, 2).getText().toString());
    assertEquals("S", cell(a, 0, 1).getText().toString());
    // Right walks every across word, then every down word, then starts over; left walks back.
    List<String> forward = new ArrayList<>();
    // Fourteen right presses visit 14 distinct clues and the last is the starting clue again, so
    // puzzle 1 has 14 clues in one cycle.
    for (int i = 0; i < 14; i++) {
      a.findViewById(R.id.arrowRight).performClick();
      forward.add(text(a, R.id.tvQuestion));
    }
    assertEquals("indra pendengaran", forward.get(0));
    assertEquals(14, new HashSet<>(forward).size());
    assertEquals("tempat murid belajar", forward.get(13));
    // Left from the starting clue reaches the entry before it in the cycle, forward index 12, and
    // then index 11.
    a.findViewById(R.id.arrowLeft).performClick();
    assertEquals(forward.get(12), text(a, R.id.tvQuestion));
    a.findViewById(R.id.arrowLeft).performClick();
    assertEquals(forward.get(11), text(a, R.id.tvQuestion));
  }

  @Test public void hintRevealsSelectedLetterAndCountSurvivesRestart() {
    ActivityController<MainActivity> c = open(1, false);
    MainActivity a = c.get();
    // A fresh install starts with 25 hints.
    assertEquals("Hint(25)", text(a, R.id.btnHint));
    a.findViewById(R.id.btnHint).performClick();
    // The hint fills the selected cell with its solution letter and uses one hint.
    assertEquals("S", cell(a, 0, 1).getText().toString());
    assertEquals("Hint(24)", text(a, R.id.btnHint));
    // After destroy, the count is read back from storage and then shown again by a newly opened
    // activity.
    c.pause().stop().destroy();
    assertEquals(24, hints());
    assertFalse(new String(IoUtils.readFileBytes(ctx, "aifarfa.txt")).contains("_______"));
    assertEquals("Hint(24)", text(open(1, false).get(), R.id.btnHint));
  }

  @Test public void hintAtZeroOffersRewardedAd() {
    // With no hints left the button shows a question mark, and clicking it opens the info dialog
    // instead of revealing a letter.
    setHints(0);
    MainActivity a = open(1, false).get();
    assertEquals("Hint(?)", text(a, R.id.btnHint));
    a.findViewById(R.id.btnHint).performClick();
    assertEquals(ctx.getString(R.string.hint_info), dialogText(R.id.tvInfoContent));
    assertEquals("", cell(a, 0, 1).getText().toString().trim());
    // btnBackMM in that dialog plays the rewarded ad; idle lets its reward callback run, which
    // adds 5 hints.
    ShadowDialog.getLatestDialog().findViewById(R.id.btnBackMM).performClick();
    idle();
    assertEquals("5 hint ditambahkan", ShadowToast.getTextOfLatestToast());
    assertEquals("Hint(5)", text(a, R.id.btnHint));
    assertEquals(5, hints());
  }

  @Test public void checkOpensGiveUpUntilSolvedThenCompletionStoresProgress() {
    MainActivity a = open(1, false).get();
    // Checking an unfinished board opens the give-up dialog; its OK button closes it and animates
    // the cells.
    pressCheck(a);
    Dialog giveUp = ShadowDialog.getLatestDialog();
    assertNotNull(giveUp.findViewById(R.id.btnOK));
    giveUp.findViewById(R.id.btnOK).performClick();
    assertNotNull(((View) cell(a, 0, 1).getParent()).getAnimation());
    // A wrong letter blocks completion too, and selects the first wrong cell.
    fill(a, 7, 5);
    pressCheck(a);
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOK));
    assertEquals(-11751600, ((ColorDrawable) cell(a, 7, 5).getBackground()).getColor());
    assertEquals(1, new AppIdProvider(ctx, R.string.tts_app_id).getSolveCount(ctx));

    // Correcting that one cell lets the check succeed: the completion dialog shows five stars and
    // a phrase from Phrases.indonesianPhrases.
    cell(a, 7, 5).performClick();
    press(a, solution[7][5], true);
    pressCheck(a);
    assertEquals(ctx.getString(R.string.crossword_completed), dialogText(R.id.tvInfoContent));
    assertEquals("✪ ✪ ✪ ✪ ✪", dialogText(R.id.tvInfoContent2));
    assertTrue(Arrays.asList(Phrases.indonesianPhrases).contains(dialogText(R.id.tvInfoContent3)));
    // Under 9 solves a bonus of 7 to 10 hints is always given, and shown.
    int bonus = hints() - 25;
    assertTrue(bonus >= 7 && bonus <= 10);
    assertEquals("Bonus hint : " + bonus, dialogText(R.id.tvSpaceBottom));
    assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvSpaceBottom).getVisibility());
    // Once the level is solved its answer file is left empty, and the solve count moves from 1 to
    // 2.
    assertEquals("", IoUtils.readFileString(ctx, "user_answer_1.txt"));
    assertEquals(2, new AppIdProvider(ctx, R.string.tts_app_id).getSolveCount(ctx));
  }

  @Test public void bonusHintsOnlyOncePerLevelAndNotPastThirty() {
    // A solve count of 5 means level 1 is already behind the player, so there is no bonus, hints
    // stay at 25 and the count does not advance.
    new AppIdProvider(ctx, R.string.tts_app_id).setSolveCount(ctx, 5);
    MainActivity a = open(1, false).get();
    fill(a, -1, -1);
    pressCheck(a);
    assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvSpaceBottom).getVisibility());
    assertEquals(25, hints());
    assertEquals(5, new AppIdProvider(ctx, R.string.tts_app_id).getSolveCount(ctx));

    // Back at count 1 the level is new and the count rises to 2, but no bonus is added because 31
    // hints are already held.
    new AppIdProvider(ctx, R.string.tts_app_id).setSolveCount(ctx, 1);
    setHints(31);
    a = open(1, false).get();
    fill(a, -1, -1);
    pressCheck(a);
    assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvSpaceBottom).getVisibility());
    assertEquals(31, hints());
    assertEquals(2, new AppIdProvider(ctx, R.string.tts_app_id).getSolveCount(ctx));
  }

  @Test public void typedLettersComeBackOnReopen() {
    ActivityController<MainActivity> c = open(2, false);
    int col = 0;
    while (solution[0][col] == '#') col++;
    String empty = cell(c.get(), 0, col).getText().toString();
    cell(c.get(), 0, col).performClick();
    press(c.get(), solution[0][col], true);
    c.pause().stop().destroy();
    // No network callback may stay registered after destroy.
    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    assertEquals(String.valueOf(solution[0][col]), cell(open(2, false).get(), 0, col).getText().toString());

    // A save cut short (a line under ten characters) opens as an empty grid.
    IoUtils.writeFileString(ctx, "user_answer_2.txt", IoUtils.readFileString(ctx, "user_answer_2.txt").substring(0, 5));
    assertEquals(empty, cell(open(2, false).get(), 0, col).getText().toString());
  }

  @Test public void askFriendSharesClueWithLength() {
    MainActivity a = open(1, false).get();
    a.findViewById(R.id.btnAskFriend).performClick();
    Intent chooser = shadowOf(a).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The clue is prefixed with help_to_answer and the answer length in brackets (7 letters here),
    // then followed by a newline and a question mark.
    assertEquals(ctx.getString(R.string.help_to_answer) + "(7 " + ctx.getString(R.string.letter) + "): tempat murid belajar\n?",
        send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test public void themeGameSolvedMarksItsTileDoneAndTopsUpHints() {
    // Starting from 0 hints, solving a theme game leaves 8 to 11 hints, and the bonus line is
    // shown.
    setHints(0);
    MainActivity a = open(10001, true).get();
    assertEquals("Tematik 01", text(a, R.id.tvGameTitle));
    fill(a, -1, -1);
    pressCheck(a);
    assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvSpaceBottom).getVisibility());
    assertTrue(hints() >= 8 && hints() <= 11);
    // In the list for band 10000, position 0 is game 10001, now marked done, and position 1 is the
    // next game, marked as playing.
    TemaGameListActivity list = Robolectric.buildActivity(TemaGameListActivity.class,
        new Intent(ctx, TemaGameListActivity.class).putExtra("NUMBER", 10000)).setup().get();
    RecyclerView rv = list.findViewById(R.id.recycleView);
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 5000);
    ImageView done = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
    ImageView open = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView);
    assertEquals(R.drawable.check_circle_green2_18, shadowOf(done.getDrawable()).getCreatedFromResId());
    assertEquals(R.drawable.play_circle_filled_orange_18dp, shadowOf(open.getDrawable()).getCreatedFromResId());
  }

  private void setWon(int count) {
    // Writes the win count that MainActivity reads on back press straight into its preferences.
    ctx.getSharedPreferences("GAME_WON_COUNT_PREF", Context.MODE_PRIVATE).edit().putInt("GAME_WON_COUNT", count).commit();
  }

  @Test public void backLeavesThroughInterstitialRateDialogOrAtOnce() {
    MainActivity a = open(1, false).get();
    // With no wins stored, back finishes the screen at once.
    a.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(a.isFinishing());

    // At five wins back opens the rate dialog instead, and Rate later then finishes the screen.
    setWon(5);
    a = open(1, false).get();
    a.getOnBackPressedDispatcher().onBackPressed();
    assertFalse(a.isFinishing());
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnRateLater));
    ShadowDialog.getLatestDialog().findViewById(R.id.btnRateLater).performClick();
    assertTrue(a.isFinishing());

    // From 11 wins an interstitial plays on odd counts (always from 17), and the screen closes after it.
    for (int won : new int[]{11, 12, 17}) {
      setWon(won);
      a = open(1, false).get();
      a.getOnBackPressedDispatcher().onBackPressed();
      // At 12 the screen finishes at once; at 11 and 17 it waits for the interstitial, which the
      // idle lets complete.
      assertEquals("wins " + won, won == 12, a.isFinishing());
      idle();
      assertTrue(a.isFinishing());
    }

    // The completion dialog's back button takes the same path.
    setWon(4);
    a = open(1, false).get();
    fill(a, -1, -1);
    pressCheck(a);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnBackMM).performClick();
    assertFalse(a.isFinishing());
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnRateLater));
  }

  @Test public void titlesFollowNumberBandsAndMissingPuzzleShowsLoadError() {
    // Each band of 10000 picks the title prefix and the number within the band gives the two-digit
    // suffix; 20000 is at index 0 of its band and gets an empty title.
    int[] numbers = {6, 10007, 20015, 30001, 40002, 20000};
    String[] titles = {"TTS 06", "Tematik 07", "Open 15", "Inggris-Indonesia 01", "Inggris 02", ""};
    for (int i = 0; i < numbers.length; i++) {
      ShadowToast.reset();
      MainActivity a = open(numbers[i], false).get();
      assertEquals(titles[i], text(a, R.id.tvGameTitle));
      // Of these numbers only 30001 loads; every other one shows the load-error toast.
      assertEquals(numbers[i] == 30001 ? null : "Game load error", ShadowToast.getTextOfLatestToast());
    }

    // Without a board, Hint and Tanya Teman leave the screen as it was.
    setHints(3);
    // Puzzle 6 does not load, so the board is empty when Hint and Ask friend are pressed.
    MainActivity a = open(6, false).get();
    a.findViewById(R.id.btnHint).performClick();
    a.findViewById(R.id.btnAskFriend).performClick();
    assertEquals(3, hints());
    assertNull(shadowOf(a).getNextStartedActivity());
    assertEquals("Hint(3)", text(a, R.id.btnHint));
    assertFalse(a.isFinishing());
  }
}
