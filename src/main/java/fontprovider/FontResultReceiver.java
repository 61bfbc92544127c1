package fontprovider;

import android.os.Handler;

/**
 * Hands a load's result to the callback on the callback's handler.
 */
final class FontResultReceiver {

    private final FontProviderHelper.FontCallback callback;
    private final Handler handler;

    FontResultReceiver(FontProviderHelper.FontCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * A success posts the typeface, any other result its code.
     */
    void onResult(final FontRequestCache.TypefaceResult result) {
        // Both branches post, so the callback always runs on the handler's thread, whatever thread
        // delivers the result.
        if (result.isSuccess()) {
            handler.post(() -> callback.onTypefaceRetrieved(result.typeface));
        } else {
            handler.post(() -> callback.onError(result.resultCode));
        }
    }
}
