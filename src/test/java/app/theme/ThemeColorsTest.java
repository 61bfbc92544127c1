/*
 * Checks ThemeColors against the AppCompat light theme. colorPrimary must resolve through every
 * lookup to the library's primary_material_light. colorSurface, which that theme leaves unset,
 * must give null, the default or an exception depending on the method. The second test pins the
 * colour arithmetic with exact values.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.view.*;
import androidx.appcompat.R;
import androidx.core.content.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {

    @Test public void resolvesThemeAttributes() {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        View view = new View(ctx);
        int primary = ContextCompat.getColor(ctx, R.color.primary_material_light);
        assertEquals(Integer.valueOf(primary), ThemeColors.resolveColor(ctx, R.attr.colorPrimary));
        assertEquals(primary, ThemeColors.getViewColor(view, R.attr.colorPrimary));
        assertEquals(primary, ThemeColors.getThemeColorByName(ctx, R.attr.colorPrimary, "colorPrimary"));
        assertEquals(primary, ThemeColors.getColorStateList(ctx, R.attr.colorPrimary).getDefaultColor());
        // colorSurface comes from the Material library, and the AppCompat theme used here leaves
        // it unset.
        int absent = com.google.android.material.R.attr.colorSurface;
        assertNull(ThemeColors.resolveColor(ctx, absent));
        assertEquals(7, ThemeColors.getViewColorOrDefault(view, absent, 7));
        assertNull(ThemeColors.getColorStateList(ctx, absent));
        ColorStateList fallback = ColorStateList.valueOf(Color.RED);
        assertSame(fallback, ThemeColors.getColorStateListOrDefault(ctx, absent, fallback));
        assertThrows(IllegalArgumentException.class, () -> ThemeColors.getViewColor(view, absent));
    }

    @Test public void scalesBlendsAndComposites() {
        // Alpha 0x80 with 128 gives 0x40, so the new alpha scales the old one rather than
        // replacing it.
        assertEquals(0x40FF0000, ThemeColors.withAlpha(0x80FF0000, 128));
        // Half-transparent black over white composites to the same mid grey 0x7F that a half blend
        // of white and black gives.
        assertEquals(0xFF7F7F7F, ThemeColors.compositeColors(Color.WHITE, 0x80000000));
        assertEquals(Color.WHITE, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0));
        assertEquals(0xFF7F7F7F, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 0.5f));
        assertEquals(Color.BLACK, ThemeColors.blendColors(Color.WHITE, Color.BLACK, 1));
        assertTrue(ThemeColors.isLight(Color.YELLOW));
        assertFalse(ThemeColors.isLight(Color.BLUE));
    }
}
