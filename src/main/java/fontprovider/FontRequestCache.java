/*
 * Resolves font requests to typefaces and keeps up to 16 results in an LRU cache keyed by request
 * id and style. loadFont does the actual work: cache lookup, provider query, status check,
 * typeface creation, and caching of successes. fetchFont runs loadFont either inline or on the
 * shared font executor with a timeout. fetchFontAsync merges concurrent requests for the same key
 * into one background load and delivers its result to every waiting receiver. The lock object
 * guards pendingRequests, the map from in-flight keys to their waiting replies.
 */
package fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import static androidx.core.provider.FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
import static androidx.core.provider.FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
import static androidx.core.provider.FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND;
import static androidx.core.provider.FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;

abstract class FontRequestCache {

    /**
     * Holds either a typeface with code 0 or a null typeface with a failure code, and isSuccess
     * checks only the code.
     */
    static final class TypefaceResult {

        final Typeface typeface;
        final int resultCode;

        TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        boolean isSuccess() {
            return resultCode == 0;
        }
    }

    /**
     * Shared by loadFont, fetchFont and fetchFontAsync. Only successful loads are stored here, so
     * a failed request is tried again on the next call.
     */
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    private static final ExecutorService fontExecutor = FontExecutors.createExecutor("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND, 10000);

    /**
     * Style is part of the key, so request id "abc" with style 1 is cached as "abc-1", separately
     * from its other styles.
     */
    private static String createCacheKey(FontRequest request, int style) {
        return request.getId() + "-" + style;
    }

    // Status 1 maps to -2, any other failed status to -3; an empty font list gives 1.
    private static int resolveStatus(FontProviderHelper.FontFamilyResult familyResult) {
        // This stays 0, meaning success, when every font reports 0.
        int resultCode = 0;

        switch (familyResult.getStatusCode()) {
            case FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES:
                return FAIL_REASON_WRONG_CERTIFICATES;
            case FontsContractCompat.FontFamilyResult.STATUS_OK:
                FontProviderHelper.FontInfo[] fonts = familyResult.getFonts();
                if (fonts == null || fonts.length == 0) {
                    return FAIL_REASON_FONT_NOT_FOUND;
                }
                // Only the first font with a nonzero code decides the result. For codes 0, -5, 3
                // the loop stops at -5, which is negative and so becomes
                // FAIL_REASON_FONT_LOAD_ERROR, and 3 is never examined.
                for (FontProviderHelper.FontInfo info : fonts) {
                    int result = info.getResultCode();
                    if (result != 0) {
                        // A negative code is reported as -3, a positive one is passed on.
                        if (result < 0) {
                            resultCode = FAIL_REASON_FONT_LOAD_ERROR;
                        } else {
                            resultCode = result;
                        }
                        break;
                    }
                }
                return resultCode;
            default:
                return FAIL_REASON_FONT_LOAD_ERROR;
        }

    }

    /**
     * id must be the key built by createCacheKey, because it is used both to read and to store the
     * typeface.
     */
    static TypefaceResult loadFont(String id, Context context, FontRequest request,
                                          int style) {
        Typeface cachedTypeface = typefaceCache.get(id);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }

        FontProviderHelper.FontFamilyResult familyResult;
        try {
            familyResult = FontProviderClient.queryFontFamily(
                    context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package becomes a FAIL_REASON_PROVIDER_NOT_FOUND result instead
            // of an exception.
            return new TypefaceResult(FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        int resultCode = resolveStatus(familyResult);
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        // Builds one typeface from all the family's fonts in the requested style. A null result
        // counts as a load error and is not cached.
        Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(
                context, null /* CancellationSignal */,
                familyResult.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(id, typeface);
            return new TypefaceResult(typeface);
        } else {
            return new TypefaceResult(FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    static Typeface fetchFontAsync(final Context context, final FontRequest request,
                                   final int style, Executor executor,
                                           final FontResultReceiver callback) {
        final String cacheKey = createCacheKey(request, style);
        // A cache hit calls the receiver synchronously and returns the typeface without touching
        // the pending map.
        Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            callback.onResult(new TypefaceResult(cachedTypeface));
            return cachedTypeface;
        }

        // Overlapping requests for the same key share one load.
        final Consumer<TypefaceResult> reply =
                new Consumer<TypefaceResult>() {
                    @Override
                    public void accept(TypefaceResult result) {
                        // Turns a null result into a load error, so receivers never see null.
                        if (result == null) {
                            result = new TypefaceResult(FAIL_REASON_FONT_LOAD_ERROR);
                        }
                        callback.onResult(result);
                    }
                };
        // The check and the insert happen under one lock, so exactly one caller per key creates
        // the entry and schedules the load. Later callers only append their reply and return null.
        synchronized (lock) {
            final ArrayList<Consumer<TypefaceResult>> pendingReplies =
                    pendingRequests.get(cacheKey);
            if (pendingReplies != null) { // request is already in-flight.
                pendingReplies.add(reply);
                return null;
            }
            // Request has not yet been fired. Record this pending call.
            ArrayList<Consumer<TypefaceResult>> newRequestReplies = new ArrayList<>();
            newRequestReplies.add(reply);
            pendingRequests.put(cacheKey, newRequestReplies);
        }

        // Request a typeface asynchronously.
        final Callable<TypefaceResult> fetcher =
                new Callable<TypefaceResult>() {
                    @Override
                    public TypefaceResult call() {
                        // Any Throwable from loading, not just checked exceptions, becomes a
                        // load-error result, so pending replies are still answered.
                        try {
                            return loadFont(cacheKey, context, request, style);
                        } catch (Throwable t) {
                            return new TypefaceResult(FAIL_REASON_FONT_LOAD_ERROR);
                        }
                    }
                };
        // A null executor falls back to the shared background font executor.
        final Executor finalExecutor = executor == null ? fontExecutor : executor;

        FontExecutors.execute(finalExecutor, fetcher,
                new Consumer<TypefaceResult>() {
                    @Override
                    public void accept(TypefaceResult result) {
                        // Takes the whole reply list for the key, including replies appended while
                        // the load ran, and passes the same result to each of them.
                        final ArrayList<Consumer<TypefaceResult>> replies;
                        synchronized (lock) {
                            replies = pendingRequests.get(cacheKey);
                            if (replies == null) { // already serviced.
                                return;
                            }
                            // Remove the entry so the replies are dispatched outside the lock.
                            pendingRequests.remove(cacheKey);
                        }
                        for (int i = 0; i < replies.size(); ++i) {
                            Consumer<TypefaceResult> reply = replies.get(i);
                            reply.accept(result);
                        }

                    }
                });
        // On a cache miss the typeface reaches the caller only through the callback.
        return null;
    }

    static Typeface fetchFont(final Context context, final FontRequest request,
                              final FontResultReceiver callback, final int style, final int timeout) {
        // Unlike fetchFontAsync, this path does not use pendingRequests, so concurrent blocking
        // calls for the same key each run their own load.
        final String id = createCacheKey(request, style);
        Typeface cachedTypeface = typefaceCache.get(id);
        if (cachedTypeface != null) {
            callback.onResult(new TypefaceResult(cachedTypeface));
            return cachedTypeface;
        }

        if (timeout == -1) {
            // A timeout of -1 loads the font on the calling thread.
            TypefaceResult typefaceResult = loadFont(id, context, request, style);
            callback.onResult(typefaceResult);
            return typefaceResult.typeface;
        }

        // Load on the font executor and wait up to the timeout.
        Callable<TypefaceResult> loadCallable = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadFont(id, context, request, style);
            }
        };
        try {
            // The receiver is told the result before the typeface, or null on failure, is
            // returned.
            TypefaceResult typefaceResult = FontExecutors.submit(fontExecutor, loadCallable,
                    timeout);
            callback.onResult(typefaceResult);
            return typefaceResult.typeface;
        } catch (InterruptedException e) {
            // Interruption while waiting is reported to the receiver as a load error, and null is
            // returned.
            callback.onResult(new TypefaceResult(FAIL_REASON_FONT_LOAD_ERROR));
            return null;
        }
    }

    /**
     * Every read and write of pendingRequests in this class happens while holding this object.
     */
    static final Object lock = new Object();

    /**
     * A key is present only from the first fetchFontAsync call for it until its result is
     * dispatched, and its list holds every reply waiting for that load.
     */
    static final SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingRequests =
            new SimpleArrayMap<>();
}
