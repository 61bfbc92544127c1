// Stand-in for the Google Mobile Ads SDK interface InitializationStatus: the stand-in has no
// mediation adapters, so there is no per-adapter status to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
