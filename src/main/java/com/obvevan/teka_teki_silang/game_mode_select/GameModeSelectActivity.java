/*
 * Builds the mode-selection screen as a single-column list of ModeItem rows and sends each tap to
 * the next screen. onCreate sets up the RecyclerView, and every onResume rebuilds the list with
 * loadModes, so the level rows follow the solve count that AppIdProvider returns at that moment.
 * In ModeListAdapter a row's view type decides how it looks, and in onItemClick its id decides
 * what happens. Locked rows only show a toast. Ids below 1000 open LevelActivity for a block of
 * games. Ids 10000001 and 10000002 call AppHelper.openPlayStore. The remaining mode ids open
 * TemaGameListActivity with the id as the NUMBER extra.
 */
package com.obvevan.teka_teki_silang.game_mode_select;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.BaseActivity;
import com.obvevan.teka_teki_silang.R;
import com.obvevan.teka_teki_silang.level_page.LevelActivity;

import app.levels.ModeItem;
import app.levels.SpacingItemDecoration;

import progress.AppIdProvider;

import ui.ToastUtils;

import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class GameModeSelectActivity extends BaseActivity implements ModeListAdapter.OnModeClickListener{

    private RecyclerView recyclerView;

    /**
     * One row per level block, in level order. The row index becomes both the item id and the
     * level number, so the game range a button opens comes from its position, not from the info
     * text.
     */
    private final String[][] modeData = {
            {"Level H-N", "100 Games : TTS 01 - TTS 100"},
            {"Level C-R", "100 Games : TTS 101 - TTS 200"},
            {"Level K-D", "100 Games : TTS 201 - TTS 300"},
            {"Level T-S", "100 Games : TTS 301 - TTS 400"},
            {"Level W-L", "100 Games : TTS 401 - TTS 500"},
            {"Level M-G", "100 Games : TTS 501 - TTS 600"},
            {"Level B-T", "60 Games : TTS 601 - TTS 660"}
    };

    // 0 = locked, 1 = completed, 2 = in progress
    private int getLevelStatus(int currentGame, int level) {
        // Level 0 spans games 1-100, level 3 spans 301-400. currentGame is compared against this range:
        // below it the level is locked (0), past it completed (1), inside it in progress (2). With
        // currentGame 250, level 1 is completed, level 2 in progress and level 3 locked.
        int min = level * 100 + 1;
        int max = (level + 1) * 100;
        // The last block is capped: level 6 would span 601-700 but stops at 660, so a solve count
        // of 661 or more marks it completed.
        if (max > 660) max = 660;
        int result;
        if(currentGame < min) {
            result = 0;
        }else if(currentGame > max) {
            result = 1;
        }else {
            result = 2;
        }
        return result;
    }

    /**
     * Both promo handlers ignore the item and only pass a fixed package name to
     * AppHelper.openPlayStore.
     */
    private void openCernaKataApp(final ModeItem modeItem) {
        AppHelper.openPlayStore(this, "com.obvevan.cerna_kata");
    }

    private void openWordGameApp(final ModeItem modeItem) {
        AppHelper.openPlayStore(this, "com.obvevan.wordgame");
    }

    /**
     * Passes a label for each of the four known mode ids to logLevelPage. Any other id logs
     * nothing but still opens the list.
     */
    private void openTemaList(final ModeItem modeItem) {
        int mode = modeItem.getId();
        if (mode == 10000) {
            logLevelPage("mode_tematik");
        }else if (mode == 20000) {
            logLevelPage("mode_open");
        }else if (mode == 30000) {
            logLevelPage("mode_en_id");
        }else if (mode == 40000) {
            logLevelPage("mode_en_en");
        }
        Intent intent = new Intent(this, TemaGameListActivity.class);
        // TemaGameListActivity uses this value both to pick its list contents and as the base
        // added to each game number.
        intent.putExtra("NUMBER", mode);
        startActivity(intent);
    }

    private int readCurrentGame() {
        // The solve count read here decides every level row's status in loadModes.
        return new AppIdProvider(this, R.string.tts_app_id).getSolveCount(this);
    }

    /**
     * Rows are appended in display order: a header, the seven level rows, a header, four free-play
     * modes, a header, one promo and a trailing empty row. Headers (type 4) and the trailing row
     * (type 11) get no click listener in ModeListAdapter, so their ids -1 and 10000000 never reach
     * onItemClick.
     */
    private void loadModes() {
        List<ModeItem> itemList = new ArrayList<>();

        ModeItem item = new ModeItem();
        item.setViewType(4);
        item.setId(-1);
        item.setTitle("Mode Level");
        item.setInfo("");
        item.setStatus(3);
        itemList.add(item);

        // Read once per rebuild, so all level rows are judged against the same count.
        int currentGame = readCurrentGame();
        for (int i = 0; i < modeData.length; i++) {
            item = new ModeItem();
            item.setViewType(0);
            item.setId(i);
            item.setTitle(modeData[i][0]);
            item.setInfo(modeData[i][1]);
            item.setStatus(getLevelStatus(currentGame, i));
            itemList.add(item);
        }

        item = new ModeItem();
        item.setViewType(4);
        item.setId(-1);
        item.setTitle("Bebas Main");
        item.setInfo("");
        item.setStatus(3);
        itemList.add(item);

        item = new ModeItem();
        item.setViewType(1);
        item.setId(20000);
        item.setTitle("TTS Open");
        item.setInfo("50 Games");
        item.setStatus(3);
        itemList.add(item);

        item = new ModeItem();
        item.setViewType(1);
        item.setId(10000);
        item.setTitle("TTS Tematik");
        item.setInfo("140 Games");
        item.setStatus(3);
        itemList.add(item);

        item = new ModeItem();
        item.setViewType(1);
        item.setId(30000);
        item.setTitle("TTS Inggris-Indonesia");
        item.setInfo("Belajar vocabulary bhs Inggris (50 Games)");
        item.setStatus(3);
        itemList.add(item);

        item = new ModeItem();
        item.setViewType(1);
        item.setId(40000);
        item.setTitle("TTS Inggris");
        item.setInfo("TTS Bahasa Inggris (50 Games)");
        item.setStatus(3);
        itemList.add(item);

        item = new ModeItem();
        item.setViewType(4);
        item.setId(-1);
        item.setTitle("Game Lainnya");
        item.setInfo("");
        item.setStatus(3);
        itemList.add(item);

        // Only one of the two promo rows is added per rebuild. A draw of 5 or less picks Tebak
        // Kata and anything else picks Susun Kata, with a new draw on every onResume.
        int rn = AppHelper.randomInt(1, 10);
        if (rn<=5) {
            item = new ModeItem();
            item.setViewType(12);
            item.setId(10000001);
            item.setTitle("Tebak Kata");
            item.setInfo("Klik untuk Install di Google PlayStore");
            item.setImageRes(R.drawable.tebak);
            item.setStatus(3);
            itemList.add(item);
        }else {
            item = new ModeItem();
            item.setViewType(12);
            item.setId(10000002);
            item.setTitle("Susun Kata");
            item.setInfo("Klik untuk Install di Google PlayStore");
            item.setImageRes(R.drawable.susun_kata_p);
            item.setStatus(3);
            itemList.add(item);
        }

        item = new ModeItem();
        item.setViewType(11);
        item.setId(10000000);
        item.setTitle("empty");
        item.setInfo("empty");
        item.setStatus(3);
        itemList.add(item);

        // Each call sets a new adapter, replacing the previous list as a whole instead of updating
        // it.
        ModeListAdapter adapter = new ModeListAdapter(GameModeSelectActivity.this, itemList, this);
        recyclerView.setAdapter(adapter);
    }

    private void openLevelPage(int level, int gameStart, int gameEnd) {
        logLevelPage("mode_level");
        playSound(R.raw.click1);
        Intent intent = new Intent(this, LevelActivity.class);
        intent.putExtra("NUMBER", level);
        intent.putExtra("START", gameStart);
        intent.putExtra("END", gameEnd);
        startActivity(intent);
    }

    /**
     * Must run before loadModes, which relies on recyclerView being assigned; onCreate calls it
     * before the first onResume.
     */
    protected void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycleView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(mLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(8);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onItemClick(ModeItem item) {
        playSound(R.raw.click1);
        // Free-play and promo rows carry status 3, so only level rows can reach this branch.
        if (item.getStatus()==0) {
            ToastUtils.makeText(this, getString(R.string.level_locked)).show();
        } else if (item.getId()<1000) {
            int level = item.getId();
            int gameStart = level*100+1;
            int gameEnd = (level+1)*100;
            if (gameEnd>660) gameEnd = 660;
            openLevelPage(level, gameStart, gameEnd);
        }else {
            int mode = item.getId();
            if (mode == 10000001) {
                openCernaKataApp(item);
            }else if (mode == 10000002) {
                openWordGameApp(item);
            }else {
                openTemaList(item);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mode_select);
        AppHelper.loadScreenMetrics(this);

        themeIndex =  getThemeIndex();
        setThemeBackground(R.id.id_game_mode_select, themeIndex);

        initAnalytics();

        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here refreshes the lock and completion icons after returning from a level.
        loadModes();
    }

}
