/*
 * Tests FontProviderHelper.requestFont against an in-process ContentProvider registered in a fake
 * installed package. Requests run asynchronous or blocking, and results reach a callback through a
 * main-looper handler that the test drives by idling the looper. A shared query counter shows when
 * a result came from sharing or caching instead of a fresh provider query.
 */
package fontprovider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import androidx.core.provider.FontsContractCompat.Columns;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FontProviderHelperTest {
    static final String AUTH = "test.fonts", PKG = "test.fonts.pkg";
    static final byte[] CERT = {1, 2, 3};
    static volatile int queries;

    /** Query "ok" serves the font; "code:N" answers result code N; anything else nothing. */
    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            // Every query bumps the counter, so the tests can tell requests served without the
            // provider from ones that reached it.
            queries++;
            MatrixCursor c = new MatrixCursor(new String[] {Columns._ID, Columns.FILE_ID, Columns.RESULT_CODE});
            if (args[0].equals("ok")) c.addRow(new Object[] {1, 1, 0});
            // RESULT_CODE is 0 for "ok" and the parsed N for "code:N", so "code:-5" stores -5; any
            // other query leaves the cursor empty.
            if (args[0].startsWith("code:")) c.addRow(new Object[] {1, 1, Integer.parseInt(args[0].substring(5))});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            // Every file request, whatever the URI, opens the test resource font.ttf read-only.
            return ParcelFileDescriptor.open(new File(getClass().getResource("/font.ttf").getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    final Context ctx = RuntimeEnvironment.getApplication();
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds Typefaces and integer error reasons in arrival order; it is synchronized because
     * callbacks may add to it from a thread other than the test's.
     */
    final List<Object> results = Collections.synchronizedList(new ArrayList<>());
    final FontProviderHelper.FontCallback callback = new FontProviderHelper.FontCallback() {
        @Override public void onTypefaceRetrieved(Typeface typeface) { results.add(typeface); }
        @Override public void onError(int reason) { results.add(reason); }
    };

    /**
     * Registers Provider under AUTH and installs package PKG, signed with CERT and declaring that
     * provider, so that only requests matching authority, package and certificate can succeed; the
     * query counter restarts for each test.
     */
    @Before public void setUp() {
        queries = 0;
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTH;
        info.packageName = PKG;
        info.name = Provider.class.getName();
        Robolectric.buildContentProvider(Provider.class).create(info);
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = PKG;
        pkg.signatures = new Signature[] {new Signature(CERT)};
        pkg.providers = new ProviderInfo[] {info};
        shadowOf(ctx.getPackageManager()).installPackage(pkg);
    }

    static FontRequest request(String authority, String query, byte[] cert) {
        // The certificate list holds a single set containing only the given certificate.
        return new FontRequest(authority, PKG, query, Collections.singletonList(Collections.singletonList(cert)));
    }

    Typeface request(FontRequest r, int style, boolean blocking) {
        // Every request passes 1000 and the main-looper handler, so callbacks run only when that
        // looper is idled.
        return FontProviderHelper.requestFont(ctx, r, style, blocking, 1000, handler, callback);
    }

    void awaitResults(int n) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms each time (about 5 s in all), and idles the main
        // looper on each pass so that posted callbacks run; it then requires exactly n results.
        for (int i = 0; i < 500 && results.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, results.size());
    }

    @Test public void loadsSharesAndCachesTypeface() throws Exception {
        FontRequest r = request(AUTH, "ok", CERT);
        // Asynchronous calls return null at once; the two identical requests end up sharing one
        // provider query and one Typeface.
        assertNull(request(r, Typeface.NORMAL, false));
        assertNull(request(r, Typeface.NORMAL, false));
        awaitResults(2);
        assertNotNull(results.get(0));
        assertSame(results.get(0), results.get(1));
        assertEquals(1, queries);
        // A blocking repeat with the same request and style returns the stored Typeface without a
        // new query.
        assertSame(results.get(0), request(r, Typeface.NORMAL, true));
        assertEquals(1, queries);
        // A different style is not served from that result and costs a second query.
        assertNotNull(request(r, Typeface.BOLD, true));
        assertEquals(2, queries);
    }

    @Test public void errorCodeReachesCallbackOnHandler() throws Exception {
        // Failing blocking requests return null, and their reasons are posted to the handler
        // rather than delivered during the call.
        assertNull(request(request(AUTH, "bad-cert", new byte[] {9}), 0, true));
        assertNull(request(request(AUTH, "none", CERT), 0, true));
        assertNull(request(request(AUTH, "code:2", CERT), 0, true));
        assertNull(request(request(AUTH, "code:-5", CERT), 0, true));
        assertNull(request(request("no.such", "ok", CERT), 0, false));
        assertTrue(results.isEmpty());
        awaitResults(5);
        // Expected reasons in request order: wrong certificate -2, empty cursor 1, code:2 gives 2,
        // code:-5 gives -3, unknown authority -1.
        assertEquals(Arrays.asList(-2, 1, 2, -3, -1), results);
    }
}
