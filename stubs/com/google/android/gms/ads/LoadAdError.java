// Stand-in for the Google Mobile Ads SDK class LoadAdError: an AdError reported for failed loads
// (stand-in loads always succeed, so nothing creates one here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
