/*
 * Static helpers that resolve colors and color state lists from theme attributes and mix colors.
 * Lookups go through MaterialAttributes. resolveColorValue or resolveColorStateListValue then
 * loads a referenced resource when the TypedValue has a resource id, and otherwise uses its inline
 * data. The OrDefault variants fall back to a caller value when the attribute is absent, while
 * getThemeColorByName and getViewColor use the OrThrow lookup.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeColors {
    public static int withAlpha(int color, int alpha) {
        int baseAlpha = Color.alpha(color);
        // Scales the color's own alpha instead of replacing it: alpha 200 with alpha 128 gives
        // 200*128/255 = 100 by integer division.
        int targetAlpha = baseAlpha * alpha / 255;

        return ColorUtils.setAlphaComponent(color, targetAlpha);
    }

    public static int getThemeColorOrDefault(Context context, int themeAttribute, int defaultColor) {
        Integer value = resolveColor(context, themeAttribute);

        // Unboxes only when a value exists; an absent attribute returns defaultColor.
        return value != null ? value : defaultColor;
    }

    public static int getThemeColorByName(Context context, int colorAttribute, String errorMessageComponent) {
        return resolveColorValue(context, MaterialAttributes.resolveTypedValueOrThrow(context, colorAttribute, errorMessageComponent));
    }

    public static int getViewColor(View view, int themeAttribute) {
        Context context = view.getContext();

        return resolveColorValue(context, MaterialAttributes.resolveTypedValueOrThrow(view, themeAttribute));
    }

    public static int getViewColorOrDefault(View view, int themeAttribute, int defaultColor) {
        Context context = view.getContext();

        // Unlike getViewColor, this resolves against the view's context instead of the view
        // itself.
        return getThemeColorOrDefault(context, themeAttribute, defaultColor);
    }

    public static Integer resolveColor(Context context, int themeAttribute) {
        TypedValue typedValue = MaterialAttributes.resolve(context, themeAttribute);

        if (typedValue != null) {
            return resolveColorValue(context, typedValue);
        } else {
            return null;
        }
    }

    public static ColorStateList getColorStateListOrDefault(Context
                                                                    context, int themeAttribute, ColorStateList fallback) {
        TypedValue typedValue = MaterialAttributes.resolve(context, themeAttribute);
        ColorStateList result = typedValue != null ? resolveColorStateListValue(context, typedValue) : null;

        return result != null ? result : fallback;
    }

    /**
     * Returns the ColorStateList value from the theme attribute, or {@code null} if no valid value found.
     */
    public static ColorStateList getColorStateList(Context context, int themeAttribute) {
        TypedValue typedValue = MaterialAttributes.resolve(context, themeAttribute);

        if (typedValue == null) {
            return null;
        } else if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        } else if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        } else {
            return null;
        }
    }

    public static boolean isLight(int value) {
        // Zero counts as not light before luminance is checked; opaque white has luminance 1 and
        // returns true.
        return value != 0 && ColorUtils.calculateLuminance(value) > 0.5d;
    }

    public static int compositeColors(int background, int foreground) {
        // Arguments are swapped so callers pass the background first, while the library takes the
        // foreground first.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColors(int color1, int color2, float ratio) {
        // Scales color2's alpha by ratio before drawing it over color1: ratio 0.25 on an opaque
        // overlay gives alpha round(63.75) = 64.
        final int otherColor = ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio));
        return compositeColors(color1, otherColor);
    }

    public static int blendViewColors(View view, int backgroundColorAttribute, int overlayColorAttribute, float blendRatio) {

        return blendColors(getViewColor(view, backgroundColorAttribute), getViewColor(view, overlayColorAttribute), blendRatio);
    }

    private static int resolveColorValue(Context context, TypedValue typedValue) {
        // A resource id of 0 means the attribute held an inline color, which is returned as is.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        } else {
            return typedValue.data;
        }
    }

    private static ColorStateList resolveColorStateListValue(Context context, TypedValue typedValue) {
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        } else {
            return ColorStateList.valueOf(typedValue.data);
        }
    }

}
