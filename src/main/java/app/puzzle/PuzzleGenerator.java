/*
 * Builds a keyboard of 12 letter keys plus a back key and a check key from a rule string. The
 * rule's distinct letters are kept, and random filler letters not already present fill up to 12.
 * The letters are then shuffled; the back key goes before the seventh letter and the check key
 * comes last.
 */
package app.puzzle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class PuzzleGenerator {

    public static List<Key> generate(String rule) {
        rule = rule.toLowerCase();
        rule = removeDuplicates(rule);

        short len = 14;
        // Fillers bring the letter count to 12 (14 keys minus back and check): a rule with 5
        // distinct letters gets 7, while one with more than 12 gets a negative count, so no
        // fillers are added and the keyboard grows.
        int fillerCount = len - rule.length() - 2;

        // Generate additional keys
        char[] fillers = new char[len];
        char[] ruleChars = rule.toCharArray();
        StringBuilder builder = new StringBuilder();

        builder.append(rule);

        Random random = new Random();
        int i = 0;

        while (i < fillerCount) {
            int baseIndex = random.nextInt(26);
            char letter = "abcdefghijklmnopqrstuvwxyz".charAt(baseIndex);

            // Fillers never repeat each other or a rule letter; unused slots of fillers hold char
            // 0, which no letter equals.
            if (!contains(letter, fillers) && !contains(letter, ruleChars)) {
                fillers[i] = letter;
                builder.append(fillers[i]);
                i++;
            }
        }

        // Randomize again
        String combined = builder.toString();
        char[] keyboard = combined.toCharArray();

        // Twenty random swaps; src may equal dst, which leaves that swap a no-op.
        for (i = 0; i < 20; i++) {
            int dst = random.nextInt(keyboard.length);
            int src = random.nextInt(keyboard.length);

            char c = keyboard[dst];
            keyboard[dst] = keyboard[src];
            keyboard[src] = c;
        }

        // initialize the keyboard
        List<Key> items = new ArrayList<>();
        for (i = 0; i < keyboard.length; i++) {
            // With 7 grid columns this puts six letters then back on the first row, and six
            // letters then check on the second.
            if (i == 6) {
                Key btn = new Key();
                btn.setLabel("\uD83D\uDD19");
                btn.setKind(1);
                items.add(btn);
            }

            Key btn = new Key();
            btn.setKind(0);
            btn.setLabel(String.valueOf(keyboard[i]));
            items.add(btn);
        }

        Key key = new Key();
        key.setKind(2);
        items.add(key);

        return items;
    }

    private static boolean contains(char c, char[] chars) {
        boolean found = false;

        for (int i = 0; i < chars.length; i++) {
            if (c == chars[i]) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Keeps each character at its last occurrence, so order follows last appearances: "abca"
     * becomes "bca".
     */
    private static String removeDuplicates(String part) {
        StringBuilder builder = new StringBuilder();

        int i = 0;

        while (i < part.length()) {
            char ch = part.charAt(i);
            i++;
            if (part.indexOf(ch, i) == -1) builder.append(ch);
        }

        return builder.toString();
    }
}
