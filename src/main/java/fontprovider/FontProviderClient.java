/*
 * Passes the request's authority, package, query and certificates to androidx's
 * FontsContractCompat.fetchFonts. It then copies the status code and each returned font's uri,
 * collection index, weight, italic flag and result code into FontProviderHelper's own result
 * types, so callers in this package work only with those types.
 */
package fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontsContractCompat;

/**
 * Queries the provider through androidx and converts its answer.
 */
final class FontProviderClient {

    private FontProviderClient() {
    }

    /**
     * An unknown authority, or one served by another package, throws NameNotFoundException.
     */
    static FontProviderHelper.FontFamilyResult queryFontFamily(Context context, FontRequest request,
                                                              CancellationSignal cancellationSignal)
            throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context,
                cancellationSignal, new androidx.core.provider.FontRequest(request.providerAuthority,
                        request.providerPackage, request.query, request.certificates));
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        // Stays null when the provider returned no font array, and create receives that null as it
        // is.
        FontProviderHelper.FontInfo[] infos = null;
        if (fonts != null) {
            infos = new FontProviderHelper.FontInfo[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                FontsContractCompat.FontInfo font = fonts[i];
                infos[i] = FontProviderHelper.FontInfo.create(font.getUri(), font.getTtcIndex(),
                        font.getWeight(), font.isItalic(), font.getResultCode());
            }
        }
        // The status code is carried along even when infos is null.
        return FontProviderHelper.FontFamilyResult.create(result.getStatusCode(), infos);
    }
}
