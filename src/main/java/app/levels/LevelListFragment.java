/*
 * Shows one page of levels as a three-column grid of ModeItem cells, rebuilding the list on every
 * resume so lock and solved states match stored progress. onCreateView reads the title, page and
 * level range from the arguments that newInstance packs. onResume builds items from that range,
 * the saved solve count and stored per-level states, adds a link cell when the range ends before
 * the page limit, adds three blank info cells, and gives them to a new adapter. Tapping an
 * unlocked level starts MainActivity with that level's extras, a locked level shows a toast, and
 * the link cell asks LevelActivity to select this fragment's page.
 */
package app.levels;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevan.teka_teki_silang.MainActivity;
import com.obvevan.teka_teki_silang.R;
import com.obvevan.teka_teki_silang.level_page.LevelActivity;

import progress.AppIdProvider;
import progress.ScoreDialog;
import ui.ToastUtils;
import app.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class LevelListFragment extends BaseFragment {
    private LevelListAdapter adapter;
    /**
     * Replaced with a new list by each setUpAdapter call.
     */
    protected List<ModeItem> items;
    private RecyclerView recyclerView;
    /**
     * Indexed by level number minus 1 and filled by loadSolvedFlags.
     */
    private int[] solvedFlags;
    /**
     * Set by initPageLimits; a range whose end plus 1 is within this limit gets a link cell.
     */
    protected int pageLimit = 0;
    protected int pageSize = 0;
    protected String title = "";
    protected int page = 1;
    protected int startLevel = 1;
    /**
     * These defaults apply only when no arguments bundle is present.
     */
    protected int endLevel = 50;
    /**
     * Routes the adapter's clicks into onLevelClicked.
     */
    private LevelListAdapter.OnLevelClickListener levelClickListener = (item) -> onLevelClicked(item);

    private void setUpAdapter() {
        this.items = new ArrayList<>();
        // Limits must be set before populateLevels, which compares endLevel against pageLimit.
        initPageLimits();
        populateLevels(countLevels());
        this.adapter = new LevelListAdapter(getActivity(), this.items, levelClickListener);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Fills slot i - 1 with the stored state of level i, for i from 1 to 384, in a new array that
     * replaces any earlier one.
     */
    private void loadSolvedFlags() {
        int i = 1;
        ScoreDialog dialog = new ScoreDialog(getActivity(), R.string.tts_app_id, 10000);
        this.solvedFlags = new int[384];
        while (i < this.solvedFlags.length + 1) {
            this.solvedFlags[i - 1] = dialog.getGameStatus(i);
            i++;
        }
    }

    private void onLevelClicked(ModeItem item) {
        if (getContext() != null) {
            SoundPlayer.playSound(R.raw.click1, getContext().getApplicationContext());
        }
        Integer viewType = item.getViewType();
        // View type 0 is a level cell, and status 1 marks it locked.
        if (viewType.equals(Integer.valueOf(0))) {
            if (item.getStatus().intValue() != 1) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("GAME_TITLE", item.getTitle());
                intent.putExtra("GAME_NUMBER", item.getNumber());
                intent.putExtra("GAME_FILENAME", item.getFileName());
                // Numbers above 10000 come from the second numbering in populateLevels; they also
                // get the GAME_TEMA_MODE flag and 10000 as GAME_TEMA_DIMENSION.
                if (item.getNumber().intValue() > 10000) {
                    intent.putExtra("GAME_TEMA_MODE", true);
                    intent.putExtra("GAME_TEMA_DIMENSION", 10000);
                }
                startActivity(intent);
                return;
            }
            ToastUtils.makeText(getActivity(), getString(R.string.tts_locked)).show();
            return;
        }
        // View type 1 is the link cell; type 2 cells do nothing beyond the click sound.
        if (viewType.equals(Integer.valueOf(1))) {
            openLevelActivity();
        }
    }

    /**
     * These keys must match the ones onCreateView reads.
     */
    public static LevelListFragment newInstance(String title, int page, int startLevel, int endLevel) {
        LevelListFragment fragment = new LevelListFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putInt("START", startLevel);
        args.putInt("END", endLevel);
        args.putInt("PAGE", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The saved solve count, which populateLevels uses as the current level.
     */
    private int countLevels() {
        return new AppIdProvider(getActivity(), R.string.tts_app_id).getSolveCount(getActivity());
    }

    /**
     * Numbers above 10000 take their status from stored states; numbers up to 10000 are compared
     * with currentLevel.
     */
    protected void populateLevels(int currentLevel) {
        int i;
        ModeItem item;
        for (i = this.startLevel; i < this.endLevel + 1; i++) {
            item = new ModeItem();
            item.setNumber(Integer.valueOf(i));
            if (i > 10000) {
                int levelNo = i - 10000;
                item.setTitle(getString(R.string.tts_title_short_open,
                        String.valueOf(levelNo)));

                loadSolvedFlags();
                // For i = 10005, levelNo is 5 and the state comes from slot 4.
                int state = solvedFlags[levelNo - 1];
                // stored state 1 shows as status 2, stored state 0 as status 3
                if (state == 1) {
                    state = 2;
                } else if (state == 0) {
                    state = 3;
                }

                // Any stored value other than 0 or 1 is shown as it is.
                item.setStatus(state);
            } else {
                item.setTitle(getString(R.string.tts_title_short,
                        Integer.valueOf(i) + ""));
                int status = 2;
                // With currentLevel = 7, levels 1 to 6 get status 2, level 7 gets status 0 and level 8
                // onward gets status 1.
                if (i > currentLevel) {
                    status = 1;
                } else if (i == currentLevel) {
                    status = 0;
                }
                item.setStatus(Integer.valueOf(status));
            }
            this.items.add(item);
        }
        // For example, endLevel 45 with pageLimit 660 adds the link cell, and endLevel 660 does
        // not.
        if (this.endLevel + 1 <= this.pageLimit) {
            item = new ModeItem();
            item.setTitle(getString(R.string.next));
            item.setStatus(1);
            item.setViewType(1);
            this.items.add(item);
        }
        // Three blank type 2 cells pad the end of the grid; the adapter does not read their
        // status.
        for (i = 0; i < 3; i++) {
            item = new ModeItem();
            item.setTitle("");
            item.setStatus(1);
            item.setViewType(2);
            this.items.add(item);
        }
    }

    protected void setUpRecyclerView(View v) {
        this.recyclerView = (RecyclerView) v.findViewById(R.id.rv_main_tab);
        // Three columns, with SpacingItemDecoration adding 8 px below each cell.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(8));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_fragment_01, container, false);
        setUpRecyclerView(v);
        Bundle bundleArguments = getArguments();
        // Without arguments the field defaults stay: an empty title, page 1 and levels 1 to 50.
        if (bundleArguments != null) {
            this.title = bundleArguments.getString("TITLE");
            this.page = bundleArguments.getInt("PAGE");
            this.startLevel = bundleArguments.getInt("START");
            this.endLevel = bundleArguments.getInt("END");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building the list here means the items and a new adapter are recreated each time the
        // fragment resumes, so progress saved in the meantime is read again.
        setUpAdapter();
    }

    protected void openLevelActivity() {
        // Does nothing when the host is any other activity.
        if (getActivity() instanceof LevelActivity) {
            ((LevelActivity) getActivity()).selectPage(getPage());
        }
    }

    protected int getPage() {
        return this.page;
    }

    /**
     * Called before populateLevels on each resume.
     */
    protected void initPageLimits() {
        this.pageLimit = 660;
        this.pageSize = 15;
    }
}
