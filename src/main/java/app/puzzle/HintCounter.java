/*
 * Persists a hint count in a file encrypted with XxteaCipher under the constructor's key. The
 * constructor loads and decrypts the file, then parse sets count, writing a fresh file holding 25
 * when the content is empty. Each add call updates count and rewrites the whole file.
 */
package app.puzzle;

import android.content.Context;

import app.util.HashUtils;
import app.util.IoUtils;
import app.util.XxteaCipher;

public class HintCounter {

    private String key;
    private int count = 0;

    private static String FILE_NAME = "aifarfa.txt";
    private static String SEPARATOR = "_______";

    public HintCounter(Context context, String key) {
        this.key = key;

        String content = load(context);
        parse(context, content);
    }

    /**
     * The plain text is the SHA-1 of the key, the separator, then the count, e.g. hash + "_______"
     * + 7.
     */
    private byte[] encode(final int count) {
        String content = HashUtils.sha1(key.getBytes()) + SEPARATOR + String.valueOf(count);

        return XxteaCipher.encrypt(content.getBytes(), key.getBytes());
    }

    private String load(Context context) {
        byte[] content = IoUtils.readFileBytes(context, FILE_NAME);
        content = XxteaCipher.decrypt(content, key.getBytes());

        return new String(content);
    }

    private void parse(Context context, String content) {
        // Create a new file if its content is not found
        if (content == null || content.equals("")) {
            count = 25;

            byte[] bytes = encode(count);
            IoUtils.writeFileBytes(context, FILE_NAME, bytes);
            return;
        }

        String countText = "0";
        String[] extractedItems = content.split(SEPARATOR);

        // Only the part after the first separator is read, so content without a separator, or a
        // non-numeric count, gives 0.
        if (extractedItems.length > 1) {
            countText = extractedItems[1];
        }

        try {
            count = Integer.valueOf(countText);
        } catch (NumberFormatException e) {
            count = 0;
        }

    }

    public void add(final Context context, final int amount) {
        count += amount;

        byte[] bytes = encode(count);
        IoUtils.writeFileBytes(context, FILE_NAME, bytes);
    }

    public int getCount() {
        return count;
    }
}
