// Stand-in for the Google Mobile Ads SDK class AdError: a plain code/message/domain holder.
package com.google.android.gms.ads;

/** Describes why an ad failed to load or show. */
public class AdError {
    private final int code;
    private final String message;
    /**
     * No getDomain, unlike the SDK.
     */
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
