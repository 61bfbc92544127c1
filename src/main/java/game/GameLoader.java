/*
 * Reads a puzzle file from the app assets or the files folder into one string. It splits that
 * string into lines and parses them into a 10×10 letter grid plus across and down clue lists. The
 * three results are stored only after every line passes. So the getters return null until a load
 * succeeds, and a failed load leaves the last good puzzle in place.
 */
package game;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one puzzle: 10 grid lines of 10 characters ('#' a block, capital letters otherwise), then
 * one clue a line, "A|WORD|clue" across or "D|WORD|clue" down.
 */
public class GameLoader {
    private static final int SIZE = 10;

    /**
     * Handed back unchanged by getSolveCount.
     */
    private final int gameNumber;
    private final boolean fromAssets;
    private char[][] words;
    private String[][] acrossClues, downClues;

    public GameLoader(Context context, int gameNumber, boolean fromAssets) {
        this.gameNumber = gameNumber;
        this.fromAssets = fromAssets;
    }

    /**
     * Reads folder/fileName from the assets or the files folder; false when it is missing or
     * malformed.
     */
    public boolean load(Context ctx, String folder, String fileName) {
        String path = folder + "/" + fileName;
        try (InputStream in = fromAssets ? ctx.getAssets().open(path)
                : new FileInputStream(new File(ctx.getFilesDir(), path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The pattern accepts both \n and \r\n endings. split drops trailing empty strings, so
            // a final newline adds no empty clue line, but an empty line between clues fails
            // parsing.
            return parse(out.toString(StandardCharsets.UTF_8.name()).split("\r?\n"));
        } catch (IOException e) {
            return false;
        }
    }

    private boolean parse(String[] lines) {
        // Needs the 10 grid lines and at least one clue line, 11 lines in all.
        if (lines.length <= SIZE) {
            return false;
        }
        char[][] grid = new char[SIZE][];
        for (int row = 0; row < SIZE; row++) {
            if (!lines[row].matches("[A-Z#]{" + SIZE + "}")) {
                return false;
            }
            grid[row] = lines[row].toCharArray();
        }
        List<String[]> across = new ArrayList<>();
        List<String[]> down = new ArrayList<>();
        for (int i = SIZE; i < lines.length; i++) {
            // The limit of 3 keeps any further | inside the clue text: "A|KATA|x|y" splits into
            // "A", "KATA" and "x|y".
            String[] parts = lines[i].split("\\|", 3);
            if (parts.length != 3 || !parts[1].matches("[A-Z]{2,}")) {
                return false;
            }
            if (parts[0].equals("A")) {
                across.add(new String[]{parts[1], parts[2]});
            } else if (parts[0].equals("D")) {
                down.add(new String[]{parts[1], parts[2]});
            } else {
                return false;
            }
        }
        words = grid;
        acrossClues = across.toArray(new String[0][]);
        downClues = down.toArray(new String[0][]);
        return true;
    }

    public char[][] getWords() {
        return words;
    }

    public String[][] getAcrossClues() {
        return acrossClues;
    }

    public String[][] getDownClues() {
        return downClues;
    }

    public int getSolveCount() {
        return gameNumber;
    }
}
