package com.obvevan.teka_teki_silang.native_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;
import nativetemplates.NativeTemplateStyle;

/** Shows a native ad's headline, for example in the exit dialog. */
public class TemplateView extends FrameLayout {
    private final TextView headlineView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code rather than inflated, so the headline is the only child.
        headlineView = new TextView(context);
        addView(headlineView);
    }

    /** The default style has no attributes, so there is nothing to apply yet. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is shown; no other ad field is read.
        headlineView.setText(nativeAd.getHeadline());
    }
}
