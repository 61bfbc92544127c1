/*
 * Shows a two-column grid of games for one free-play mode chosen by the NUMBER extra (10000
 * Tematik, 20000 Open, 30000 Inggris-Indonesia, 40000 Inggris) and starts MainActivity for the
 * tapped game. onCreate reads the mode, sets up the grid and posts the banner ad load. Every
 * onResume reloads per-game statuses from ScoreDialog and rebuilds the list. The mode is shared
 * state: it selects the list contents, is passed to the status store and is added to each game's
 * id to form the number sent to MainActivity. The banner is created once the ad container has been
 * laid out and is destroyed with the activity.
 */
package com.obvevan.teka_teki_silang.game_mode_select;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.BaseActivity;
import com.obvevan.teka_teki_silang.MainActivity;
import com.obvevan.teka_teki_silang.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.levels.ModeItem;
import app.levels.SpacingItemDecoration;

import progress.ScoreDialog;

import java.util.ArrayList;
import java.util.List;

public class TemaGameListActivity extends BaseActivity  implements ModeListAdapter.OnModeClickListener{

    /**
     * Overwritten in onCreate from the intent, with 10000 used when NUMBER is absent.
     */
    private Integer mode = 0;

    private TextView titleView;

    private RecyclerView recyclerView;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Column 0 is the game number as text and must equal row index + 1, because loadGames uses it
     * to index gameStatuses. Column 1 is the topic label, which is also sent as the game title and
     * filename.
     */
    private final String[][] themeData = {
            {"1","Hewan"},
            {"2","Hewan"},
            {"3","Hewan"},
            {"4","Hewan"},
            {"5","Hewan"},
            {"6","Hewan"},
            {"7","Ekonomi, bisnis"},
            {"8","Ekonomi, bisnis"},
            {"9","Ekonomi, bisnis"},
            {"10","Buah-buahan"},
            {"11","Biologi"},
            {"12","Biologi"},
            {"13","Biologi"},
            {"14","Astronomi"},
            {"15","Astronomi"},
            {"16","Hewan"},
            {"17","Hewan"},
            {"18","Hewan"},
            {"19","Hewan"},
            {"20","Hewan"},
            {"21","Hewan"},
            {"22","Hewan"},
            {"23","Biologi"},
            {"24","Biologi"},
            {"25","Sejarah"},
            {"26","Hewan"},
            {"27","Hewan"},
            {"28","Hewan"},
            {"29","Hewan"},
            {"30","Hewan"},
            {"31","Hewan"},
            {"32","Hewan"},
            {"33","Hewan"},
            {"34","Hewan"},
            {"35","Hewan"},
            {"36","Senjata Hewan"},
            {"37","Buah"},
            {"38","Binatang"},
            {"39","Perkakas"},
            {"40","Perkakas"},
            {"41","Perkakas"},
            {"42","Perkakas"},
            {"43","Perkakas"},
            {"44","Kerajaan"},
            {"45","Kerajaan"},
            {"46","Merk Mobil"},
            {"47","Merk Mobil"},
            {"48","Permainan"},
            {"49","Luar Angkasa"},
            {"50","Bagian tubuh"},
            {"51","Nama Kota"},
            {"52","Profesi"},
            {"53","Profesi"},
            {"54","Profesi"},
            {"55","Sayuran"},
            {"56","Tentang Sekolah"},
            {"57","Tentang Sekolah"},
            {"58","Nama Sungai"},
            {"59","Merk Mobil"},
            {"60","Merk Elektronik"},
            {"61","Perkakas"},
            {"62","Perkakas"},
            {"63","Perkakas"},
            {"64","Perkakas"},
            {"65","Perkakas"},
            {"66","Perkakas"},
            {"67","Perkakas"},
            {"68","Nama Binatang"},
            {"69","Nama Binatang"},
            {"70","Nama Binatang"},
            {"71","Nama Binatang"},
            {"72","Nama Binatang"},
            {"73","Nama Binatang"},
            {"74","Nama Binatang"},
            {"75","Nama Binatang"},
            {"76","Nama Binatang"},
            {"77","Nama Binatang"},
            {"78","Merk Sabun&Samphoo"},
            {"79","Merk Sabun&Samphoo"},
            {"80","Merk Smartphone"},
            {"81","Kata Sifat"},
            {"82","Kata Sifat"},
            {"83","Kata Sifat"},
            {"84","Kata Sifat"},
            {"85","Kata Sifat"},
            {"86","Kata Sifat"},
            {"87","Kata Sifat"},
            {"88","Kata Sifat"},
            {"89","Kata Sifat"},
            {"90","Kata Sifat"},
            {"91","Tempat Duduk"},
            {"92","Smartphone"},
            {"93","Sayuran"},
            {"94","Profesi"},
            {"95","Nama Kota"},
            {"96","Nama Pulau"},
            {"97","Nama Selat"},
            {"98","Nama Selat"},
            {"99","Nama Selat"},
            {"100","Nama Selat"},
            {"101","Negara Dunia"},
            {"102","Negara Dunia"},
            {"103","Negara Dunia"},
            {"104","Negara Dunia"},
            {"105","Negara Dunia"},
            {"106","Negara Dunia"},
            {"107","Negara Dunia"},
            {"108","Negara Dunia"},
            {"109","Negara Dunia"},
            {"110","Negara Dunia"},
            {"111","Brand"},
            {"112","Brand"},
            {"113","Kota Dunia"},
            {"114","Kota Dunia"},
            {"115","Kota Dunia"},
            {"116","Sepakbola"},
            {"117","Sepakbola"},
            {"118","Sepakbola"},
            {"119","Sepakbola"},
            {"120","Sepakbola"},
            {"121","Internet-Medsos"},
            {"122","Internet-Medsos"},
            {"123","Internet-Medsos"},
            {"124","Internet-Medsos"},
            {"125","Internet-Medsos"},
            {"126","Internet-Medsos"},
            {"127","Korea"},
            {"128","Korea"},
            {"129","Korea"},
            {"130","Korea"},
            {"131","Korea"},
            {"132","Ilmu Bahasa"},
            {"133","Ilmu Bahasa"},
            {"134","Ilmu Bahasa"},
            {"135","Ilmu Bahasa"},
            {"136","Ilmu Bahasa"},
            {"137","Ilmu Bahasa"},
            {"138","Ilmu Bahasa"},
            {"139","Ilmu Bahasa"},
            {"140","Alat Transportasi"}
    };

