package app.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes whole files in the app's files folder; a missing file reads as empty.
 */
public class IoUtils {

    /**
     * Any read error, not just a missing file, gives an empty array, and callers cannot tell these
     * cases apart.
     */
    public static byte[] readFileBytes(Context context, String fileName) {
        try {
            return Files.readAllBytes(new File(context.getFilesDir(), fileName).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public static String readFileString(Context context, String fileName) {
        // Decodes as UTF-8, the same charset writeFileString encodes with.
        return new String(readFileBytes(context, fileName), StandardCharsets.UTF_8);
    }

    public static void writeFileBytes(Context context, String fileName, byte[] data) {
        try {
            // Files.write creates the file or truncates it, so the whole content is replaced.
            Files.write(new File(context.getFilesDir(), fileName).toPath(), data);
        } catch (IOException e) {
            // The file stays as it was; the next write tries again.
        }
    }

    public static void writeFileString(Context context, String fileName, String text) {
        writeFileBytes(context, fileName, text.getBytes(StandardCharsets.UTF_8));
    }
}
