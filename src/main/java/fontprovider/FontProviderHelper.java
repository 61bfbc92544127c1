/*
 * Public entry points for loading downloadable fonts. It defines value types for a provider's font
 * family result, a callback type, and static methods that query a provider, build a typeface from
 * FontInfo already queried, or run a full request. requestFont wraps the caller's callback and
 * handler in a FontResultReceiver and hands off to FontRequestCache. That class either blocks with
 * a timeout or loads on a background executor, and both paths share one typeface cache.
 */
package fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Preconditions;

public abstract class FontProviderHelper {

    /**
     * Keeps its own copies of the constructor arguments alongside those passed to the superclass,
     * and its getters return these copies.
     */
    public static class FontInfo extends FontsContractCompat.FontInfo {

        private final Uri uri;
        private final int resultCode;
        private final int ttcIndex;
        private final int weight;
        private final boolean italic;

        public FontInfo(Uri uri, int ttcIndex,
                        int weight, boolean italic, int resultCode) {
            super(uri, ttcIndex, weight, italic, resultCode);
            // checkNotNull throws a NullPointerException for a null uri, but only after the
            // superclass constructor has already run.
            this.uri = Preconditions.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        static FontInfo create(Uri uri, int ttcIndex,
                               int weight, boolean italic, int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }

    /**
     * FontRequestCache compares statusCode against FontsContractCompat status values and treats a
     * null or empty fonts array as font not found.
     */
    public static class FontFamilyResult {

        private final FontInfo[] fonts;
        private final int statusCode;

        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        static FontFamilyResult create(int statusCode, FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public FontInfo[] getFonts() {
            return fonts;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    public abstract static class FontCallback {

        public abstract void onTypefaceRetrieved(Typeface typeface);

        public abstract void onError(int reason);
    }

    public static Typeface fetchTypeface(Context context,
                                         CancellationSignal cancellationSignal,
                                         FontInfo[] fonts) {
        // Builds a regular-style typeface from the given fonts without reading or filling the
        // typeface cache.
        return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, cancellationSignal, fonts,
                Typeface.NORMAL);
    }

    public static FontFamilyResult fetchFontFamily(Context context,
                                                   CancellationSignal cancellationSignal, FontRequest request)
            throws PackageManager.NameNotFoundException {
        // Delegates directly to FontProviderClient, and nothing here is cached.
        return FontProviderClient.queryFontFamily(context, request, cancellationSignal);
    }

    public static Typeface requestFont(Context context, FontRequest request,
                                       final int style, boolean isBlockingFetch, int timeout,
                                       Handler handler, FontCallback callback) {
        final FontResultReceiver receiver = new FontResultReceiver(callback, handler);

        // A blocking fetch returns the typeface, or null on failure, and calls the receiver on
        // every path. A non-blocking fetch returns a cached typeface at once, otherwise null, and
        // the result arrives later through the receiver. The null executor makes FontRequestCache
        // fall back to its own font executor.
        return isBlockingFetch
                ? FontRequestCache.fetchFont(context, request, receiver, style, timeout)
                : FontRequestCache.fetchFontAsync(context, request, style, null, receiver);
    }
}