    /**
     * gameStatuses holds one status per themeData row. The Open and English modes read only the first
     * 50 entries, so themeData must keep at least 50 rows.
     */
    private int[] gameStatuses;

    /**
     * Posting defers loadAd until the container has been laid out, so getAdSize can read its real
     * width.
     */
    private void setupAdContainer() {
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the adaptive size; for example, a 1080-pixel container at
        // density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Fetches one status per themeData row even for the 50-game modes, from a store built with the
     * current mode. Game numbers are 1-based, so index i holds game i+1.
     */
    private void loadGameStatuses() {
        ScoreDialog statusStore = new ScoreDialog(this, R.string.tts_app_id, mode);
        gameStatuses = new int[themeData.length];
        for(int i = 0; i<themeData.length; i++ ) {
            gameStatuses[i] = statusStore.getGameStatus(i+1);
        }
    }

    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_level_page_ad_unit_id));
        // Clearing first keeps at most one AdView in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadGames() {
        loadGameStatuses();
        List<ModeItem> itemList = new ArrayList<>();
        ModeItem item;

        // Only the four known modes fill the list; any other value leaves just the filler cells
        // added below.
        if (mode == 10000) {
            titleView.setText("TTS Tematik");
            Integer gameNumber;
            for (int i = 0; i < themeData.length; i++) {
                item = new ModeItem();
                item.setViewType(2);
                gameNumber = Integer.valueOf(themeData[i][0]);
                item.setId(gameNumber);
                item.setTitle("Tema " + themeData[i][0]);
                item.setInfo(themeData[i][1]);
                // Indexing by gameNumber-1 depends on themeData's numbers being exactly 1 to 140 in order.
                item.setStatus(gameStatuses[gameNumber-1]);
                itemList.add(item);
            }
        }else if (mode == 20000) {
            titleView.setText("TTS Open");
            // The info text doubles as the game title and filename in onItemClick, so Open game 7
            // sends "Open 7".
            for (int j = 0; j < 50; j++) {
                int gameNumber = j + 1;
                item = new ModeItem();
                item.setViewType(2);
                item.setId(gameNumber);
                item.setTitle("Open " + gameNumber);
                item.setInfo("Open " + gameNumber);
                item.setStatus(gameStatuses[j]);
                itemList.add(item);
            }
        }else if (mode == 30000) {
            titleView.setText("TTS Inggris-Indonesia");
            // Game 7 here sends "Inggris-Indonesia 7" as its title and filename.
            for (int j = 0; j < 50; j++) {
                int gameNumber = j + 1;
                item = new ModeItem();
                item.setViewType(2);
                item.setId(gameNumber);
                item.setTitle("EN-ID " + gameNumber);
                item.setInfo("Inggris-Indonesia " + gameNumber);
                item.setStatus(gameStatuses[j]);
                itemList.add(item);
            }
        }else if (mode == 40000) {
            titleView.setText("TTS Inggris");
            // Game 7 here sends "TTS Inggris-7" as its title and filename.
            for (int j = 0; j < 50; j++) {
                int gameNumber = j + 1;
                item = new ModeItem();
                item.setViewType(2);
                item.setId(gameNumber);
                item.setTitle("EN " + gameNumber);
                item.setInfo("TTS Inggris-" + gameNumber);
                item.setStatus(gameStatuses[j]);
                itemList.add(item);
            }
        }

        // Four blank type-3 cells add two empty rows at the end of the grid. onItemClick rejects
        // their id -1, and the adapter binds no listener for them.
        for (int i=0;i<4;i++) {
            item = new ModeItem();
            item.setViewType(3);
            item.setId(-1);
            itemList.add(item);
        }

        // A fresh adapter on each resume replaces the old one and shows the newly loaded statuses.
        ModeListAdapter adapter = new ModeListAdapter(TemaGameListActivity.this, itemList, this);
        recyclerView.setAdapter(adapter);
    }

    protected void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycleView);
        // Called once from onCreate, before the first loadGames in onResume, which needs
        // recyclerView assigned.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(2);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onItemClick(ModeItem item) {
        // Only real games have positive ids; filler cells carry -1.
        if (item.getId()>0) {
            playSound(R.raw.click1);
            // The mode acts as a base offset: mode 30000 with game 7 gives 30007.
            int gameNumber = mode + item.getId();
            String itemTitle = item.getInfo();
            Intent intent;
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("GAME_TITLE",itemTitle);
            intent.putExtra("GAME_NUMBER",gameNumber);
            intent.putExtra("GAME_FILENAME",itemTitle);
            intent.putExtra("GAME_TEMA_MODE",true);
            // This extra carries the bare mode alongside the combined number.
            intent.putExtra("GAME_TEMA_DIMENSION",mode);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tema_game_list);

        themeIndex =  getThemeIndex();
        setThemeBackground(R.id.id_tema_game_list, themeIndex);

        Intent intent = getIntent();
        // Must be set before loadGames in onResume, which uses it for both the status store and
        // the list contents.
        mode = intent.getIntExtra("NUMBER", 10000);

        titleView = findViewById(R.id.tvTitlePage);
        setupRecyclerView();

        // The ad is loaded once here, not on each resume.
        setupAdContainer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statuses are re-read on each resume, so a game finished in MainActivity shows its new
        // status.
        loadGames();
    }

    @Override
    protected void onDestroy() {
        // adView is null until the posted load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
