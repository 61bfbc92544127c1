/*
 * Tests the screens between the menus and a game, namely mode select, level pages, theme lists and
 * MainActivityGame2, by clicking their real views and reading the intents they start. The static
 * helpers at the top are shared with MainMenuActivityTest. start builds an activity and drains the
 * main looper, until polls for work that arrives from other threads, progress stores the solve
 * count that decides which levels show as done, playing or locked, and cell lays a RecyclerView
 * out so the given position has a bound view. The checks read back drawable resource ids, tab
 * labels and intent extras.
 */
package com.obvevan.teka_teki_silang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obvevan.teka_teki_silang.game_mode_select.GameModeSelectActivity;
import com.obvevan.teka_teki_silang.game_mode_select.TemaGameListActivity;
import com.obvevan.teka_teki_silang.level_page.LevelActivity;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import progress.AppIdProvider;
import progress.ScoreDialog;

/** The screens between the start screens and a game, driven through their real views. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

  // ---- shared helpers (also used by MainMenuActivityTest) ----
  static Context ctx() { return RuntimeEnvironment.getApplication(); }
  /**
   * Runs every task queued on the paused main looper.
   */
  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  /** Ad stand-ins post from a background thread: wait for them. */
  static void until(BooleanSupplier ok) throws InterruptedException {
    // Up to 250 rounds of 20 ms, about five seconds, each draining the looper; the final assert
    // turns a timeout into a test failure.
    for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) { Thread.sleep(20); idle(); }
    assertTrue(ok.getAsBoolean());
  }
  /**
   * Stores n as the solve count under the app id; the screens treat it as the next level to play,
   * e.g. 5 makes level 5 current and 6 locked.
   */
  static void progress(int n) { new AppIdProvider(ctx(), R.string.tts_app_id).setSolveCount(ctx(), n); }
  static <T extends Activity> T start(Class<T> c, Intent i) {
    T a = Robolectric.buildActivity(c, i).setup().get();
    idle();
    return a;
  }
  /**
   * Pops the next intent started from a, or null if there is none; each call consumes one intent.
   */
  static Intent started(Activity a) { return shadowOf(a).getNextStartedActivity(); }
  static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
  static void assertOpens(Intent i, Class<?> c) { assertEquals(c.getName(), i.getComponent().getClassName()); }
  static void assertGame(Intent i, int n) { assertOpens(i, MainActivity.class); assertEquals(n, i.getIntExtra("GAME_NUMBER", -1)); }
  static void assertThemeGame(Intent i, int n, int mode) {
    assertGame(i, n);
    assertTrue(i.getBooleanExtra("GAME_TEMA_MODE", false));
    assertEquals(mode, i.getIntExtra("GAME_TEMA_DIMENSION", -1));
  }
  static void assertStore(Intent i, String pkg) {
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("market://details?id=" + pkg, i.getDataString());
  }
  /**
   * The screen's theme is a gradient, so this returns its colour array for comparison with
   * BaseActivity.themeColors.
   */
  static int[] background(Activity a, int id) { return ((GradientDrawable) a.findViewById(id).getBackground()).getColors(); }
  static Dialog dialog() { return ShadowDialog.getLatestDialog(); }
  static String dialogText(int id) { return ((TextView) dialog().findViewById(id)).getText().toString(); }
  static void clickListItem(ListView lv, int i) {
    // Idling first lets the list lay out its children, since getChildAt(i) needs row i to be on
    // screen.
    idle();
    // Position and id are both passed as i.
    assertTrue(lv.performItemClick(lv.getChildAt(i), i, i));
    idle();
  }
  /** The about dialog, rating and sharing, which both start screens offer: do(0), do(1), do(2). */
  static void assertInfoRateShare(Activity a, IntConsumer doItem) {
    doItem.accept(0);
    assertTrue(dialog().isShowing());
    assertEquals("Teka Teki Silang", dialogText(R.id.alertTitle));
    assertEquals("Versi 1.0", dialogText(android.R.id.message));
    doItem.accept(1);
    assertStore(started(a), "com.obvevan.teka_teki_silang");
    doItem.accept(2);
    Intent chooser = started(a);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obvevan.teka_teki_silang"));
  }
  /** The item view at pos, scrolled into place and laid out. */
  static View cell(RecyclerView rv, int pos) {
    // Scrolling and then measuring and laying out at the view's current size makes the holder for
    // pos exist before it is looked up.
    rv.scrollToPosition(pos);
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    return rv.findViewHolderForAdapterPosition(pos).itemView;
  }
  static void click(RecyclerView rv, int pos) { assertTrue(cell(rv, pos).performClick()); idle(); }
  static int icon(RecyclerView rv, int pos) {
    return shadowOf(((ImageView) cell(rv, pos).findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
  }
  static String stars(RecyclerView rv, int pos) { return ((TextView) cell(rv, pos).findViewById(R.id.tvStars)).getText().toString(); }
  static String title(RecyclerView rv, int pos) { return ((TextView) cell(rv, pos).findViewById(R.id.tvTitle)).getText().toString(); }
  /** The level grid on pager page i. */
  static RecyclerView page(FragmentActivity a, int i) {
    idle();
    // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>, and
    // the fragment's root view is the level grid.
    return (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + i).getView();
  }

  // ---- GameModeSelectActivity ----
  private static final int LOCK = R.drawable.round_lock_black_18dp, DONE = R.drawable.check_circle_green2_18,
      PLAYING = R.drawable.play_circle_filled_orange_18dp;

  private RecyclerView modes() { return start(GameModeSelectActivity.class, null).findViewById(R.id.recycleView); }

  @Test public void modeSelectShowsLevelStatusFromProgress() {
    // Level k covers games 100k+1 to 100k+100, so 250 leaves levels 0 and 1 done, level 2 playing
    // and the rest locked.
    progress(250);
    RecyclerView rv = modes();
    int[] expected = {DONE, DONE, PLAYING, LOCK, LOCK, LOCK, LOCK};
    // Level rows start at adapter position 1.
    for (int level = 0; level < 7; level++) assertEquals("level " + level, expected[level], icon(rv, level + 1));
  }

  @Test public void levelStatusBoundaries() {
    int[][] cases = {{1, 0, PLAYING}, {100, 0, PLAYING}, {100, 1, LOCK}, {101, 0, DONE}, {101, 1, PLAYING},
        {660, 6, PLAYING}, {661, 6, DONE}}; // progress, level, icon: 661 means all 660 solved
    for (int[] c : cases) {
      progress(c[0]);
      assertEquals("progress " + c[0] + " level " + c[1], c[2], icon(modes(), c[1] + 1));
    }
  }

  @Test public void lockedLevelRowShowsToastAndOpensNothing() {
    GameModeSelectActivity a = start(GameModeSelectActivity.class, null);
    // Position 2 is level 1, which is locked without stored progress.
    click(a.findViewById(R.id.recycleView), 2);
    assertEquals("Level masih terkunci", ShadowToast.getTextOfLatestToast());
    assertNull(started(a));
  }

  @Test public void levelRowsOpenTheirLevelPage() throws Exception {
    progress(661);
    GameModeSelectActivity a = start(GameModeSelectActivity.class, null);
    RecyclerView rv = a.findViewById(R.id.recycleView);
    int[][] cases = {{0, 1, 100}, {6, 601, 660}}; // level, start, end
    // The index c[0] / 6 gives 0 for level 0 and 1 for level 6.
    String[][] names = {{"Level H", "Level N"}, {"Level B", "Level T"}};
    for (int[] c : cases) {
      click(rv, c[0] + 1);
      Intent i = started(a);
      assertOpens(i, LevelActivity.class);
      assertEquals(c[0], i.getIntExtra("NUMBER", -1));
      assertEquals(c[1], i.getIntExtra("START", -1));
      assertEquals(c[2], i.getIntExtra("END", -1));
      LevelActivity l = levels(i);
      assertEquals(names[c[0] / 6][0], tab(l, 0));
      assertEquals(names[c[0] / 6][1], tab(l, 1));
      assertEquals("TTS " + c[1], title(page(l, 0), 0));
      // Each tab holds 50 games, so tab 1 starts at start + 50.
      assertEquals("TTS " + (c[1] + 50), title(page(l, 1), 0));
    }
  }

  @Test public void modeRowsOpenThemeListsAndPromoOpensStore() {
    GameModeSelectActivity a = start(GameModeSelectActivity.class, null);
    RecyclerView rv = a.findViewById(R.id.recycleView);
    // Positions 9 to 12 open the theme lists for these bands, in this order.
    int[] modes = {20000, 10000, 30000, 40000};
    for (int k = 0; k < 4; k++) {
      click(rv, 9 + k);
      Intent i = started(a);
      assertOpens(i, TemaGameListActivity.class);
      assertEquals(modes[k], i.getIntExtra("NUMBER", -1));
    }
    // The promo row at position 14 shows one of two apps, and the store package follows its title.
    boolean tebak = title(rv, 14).equals("Tebak Kata");
    click(rv, 14);
    assertStore(started(a), tebak ? "com.obvevan.cerna_kata" : "com.obvevan.wordgame");
  }

  // ---- LevelActivity / LevelListFragment ----
  /** The level page once its banner stand-in (started from a background thread) has loaded. */
  private static LevelActivity levels(int number, int startLevel, int end) throws InterruptedException {
    return levels(new Intent(ctx(), LevelActivity.class).putExtra("NUMBER", number).putExtra("START", startLevel).putExtra("END", end));
  }
  private static LevelActivity levels(Intent i) throws InterruptedException {
    LevelActivity a = start(LevelActivity.class, i);
    ViewGroup box = a.findViewById(R.id.ad_view_container);
    // The page is ready once the banner view has been added to its container.
    until(() -> box.getChildCount() == 1);
    return a;
  }
  private static TabLayout tabs(Activity a) { return a.findViewById(R.id.tabs); }
  private static String tab(Activity a, int i) {
    return ((TextView) tabs(a).getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString();
  }

  @Test public void levelPageSplitsRangeIntoTabs() throws Exception {
    LevelActivity a = levels(0, 1, 100);
    assertEquals(2, tabs(a).getTabCount());
    // Page 0 holds TTS 1 to 50 at positions 0 to 49, with the next cell at 50.
    assertEquals("TTS 50", title(page(a, 0), 49));
    assertEquals("Berikutnya", title(page(a, 0), 50));
    a = levels(6, 601, 660);
    assertEquals(10 + 3, page(a, 1).getAdapter().getItemCount()); // 651-660, 3 info cells, no next cell past 660
    // A gap of exactly 50 keeps one tab; 51 splits it.
    assertEquals(1, tabs(levels(6, 601, 651)).getTabCount());
    // For 601 to 652, tab 1 begins at 651, so 652 sits at position 1.
    assertEquals("TTS 652", title(page(levels(6, 601, 652), 1), 1));
  }

  @Test public void levelCellsShowSolvedCurrentLockedAndOpenGames() throws Exception {
    // Progress 5 makes positions 3, 4 and 5 (games 4, 5 and 6) solved, current and locked.
    progress(5);
    LevelActivity a = levels(0, 1, 100);
    RecyclerView rv = page(a, 0);
    assertEquals("✔️", stars(rv, 3));
    assertEquals("\ud83c\udf42", stars(rv, 4));
    assertEquals("\ud83d\udd12", stars(rv, 5));
    click(rv, 4);
    assertGame(started(a), 5);
    // A solved game still opens, as a normal game without theme mode.
    click(rv, 0);
    Intent i = started(a);
    assertGame(i, 1);
    assertFalse(i.getBooleanExtra("GAME_TEMA_MODE", false));
    click(rv, 5);
    assertEquals("TTS masih terkunci", ShadowToast.getTextOfLatestToast());
    assertNull(started(a));
  }

  @Test public void nextCellMovesToNextTabThenClosesScreen() throws Exception {
    LevelActivity a = levels(0, 1, 100);
    ViewPager pager = a.findViewById(R.id.container);
    assertEquals("Berikutnya", title(page(a, 0), 50));
    // The next cell on page 0 moves the pager to page 1; on the last page it finishes the activity
    // instead.
    click(page(a, 0), 50);
    assertEquals(1, pager.getCurrentItem());
    assertTrue(tabs(a).getTabAt(1).isSelected());
    assertFalse(a.isFinishing());
    click(page(a, 1), 50);
    assertTrue(a.isFinishing());
  }

  @Test public void levelPageLoadsBanner() throws Exception {
    AdView ad = (AdView) ((ViewGroup) levels(0, 1, 100).findViewById(R.id.ad_view_container)).getChildAt(0);
    assertEquals(ctx().getString(R.string.banner_level_page_ad_unit_id), ad.getAdUnitId());
    // A positive width shows that an ad size was set before loading.
    assertTrue(ad.getAdSize().getWidth() > 0);
  }

  // ---- TemaGameListActivity ----
  @Test public void themeListsShowGamesWithStatusAndOpenThemeGames() {
    int[] modes = {10000, 20000, 30000, 40000};
    String[] titles = {"TTS Tematik", "TTS Open", "TTS Inggris-Indonesia", "TTS Inggris"};
    for (int k = 0; k < 4; k++) {
      // Position p stands for game band + p + 1, as the click on 6 opening band + 7 shows; after
      // this score, position 1 shows done and position 2 playing.
      new ScoreDialog(ctx(), R.string.tts_app_id, modes[k]).submitScore(ctx(), 2, 1);
      TemaGameListActivity a = start(TemaGameListActivity.class,
          new Intent(ctx(), TemaGameListActivity.class).putExtra("NUMBER", modes[k]));
      RecyclerView rv = a.findViewById(R.id.recycleView);
      assertEquals(titles[k], text(a, R.id.tvTitlePage));
      assertEquals((k == 0 ? 140 : 50) + 4, rv.getAdapter().getItemCount()); // games + 4 padding tiles
      assertEquals(DONE, icon(rv, 1));
      assertEquals(PLAYING, icon(rv, 2));
      click(rv, 6);
      assertThemeGame(started(a), modes[k] + 7, modes[k]);
    }
  }

  // ---- MainActivityGame2 ----
  private MainActivityGame2 game2() { return start(MainActivityGame2.class, null); }

  @Test public void game2ShowsOpenAndLevelTabsWithPlayButtonOnLevels() {
    MainActivityGame2 a = game2();
    assertEquals("Open", tab(a, 0));
    assertEquals("Levels", tab(a, 1));
    // The continue bar is shown only while the Levels tab is selected.
    assertEquals(View.GONE, a.findViewById(R.id.view_continue).getVisibility());
    tabs(a).getTabAt(1).select();
    idle();
    assertEquals(View.VISIBLE, a.findViewById(R.id.view_continue).getVisibility());
    // With no progress stored the button reads Play and starts at level 1.
    assertEquals("Play : TTS 01", text(a, R.id.btn_play));
    a.findViewById(R.id.btn_play).performClick();
    assertGame(started(a), 1);
    tabs(a).getTabAt(0).select();
    idle();
    assertEquals(View.GONE, a.findViewById(R.id.view_continue).getVisibility());
  }

  @Test public void game2PlayButtonContinuesAtStoredLevelCappedAt660() {
    progress(700);
    MainActivityGame2 a = game2();
    // Stored progress turns the label into Continue, capped at level 660 as on the main menu.
    assertEquals("Continue : TTS 660", text(a, R.id.btn_play));
    a.findViewById(R.id.btn_play).performClick();
    assertGame(started(a), 660);
  }

  @Test public void game2OpenTabMapsThemeStatusAndOpensThemeGames() {
    new ScoreDialog(ctx(), R.string.tts_app_id, 10000).submitScore(ctx(), 1, 1);
    MainActivityGame2 a = game2();
    RecyclerView rv = page(a, 0);
    assertEquals("Tema 1", title(rv, 0));
    assertEquals("✔️", stars(rv, 0));   // stored 1 -> solved
    assertEquals("\ud83c\udf42", stars(rv, 1)); // stored 0 -> open (3), not current (0)
    // An open theme game gets the yellow rounded background.
    assertEquals(R.drawable.btn_style_rounded_selector_yellow, shadowOf(cell(rv, 1).getBackground()).getCreatedFromResId());
    assertEquals(101 + 3, rv.getAdapter().getItemCount()); // no next cell past 660
    click(rv, 1);
    // Position 1 is Tema 2, opened as game 10002 in band 10000.
    assertThemeGame(started(a), 10002, 10000);
  }

  @Test public void game2NextCellDoesNothingOutsideLevelPage() {
    MainActivityGame2 a = game2();
    tabs(a).getTabAt(1).select();
    RecyclerView rv = page(a, 1);
    assertEquals("Berikutnya", title(rv, 100));
    // Outside LevelActivity the next cell at position 100 neither opens a game, closes the screen
    // nor changes the page.
    click(rv, 100);
    assertNull(started(a));
    assertFalse(a.isFinishing());
    assertEquals(1, ((ViewPager) a.findViewById(R.id.container)).getCurrentItem());
  }

  @Test public void game2TopLeftMenuShowsInfoRatesAndShares() {
    MainActivityGame2 a = game2();
    assertInfoRateShare(a, item -> {
      // Each item reopens the top-left popup and clicks that row of its list.
      a.findViewById(R.id.topLeftMenu).performClick();
      idle();
      clickListItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    });
  }

  @Test public void game2ColourToggleCyclesAndKeepsTheme() {
    MainActivityGame2 a = game2();
    a.findViewById(R.id.btnColor).performClick();
    assertArrayEquals(BaseActivity.themeColors[1], background(a, R.id.id_bg));
    // A new screen reads the stored theme index, so the second colour persists.
    assertArrayEquals(BaseActivity.themeColors[1], background(game2(), R.id.id_bg));
  }
}
