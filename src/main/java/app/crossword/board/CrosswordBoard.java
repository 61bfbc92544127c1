package app.crossword.board;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.GridSize;
import app.puzzle.HintCounter;
import app.puzzle.ItemHolder;
import app.puzzle.Key;
import app.puzzle.KeyAdapter;
import app.puzzle.Phrases;
import app.puzzle.PuzzleGenerator;
import app.puzzle.PuzzleKeyboard;
import progress.AppIdProvider;
import progress.ScoreDialog;
import dialogs.CompletionDialog;
import dialogs.GiveUpDialog;
import game.GameLoader;
import app.util.AppHelper;
import app.util.IoUtils;
import app.util.SoundPlayer;

import com.obvevan.teka_teki_silang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrosswordBoard implements View.OnClickListener {

    private GameLoader puzzle;
    private ItemHolder cells[][]; //crossword table cells

    private Map<String, String> acrossClues, downClues;

    private char userAnswers[][]; //user's current crossword answer

    private int selectedRow, selectedCol; //current cell row, col
    private Key selectedCell; //current cell
    private PuzzleKeyboard wordAdapter; //word list recyclerview adapter
    private GridSize metrics;

    private TextView hintLabel = null;

    private Context context;
    private TextView clueView;
    private Key pendingCell = null;

    private final int boardRows = 10;
    private final int boardColumns= 10;

    private char getBlockChar()
    {
        return '#';
    }
    private char getEmptyChar(){return ' ';}

    private List<Key> currentWord = new ArrayList<>();
    private boolean horizontalFirst=false;
    private boolean vertical = false;
    private ItemHolder firstEmptyCell= null;
    private String currentAnswer = "";
    private int bonusHints = 0;
    private CompletionDialog.CompletionListener completionListener;
    private BoardListener listener;
    private boolean challengeMode=false;
    private boolean hintsAllowed=true;
    private int startCount=0;
    private HintCounter hintManager;
    private AppIdProvider prefs;
    private Drawable background= null;
    private int blockColor;
    private int whiteColor;

    public interface BoardListener
    {
        void onProgressChanged(boolean isChallenge,int levels,int hints);
        void onDialogOpening();
        void onBoardChanged();
    }

    public CrosswordBoard(Context ctx,TextView clueBox, TableLayout tableView, RecyclerView wordList, GameLoader game,
                          CompletionDialog.CompletionListener crossCompletionListener
                            , HintCounter hintCounter,BoardListener boardListener) {

        this.context = ctx;

        this.clueView = clueBox;

        this.puzzle = game;
        this.listener = boardListener;
        this.completionListener = crossCompletionListener;
        this.hintManager = hintCounter;
        this.prefs = new AppIdProvider(context,R.string.tts_app_id);

        blockColor = context.getResources().getColor(R.color.cell_black);
        whiteColor = context.getResources().getColor(R.color.cell_white);

        loadUserAnswers();//load saved answers
        setupMetrics(); //determine screen metrics
        buildBoard(tableView); //build crossword from list
        setupWordList(wordList); //word demo list

        //start with first letter cell
        if(firstEmptyCell != null)
        {
            firstEmptyCell.textView.performClick();
        }
    }

    private Context getContext() {
        return context;
    }

    /******************** Word demo carousel listener **********************/
    private void setupWordList(RecyclerView wordList) {

        wordAdapter = new PuzzleKeyboard(getContext(), wordList, itemListener);
    }

    //action when word demo word is clicked
    private KeyAdapter.ItemClickListener itemListener = new KeyAdapter.ItemClickListener() {
        // Key kinds: 0 is a letter, 1 is backspace, 2 is enter. Enter returns early, so it neither
        // plays the click sound nor saves the grid.
        @Override
        public void onItemClick(int position) {

            Key key = wordAdapter.getKey(position);

            //letter key is clicked
            if(key.getKind() == 0) {

                String w= key.getLabel().toUpperCase();

                char charLetter = key.getLabel().toUpperCase().charAt(0);

                //get the current selected cell and put the character on the cell's NEW symbol(current value)

                Key keyCell = (Key) cells[selectedRow][selectedCol].textView.getTag();
                // The Key object is mutated in place and then set back as the tag, so the board
                // state lives in the cell tags that saveGrid reads.
                keyCell.setSymbol(charLetter);
                cells[selectedRow][selectedCol].textView.setTag(keyCell);

                //update the cell's label with flat w(label)
                cells[selectedRow][selectedCol].textView.setText(w);

                moveToNextCell();
            } else if (key.getKind() == 1) { //backspace key clicked

                //get current selected crossword cell & remove the value (current)
                Key keyCell = (Key) cells[selectedRow][selectedCol].textView.getTag();
                keyCell.setSymbol(' ');//null value
                cells[selectedRow][selectedCol].textView.setTag(keyCell);
                //remove value on the cell label
                cells[selectedRow][selectedCol].textView.setText("");
                //move to previous key
                moveToPreviousCell();

            } else if (key.getKind() == 2) { //enter key clicked

                // checkAllFilled moves the selection to the first wrong cell as a side effect
                // before the give-up dialog opens.
                if (checkAllFilled()) { //all puzzle cells filled
                    playSound(R.raw.kring);
                    onPuzzleSolved();//finished puzzle
                } else {
                    showGiveUpDialog();//ask give-up
                }

                return;
            } else {
                return;
            }

            //play click sound after any button click
            playSound(R.raw.click6);
            saveGrid();
        }
    };

    private void setupMetrics() {

        //get device window metrics to determine puzzle cell's size
        WindowManager wm= (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        metrics = new GridSize();

        if(wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            metrics.setWidth(outMetrics.widthPixels);
            metrics.setHeight(outMetrics.heightPixels);

            float density  = getContext().getResources().getDisplayMetrics().density;
            metrics.setRatio(density);
        }
    }

    private void buildBoard(TableLayout tableView) {
        //build
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        cells = new ItemHolder[boardRows][boardColumns];
        int tdWidth, tdHeight;

        // The table's width and height are read while building. Before layout they can be 0, which
        // gives a minimum cell size of 0 or slightly negative, so the row weights then set the
        // size.
        tdWidth = ((int) ((tableView.getWidth() / boardColumns) - 5));
        tdHeight = tableView.getHeight() / boardRows;

        for(int row = 0; row < boardRows; row++) {
            TableRow rowBar = new TableRow(getContext());

            for(int col = 0; col< boardColumns; col++) {
                View item = inflater.inflate(R.layout.crossword_item_layout,null);
                ItemHolder holder = new ItemHolder();
                holder.textView = item.findViewById(R.id.textView);
                holder.textView.setMinimumHeight(tdHeight);
                holder.textView.setMinimumWidth(tdWidth);
                holder.view = item.findViewById(R.id.holder);
                holder.view.setMinimumHeight(tdHeight);
                holder.view.setMinimumWidth(tdWidth);
                cells[row][col] = holder;
                rowBar.addView(item);
            }

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            tableView.addView(rowBar,params);
        }

        char data[][] = puzzle.getWords();
        boolean arrowKeySet = false;

        ///initial set-up the puzzle grid
        for(int row = 0; row < boardRows; row ++) {
            for(int col = 0; col < boardColumns; col++) {
                char c = data[row][col]; //base character
                char symbol = userAnswers[row][col];//answer character
                int color = (c == getBlockChar())? blockColor:whiteColor;//determine block cell
                cells[row][col].textView.setBackgroundColor(color);

                Key key = new Key();
                key.setLetter(c);
                key.setSymbol(symbol);
                key.setRow(row);
                key.setColumn(col);

                cells[row][col].textView.setTag(key);
                cells[row][col].textView.setOnClickListener(this);


                // Saved '#' symbols stand for untyped cells and are left without text. Block cells
                // get a transparent "#" below.
                if(symbol != getBlockChar()) {
                    cells[row][col].textView.setText(String.valueOf(symbol));
                }

                if(c == getBlockChar()) {
                    cells[row][col].textView.setText("#");
                    cells[row][col].textView.setTextColor(Color.TRANSPARENT);

                }

                //determine first letter cell
                if((arrowKeySet == false) && (c != getBlockChar())) {
                    firstEmptyCell = cells[row][col];
                    arrowKeySet = true;
                }
            }
        }

        //load clues from list
        loadClues();
    }

    private void loadClues() {
        //ACROSS
        acrossClues = new HashMap<>();

        String aClues [][] = puzzle.getAcrossClues();

        for (int i = 0; i < aClues.length ;i++)
        {
            String clue[] = aClues[i];
            //clue[0]=word
            //clue[1] = clue
            acrossClues.put(clue[0],clue[1]);
        }


        // DOWN CLUES
        downClues = new HashMap<>();

        String[][] dClues = puzzle.getDownClues();

        for (int i = 0; i < dClues.length ;i++)
        {
            String clue[] = dClues[i];
            downClues.put(clue[0],clue[1]);
        }

    }

    private void onPuzzleFinished() {
        listener.onDialogOpening();//stop timer
        animateWord();
    }

    private void debugLog(String msg){
    }

    // fade in, repeated and reversed
    public static void fadeIn(View v, int duration, int startTime, int repeat) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f); //From fade to in
        animation.setDuration(duration);
        animation.setStartOffset(startTime);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(repeat);
        v.startAnimation(animation);
    }

    // slide in from above
    public static void slideIn(View v, int duration, int startTime) {
        Animation animation = new TranslateAnimation(0,0,-150, 0);
        animation.setDuration(duration);
        animation.setStartOffset(startTime);
        v.startAnimation(animation);
    }

    private void moveToPreviousCell() {
        if(vertical == false) //horizontal move
        {
            // currentWord.get(0).getColumn() is the grid column of the word's first cell, so
            // backspace never moves selection past the start of the word.
            if(selectedCol <= currentWord.get(0).getColumn()) //current cell is the 1st cell??
                return;
            //reset background color
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-16121);

            //select previous cell
            selectedCol--;
            //select cell background
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-11751600);

        } else //vertical move
        {
            // currentWord.get(0).getRow() is the grid row of the word's first cell, so
            // backspace in a down word stops at its top.
            if(selectedRow <= currentWord.get(0).getRow()) //current cell is the 1st cell??
                return;
            //reset background color
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-16121);

            //select previous cell
            selectedRow--;
            //select cell background
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-11751600);
        }
    }

    //retrieve the next empty cell in the current crossword
    private void moveToNextCell() {
        boolean verticalcell = vertical; //check the crossword is vertical or not
        boolean emptyFound = false;
        int newrow,newcol;//new cell column & row

        if(verticalcell == false)//horizontal move
        {
            int fcells = currentWord.size() - 1;
            // For an across word, getColumn() on the last Key is the grid column of the word's final
            // cell.
            int last = currentWord.get(fcells).getColumn();
            int nextcol = selectedCol + 1;

            if(selectedCol >= last) //selected cell is the last cell
                return;

            //reset background color
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-16121);

            //search for the next empty cell in the current crossword
            for(newcol=nextcol;newcol<=last;++newcol)
            {
                Key key = (Key) cells[selectedRow][newcol].textView.getTag();
                //not filled cell
                if(key.getSymbol() == getEmptyChar() || key.getSymbol() == getBlockChar() || key.getSymbol() == '\0')
                {
                    emptyFound = true; //flag not-filled cell
                    break;
                }
            }

            //no empty cell left: step to the next cell
            if(!emptyFound)
                newcol = selectedCol + 1;

            //update crossword column's current cell
            selectedCol = newcol;
            //change background color
            cells[selectedRow][selectedCol].textView.setBackgroundColor(-11751600);
        } else {
            int fcells = currentWord.size() - 1;
            // For a down word, getRow() on the last Key is the grid row of the word's final
            // cell.
            int last = currentWord.get(fcells).getRow();
            int nextrow = selectedRow + 1;

            if(selectedRow >= last)
                return;

            cells[selectedRow][selectedCol].textView.setBackgroundColor(-16121);

            for(newrow=nextrow;newrow<=last;++newrow)
            {
                Key key = (Key) cells[newrow][selectedCol].textView.getTag();

                //empty cell
                if(key.getSymbol() == getEmptyChar() || key.getSymbol() == getBlockChar() || key.getSymbol() == '\0')
                {
                    emptyFound = true;
                    break;
                }
            }

            if(!emptyFound)
                newrow = selectedRow + 1;

            selectedRow = newrow;

            cells[selectedRow][selectedCol].textView.setBackgroundColor(-11751600);
        }
    }

    //search for the next horizontal cell with backward move
    private void searchHorizontalBack(boolean restart){

        boolean wordFound = false;

        String clue="";
        String word="";

        boolean firstCol = true;

        // Index 9 assumes a 10x10 board; the backward searches and checkAllFilled hardcode it
        // instead of using boardRows and boardColumns.
        int curCol = 9;

        int startCol=9;
        int nowRow = 9;

        int nCol=0;
        int nRow=0;

        if(restart == false) {
            startCol = currentWord.get(0).getColumn() ; //1st column position
            nowRow = selectedRow;
        }

        while(nowRow >= 0) { //row loop - backward

            curCol = (firstCol == true)? startCol: 9; //number of columns

            if(firstCol == true) //reset indicator
                firstCol=false;

            StringBuilder words = new StringBuilder();

            while(curCol >= 0) { //horizontal lane - backward

                Key key = (Key)cells[nowRow][curCol].textView.getTag(); //get current cell

                char letter = key.getLetter(); //get the letter

                if(letter != getBlockChar()) {
                    words.append(letter); //add word
                    nCol = curCol;
                    nRow = nowRow;
                } else {
                    // reverse() also mutates the builder. That is harmless here because the
                    // builder is either replaced or the search stops.
                    word = words.reverse().toString(); //get the word fragment found
                    if(word.isEmpty()) {
                        curCol--;
                        continue;
                    } else {
                        clue = acrossClues.get(word); //check if it's part of puzzle word
                        if(clue == null) { //not puzzle related word
                            words = new StringBuilder(); //re-initialize
                            curCol--;
                            continue;
                        } else { //found-it!!!
                            debugLog(word);
                            wordFound = true;
                        }
                    }
                }

                if(wordFound == true)
                    break;

                curCol--; //decrement col
            }

            if(wordFound)
                break;

            word = words.reverse().toString();
            if(!word.isEmpty()) {
                clue = acrossClues.get(word);//check if word fragment is a part of puzzle clue
                if(clue != null) { //yes, a puzzle word
                    debugLog(word);
                    wordFound = true;
                    break;
                }
            }

            nowRow--; //decrement row

        } //end of row loop

        // The across and down searches call each other with restart=true. If neither clue map
        // matches any run on the board, they recurse without end.
        if(wordFound == false)  {

                debugLog("switch to vertical");
                vertical = true;
                searchVerticalBack(true); //find the word vertically - reset

        } else{
            horizontalFirst = false;
            cells[nRow][nCol].textView.performClick();
        }

    }

    //search for the next VERTICAL cell with backward move
    private void searchVerticalBack(boolean restart) {

        boolean wordFound = false;

        String clue="";
        String word="";

        boolean firstRow = true;

        int curRow = 9;

        int startCol=9;
        int startRow = 9;

        int nCol=0;
        int nRow=0;

        if(restart == false) {
            startRow = currentWord.get(0).getRow() ; //1st row position
            startCol  = selectedCol;
        }

        while(startCol >= 0) { //col loop - backward

            curRow = (firstRow == true)? startRow: 9; //number of rows

            if(firstRow == true) //reset indicator
                firstRow=false;

            StringBuilder words = new StringBuilder();

            while(curRow >= 0) { //vertical lane - backward

                Key key = (Key)cells[curRow][startCol].textView.getTag(); //get current cell

                char letter = key.getLetter(); //get the letter

                if(letter != getBlockChar()) {
                    words.append(letter); //add word
                    nCol = startCol;
                    nRow = curRow;
                } else {
                    word = words.reverse().toString(); //get the word fragment found
                    if(word.isEmpty()) {
                        curRow--;
                        continue;
                    } else {
                        clue = downClues.get(word); //check if it's part of puzzle word
                        if(clue == null) { //not puzzle related word
                            words = new StringBuilder(); //re-initialize
                            curRow--;
                            continue;
                        } else { //found-it!!!
                            debugLog(word);
                            wordFound = true;
                        }
                    }
                }

                if(wordFound == true)
                    break;

                curRow--; //decrement row
            }

            if(wordFound)
                break;

            word = words.reverse().toString();
            if(!word.isEmpty()) {
                clue = downClues.get(word);//check if word fragment is a part of puzzle clue
                if(clue != null) { //yes, a puzzle word
                    debugLog(word);
                    wordFound = true;
                    break;
                }
            }

            startCol--; //decrement col

        } //end of column loop

        if(wordFound == false)  {

            debugLog("switch to horizontal");
            vertical = false;
            searchHorizontalBack(true); //find the word horizontally - reset

        } else{
            horizontalFirst = true;
            cells[nRow][nCol].textView.performClick();
        }
    }

    //search for the horizontal word in the puzzle cells
    private void searchHorizontalForward(boolean restart) {

        int curCol = 0;

        boolean wordFound = false;

        String clue="";
        String word="";

        int startCol=0;
        int nowRow = 0;

        int nCol=0;
        int nRow=0;

        boolean firstCol = true;

        if(restart == false) {
            //use last valued continuation
            startCol = currentWord.get(currentWord.size()-1).getColumn(); //column number
            nowRow = selectedRow;
        }

        // The scan resumes at the current word's last cell, which is a letter. The current word
        // can therefore be found again only if the scan rebuilds it from that single cell.
        while(nowRow < boardRows) {

            // Only the first row scanned resumes from the current word's end. Every later row
            // starts at column 0.
            curCol = (firstCol==true)? startCol:0;//reset

            if(firstCol == true)
                firstCol=false;

            StringBuilder words = new StringBuilder(); //clue word building

            while(curCol < boardColumns) { //horizontal board lanes

                Key key = (Key)cells[nowRow][curCol].textView.getTag(); //get the cell

                char letter = key.getLetter(); //get the character symbol

                //letter cell
                if(letter != getBlockChar()) {
                    words.append(letter);
                    nCol = curCol;
                    nRow = nowRow;
                } else { //block cell
                    word = words.toString(); //retrieve formed word
                    if(word.isEmpty()) {
                        curCol++; //increment column
                        continue;
                    } else {
                        clue = acrossClues.get(word);
                        //not a part of clue
                        if(clue == null) {
                            words = new StringBuilder();//reset
                            curCol++; //increment column
                            continue;
                        } else {  //clue is found

                            debugLog(word);
                            wordFound = true;
                        }
                    }
                }

                if(wordFound)
                    break;

                curCol++; //increment column
            }

            if(wordFound) //existing clue found
                break;

            word = words.toString();//retrieve existing word fragment
            if(! word.isEmpty()) {
                clue = acrossClues.get(word);//check for puzzle clue
                if(clue != null) { //clue found
                    debugLog(word);
                    wordFound = true;
                    break;
                }
            }

            nowRow++; //increment row

        } //end of row loop

        if(wordFound == false) { //word can't be found horizontally
            //switch to vertical search

                debugLog("switch to vertical");

                vertical = true;

                searchVerticalForward(true); //reset vertical

        } else {
            // nCol is the last letter of the found run. Subtracting the run length and adding one
            // gives its first cell. For example, a run ending at column 6 with length 4 starts at
            // column 3.
            int wordLength = word.length();

            horizontalFirst = false;
            // performClick re-enters onClick. horizontalFirst is set false just before, so the
            // click resolves to the across word.
            cells[nRow][nCol-wordLength+1].textView.performClick();
        }
    }

    //search for the vertical word in the puzzle cells
    private void searchVerticalForward(boolean restart) {
        int curRow = 0;

        boolean wordFound = false;

        String clue="";
        String word="";

        int startRow=0;
        int nowCol = 0;

        int nCol=0;
        int nRow=0;

        boolean firstCol = true;

        if(restart == false) {
            //use last valued continuation
            startRow = currentWord.get(currentWord.size()-1).getRow(); //row number
            nowCol = selectedCol;
        }

        while(nowCol < boardColumns) {

            curRow = (firstCol==true)? startRow:0;//reset

            if(firstCol == true)
                firstCol=false;

            StringBuilder words = new StringBuilder(); //clue word building

            while(curRow < boardRows) { //vertical board lanes

                Key key = (Key)cells[curRow][nowCol].textView.getTag(); //get the cell

                char letter = key.getLetter(); //get the character symbol

                //letter cell
                if(letter != getBlockChar()) {
                    words.append(letter);
                    nCol = nowCol;
                    nRow = curRow;
                } else { //block cell
                    word = words.toString(); //retrieve formed word
                    if(word.isEmpty()) {
                        curRow++; //increment row
                        continue;
                    } else {
                        clue = downClues.get(word);
                        //not a part of clue
                        if(clue == null) {
                            words = new StringBuilder();//reset
                            curRow++; //increment row
                            continue;
                        } else {  //clue is found

                            debugLog(word);
                            wordFound = true;
                        }
                    }
                }

                if(wordFound)
                    break;

                curRow++; //increment row
            }

            if(wordFound) //existing clue found
                break;

            word = words.toString();//retrieve existing word fragment
            if(! word.isEmpty()) {
                clue = downClues.get(word);//check for puzzle clue
                if(clue != null) { //clue found
                    debugLog(word);
                    wordFound = true;
                    break;
                }
            }

            nowCol++; //increment column

        } //end of column loop

        if(wordFound == false) { //word can't be found vertically
            //switch to horizontal search

            debugLog("switch to horizontal");

            vertical = false;

            searchHorizontalForward(true);//reset horizontal

        } else {
            int wordLength = word.length();
            horizontalFirst = true;
            // The run's first cell is wordLength-1 rows above its last letter. horizontalFirst is true so
            // that onClick picks the down word.
            cells[nRow-wordLength+1][nCol].textView.performClick();


        }
    }

    /**
     * Hints are rewarded at most once per solve count. The stored count in prefs blocks repeats
     * when the same puzzle is solved again. It returns true once the next solve count passes 660.
     */
    private boolean isMilestoneReached() {

        int lastRewardCount = prefs.getSolveCount(context);

        //next puzzle solve count
        int solveCount = puzzle.getSolveCount() + 1;

        //reward hints only once per new solve count
        if(solveCount > lastRewardCount) {
            prefs.setSolveCount(context, solveCount);
            rewardHints();
        }

        return solveCount > 660;
    }

    private void playSound(int soundId) {
        SoundPlayer.playSound(soundId,context.getApplicationContext());
    }

    /**
     * Submits the number of puzzles solved since challenge mode began, measured from startCount.
     */
    private void submitChallengeScore() {
        ScoreDialog dialog = new ScoreDialog(context,R.string.tts_app_id, startCount);

        int count = puzzle.getSolveCount() - startCount;

        dialog.submitScore(context,count,1);

    }


    private void setCellColor(Key key,int color) {
        // x is the grid row and y is the grid column, matching the cells[row][col] indexing.
        int x = key.getRow();
        int y = key.getColumn();

        //always set color as card background color
        cells[x][y].textView.setBackgroundColor(color);

    }

    private void setWordColor(int color) {
        for(Key word:currentWord) {
            setCellColor(word,color);
        }
    }

    //retrieve the (horizontal) current clue
    private void updateHorizontalClue() {

        String clue;

        //get current crossword word
        String word = getCurrentWordText();

        //retrieve the across clue based on the word
        clue = acrossClues.get(word);

        //store current word
        currentAnswer = word;

        if(clue != null) {
            clueView.setText(clue.toLowerCase());
        } else {
            clueView.setText("ERROR: H: " + word);
            debugLog("ERROR: H: " + word);
        }

        // The keyboard keys are regenerated from the current answer every time the selected word
        // changes.
        wordAdapter.setKeys(PuzzleGenerator.generate(word));
    }

    //retrieve the (vertical) current clue
    private void updateVerticalClue() {

        String clue;

        String word = getCurrentWordText();

        //retrieve the down clue based on the word
        clue = downClues.get(word);
        currentAnswer = word;

        if(clue != null) {
            clueView.setText(clue.toLowerCase());
        } else {
            clueView.setText("ERROR: V : " + word);
            debugLog("ERROR: H: " + word);
        }

        wordAdapter.setKeys(PuzzleGenerator.generate(word));
    }

    private void clearUserAnswers() {

        //reset user's current answers
        for(int i = 0;i<boardRows;++i)
        {
            for(int j=0;j<boardColumns;++j)
            {
                userAnswers[i][j] = 0;
            }
        }
    }

    private void showGiveUpDialog() {

        listener.onBoardChanged();

        // Giving up only stops the timer through onDialogOpening and blinks the current word.
        GiveUpDialog dialog = new GiveUpDialog(getContext(),() -> onPuzzleFinished());
        dialog.setBackground(background);
        dialog.show();

    }

    private void showCompletionDialog(boolean milestone) {

        CompletionDialog dialog = new CompletionDialog(getContext(),completionListener
                ,milestone?1:0 ,challengeMode,getSolveCount());

        if(!milestone) { //normal solve
            dialog.setContent1(context.getString(R.string.crossword_completed));

            dialog.setContent2("✪ ✪ ✪ ✪ ✪");
            dialog.setBackground(background);

            String[] hints = getHintWords();

            dialog.setContent3(hints[AppHelper.randomInt(0,hints.length-1)]);

            int visi = (this.bonusHints>0)? View.VISIBLE : View.INVISIBLE;
            dialog.setSpaceBottom("Bonus hint : " + String.valueOf(bonusHints) ,visi);

            dialog.setContent2Color(-16496301);
            bonusHints = 0;
        }

        dialog.show();
    }

    /**
     * bonusHints is reset first so that a stale value from an earlier reward is never shown in the
     * dialog.
     */
    private void onPuzzleSolved() {

        bonusHints=0;

        if(!challengeMode) {
            showCompletionDialog(isMilestoneReached());
        } else {
            topUpHints();
            showCompletionDialog(false);
            submitChallengeScore();
        }
        // saveAnswers overwrites this puzzle's file with an empty string, so the next load starts
        // from cleared answers.
        saveAnswers();

        listener.onProgressChanged(challengeMode,getSolveCount(),hintManager.getCount());
    }


    private void animateWord() {
        int x,y;
        for(Key key: currentWord) {
            x=key.getRow();
            y=key.getColumn();
            this.fadeIn(cells[x][y].view,200,0,3);
        }
    }


    /**
     * Scans the whole board from the bottom-right. The inner break leaves only the current row, so
     * the cell kept in curRow and curCol is the first mismatched cell in top-to-bottom,
     * left-to-right order. Selection then jumps there and its word blinks.
     */
    private boolean checkAllFilled() {
        int curRow=-1, curCol=-1;
        boolean allFilled= true;
        for(int row = 9; row >= 0; row --) {
            for(int col = 9; col >= 0; col--) {
                Key key = (Key) cells[row][col].textView.getTag();
                //user filed or not
                char letter = key.getLetter();
                char symbol = key.getSymbol();

                if(letter != getBlockChar()) {
                    // A cell counts as filled only when the entered symbol equals the solution
                    // letter, so wrong letters also block completion.
                    if(letter != symbol) {
                        allFilled = false;
                        curRow = row; //current row
                        curCol = col; //current column
                        break;
                    }
                }
            }
        }

        //move selection to the unsolved cell found
        if((curRow != -1) && (curCol != -1)) {
            cells[curRow][curCol].textView.performClick();
            animateWord();
        }

        return allFilled;
    }

    private void saveAnswers() {
        String fileName = answerFileName();
        IoUtils.writeFileString(context, fileName, "");
    }

    private String answerFileName() {
        return "user_answer_" + puzzle.getSolveCount() + ".txt";
    }

    private String[] getHintWords() {
        return Phrases.indonesianPhrases;
    }

    /**
     * Builds the across run through the given cell. The result runs left to right. It scans left
     * to the nearest block, reverses that part, then scans right from the cell itself. If the cell
     * is a block, the result is only the letters to its left.
     */
    private List<Key> getHorizontalWord(int row,int column) {
        List<Key> result = new ArrayList<>();

        for(int i = column-1;i>=0;--i) {
            Key key = (Key)cells[row][i].textView.getTag();//get the crossword cell starting from this column
            if(key.getLetter() == getBlockChar()) { //it's a block cell
                break;
            }
            Key k = new Key(row,i);
            k.setLetter(key.getLetter());
            result.add(k);
        }

        Collections.reverse(result);

        for(int i=column; i < boardColumns;++i) {
            Key key = (Key)cells[row][i].textView.getTag();
            if(key.getLetter() == getBlockChar()) {
                break;
            }
            Key k = new Key(row,i);
            k.setLetter(key.getLetter());
            result.add(k);
        }

        return result;
    }

    /**
     * Builds the down run through the given cell, top to bottom, by the same two-pass scan as
     * getHorizontalWord.
     */
    private List<Key> getVerticalWord(int row,int column) {
        List<Key> result = new ArrayList<>();

        for(int i = row-1;i>=0;--i) {
            Key key = (Key)cells[i][column].textView.getTag();
            if(key.getLetter() == getBlockChar()) {
                break;
            }
            Key k = new Key(i,column);
            k.setLetter(key.getLetter());
            result.add(k);
        }

        Collections.reverse(result);
        for(int i=row; i < boardRows;++i) {
            Key key = (Key)cells[i][column].textView.getTag();
            if(key.getLetter() == getBlockChar()) {
                break;
            }
            Key k = new Key(i,column);
            k.setLetter(key.getLetter());
            result.add(k);
        }

        return result;
    }


    @Override
    public void onClick(View v)
    {
        // j is the grid row and i is the grid column.
        Key key = (Key) v.getTag();

        if(key.getLetter() == getBlockChar())
            return;
        //init puzzle cell's column, row
        int j = key.getRow();
        int i = key.getColumn();

        //set current position
        selectedRow = j;
        selectedCol = i;

        //clear current selected cel's background
        if(selectedCell != null)
            setCellColor(selectedCell,Color.WHITE);

        //select current clicked cell
        selectedCell=key;

        //restore color for entire crossword
        setWordColor(Color.WHITE);

        //clear previous values
        currentWord.clear();

        //time to proceed
        if(!horizontalFirst) {
            horizontalFirst = true;
            //retrieve current word on the horizontal word
            currentWord = getHorizontalWord(j,i);

            //set vertical flag to FALSE (horizontal)
            vertical = false;

            //if the retrieved word <= 1, its no worth searching it
            if(currentWord.size() <=1) {

                //retrieve current word on the vertical word
                horizontalFirst = false;
                //perform query on the vertical word series
                currentWord = getVerticalWord(j,i);
                //VERTICAL MODE
                vertical= true;
                updateVerticalClue(); //display vertical clue
            } else {
                updateHorizontalClue(); //display horizontal clue
            }

        } else{
            //SEARCH FOR THE VERTICAL PATH WORD
            horizontalFirst = false;

            //find the vertical path word
            currentWord = getVerticalWord(j,i);

            //set vertical mode
            vertical= true;

            //word character > 1
            if(currentWord.size() > 1) {

                updateVerticalClue(); //display the clue based on the vertical word

            } else { //no puzzle
                horizontalFirst = true;
                //force the clue lane to horizontal
                //locate the word from the horizontal lane
                currentWord = getHorizontalWord(j,i);
                //set vertical mode
                vertical= false;
                //display the horizontal clue
                updateHorizontalClue(); //restore
            }
        }
        //mark current word with word background
        setWordColor(-16121);

        //change background color for selected cell
        setCellColor(selectedCell,-11751600);
    }

    private String getCurrentWordText() {
        StringBuilder builder = new StringBuilder();
        for(Key key: currentWord) {
            builder.append(key.getLetter());
        }

        return builder.toString();

    }

    private void rewardHints() {
        updateHints();
    }

    //update user hints count
    private void updateHints() {

        bonusHints = 0;

        int tryCount =hintManager.getCount();

        if(tryCount > 30) {
            return;
        }

        int currentCount = puzzle.getSolveCount();

        // When hints are disallowed, players past 11 solves get no bonus, but early players still
        // do.
        if( (hintsAllowed == false) && (currentCount > 11)) {

            return;
        }

        // Under 9 solves a bonus is always given. After that, only when the hint count is below a
        // random threshold of 23 to 27.
        if((tryCount < AppHelper.randomInt(23,27)) || (currentCount < 9)) {

            if(currentCount < 11) {
                bonusHints = AppHelper.randomInt(7, 10);
            } else if(currentCount < 15) {
                bonusHints = AppHelper.randomInt(6, 9);
            } else if(currentCount < 25) {
                bonusHints = AppHelper.randomInt(5, 8);
            } else if(currentCount < 50) {
                bonusHints = AppHelper.randomInt(5, 7);
            }  else if(currentCount >= 80)
            {
                bonusHints = 3;
            } else {
                bonusHints = AppHelper.randomInt(3,5);
            }


            // every 50 puzzles, award 10 hints
            if((currentCount % 50) == 0) {

                bonusHints += 10;

                //cap hints counter to 30 max
                if((tryCount+bonusHints) > 30) {
                    bonusHints = 30 - tryCount;
                    if(bonusHints < 0)
                        bonusHints = 5;
                }

            }
        }

        hintManager.add(context,bonusHints);

    }

    /**
     * In challenge mode the hint count is topped up toward a random target of 8 to 11. Gaps below
     * 3 get one extra hint. For example, a target of 9 with 7 held gives 3.
     */
    private void topUpHints() {

        int tryCount =hintManager.getCount();

        bonusHints = 0;
        if(hintsAllowed == false)
            return;

        int targetCount = AppHelper.randomInt(8,11);

        //top up hints when below the random target
        if (tryCount < targetCount) {
            bonusHints = (targetCount - tryCount);

            if(bonusHints < 3)
                bonusHints = 1 + bonusHints;
        }

        hintManager.add(context,bonusHints);
    }


    //find the previous word of the crossword in the puzzle
    public void searchPrevious()
    {
        if(!vertical) {
            searchHorizontalBack(false);
        } else
            searchVerticalBack(false);

    }

    //find the next word of the crossword in the puzzle
    public void searchNext() {

        if(!vertical)
            searchHorizontalForward(false);
        else
            searchVerticalForward(false);


    }

    /**
     * Reveals the solution letter in the selected cell, animates it, advances within the word, and
     * persists the grid.
     */
    public void confirmCell() {

        //get current selected crossword cell
        Key key = (Key)cells[selectedRow][selectedCol].textView.getTag();

        //get the letter
        char symbol = key.getLetter();
        //update cell symbol to show the real symbol only
        key.setSymbol(symbol);
        //update cell value on the textview cell
        cells[selectedRow][selectedCol].textView.setTag(key);
        //update cell label with the correct symbol
        cells[selectedRow][selectedCol].textView.setText(String.valueOf(symbol));

        slideIn(cells[this.selectedRow][selectedCol].view,200,0);
        fadeIn(cells[selectedRow][selectedCol].textView,200,0,3);
        moveToNextCell();
        saveGrid();
    }

    /**
     * The file name depends on the solve count, so each puzzle keeps its own saved grid. The file
     * holds 10 lines of 10 characters, as written by saveGrid. Too few lines, or a line too short,
     * reset the answers.
     */
    public void loadUserAnswers() {
        // for each cell
        String fileName = answerFileName();
        String contents = IoUtils.readFileString(context, fileName);
        this.userAnswers = new char[boardRows][boardColumns];
        if(!contents.equals(""))
        {
            try {
                String[] lines = contents.split("\n");

                for(int i = 0;i<boardRows;++i) {
                    for(int j=0;j<boardColumns;++j)
                    {
                        userAnswers[i][j] = lines[i].charAt(j);
                    }
                }
            } catch (ArrayIndexOutOfBoundsException | StringIndexOutOfBoundsException e) {
                clearUserAnswers();
            }


        } else {
            clearUserAnswers();
        }

    }

    /**
     * Writes one character per cell and a newline per row, the layout loadUserAnswers expects. A
     * symbol of 0 is stored as '#'.
     */
    public void saveGrid() {
        String contents = "";
        Key key;
        for(int i = 0;i<boardRows;++i)
        {
            for(int j=0;j<boardColumns;++j)
            {
                key = (Key) cells[i][j].textView.getTag();
                // A cell whose symbol is 0, meaning never typed, is written as '#'. When loaded
                // back, buildBoard skips setting text for '#' symbols.
                if (key.getSymbol() == 0)
                {
                    contents += "#";
                } else
                {
                    contents += key.getSymbol();
                }

            }
            contents += "\n";
        }

        String fileName = answerFileName();
        IoUtils.writeFileString(context, fileName, contents);
    }

    public void setBackground(Drawable bg) {
        this.background = bg;
    }

    public void setHintsAllowed(boolean allowed) {
        this.hintsAllowed = allowed;
    }

    public void setChallengeMode(boolean flag, int tryCount) {

        challengeMode=flag;
        startCount = tryCount;

    }


    public String getClueText() {
        return clueView.getText().toString();
    }

    public int getCurrentWordLength() {
        return currentAnswer.length();
    }

    public int getSolveCount() {
        return puzzle.getSolveCount();
    }

}
