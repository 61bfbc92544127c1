/*
 * Tests PooledStatement, whose statements record typed bindings and replay them in index order
 * into a StatementBinder. Released statements go back to a pool that obtain reuses, handing out
 * the smallest one that fits and trimming the pool on release.
 */
package statement;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;
import sqlite.*;

public class PooledStatementTest {

    @Test public void bindToCopiesEachValueByType() {
        // Six slots are requested but only 1 to 5 are bound; slot 6 produces no binder call, as
        // the expected string shows.
        PooledStatement s = PooledStatement.obtain("SELECT ?", 6);
        s.bindNull(1);
        s.bindLong(2, 7);
        s.bindDouble(3, 1.5);
        s.bindString(4, "a");
        s.bindBlob(5, new byte[] {9});
        StringBuilder out = new StringBuilder();
        s.bindTo(new StatementBinder() {
            public void bindNull(int i) { out.append(i).append("null "); }
            public void bindLong(int i, long v) { out.append(i).append("L").append(v).append(' '); }
            public void bindDouble(int i, double v) { out.append(i).append("D").append(v).append(' '); }
            public void bindString(int i, String v) { out.append(i).append("S").append(v).append(' '); }
            public void bindBlob(int i, byte[] v) { out.append(i).append("B").append(Arrays.toString(v)); }
        });
        assertEquals("1null 2L7 3D1.5 4Sa 5B[9]", out.toString());
        assertEquals("SELECT ?", s.getSql());
    }

    @Test public void obtainReusesSmallestFitAndReleaseTrims() {
        PooledStatement[] s = new PooledStatement[17];
        // Capacities 101 to 115, released from the largest down.
        for (int i = 1; i <= 15; i++) s[i] = PooledStatement.obtain("q", 100 + i);
        for (int i = 15; i >= 1; i--) s[i].release();
        assertSame(s[2], PooledStatement.obtain("r", 102));
        // With s[2] taken, a request for 102 gets s[3], so a larger pooled statement also
        // qualifies.
        assertSame(s[3], PooledStatement.obtain("r", 102));
        s[2].release();
        s[3].release();
        assertSame(s[15], PooledStatement.obtain("r", 115));
        s[15].release();
        // No pooled statement fits 116, so this one is new, and its release pushes the pool past
        // its previous size.
        s[16] = PooledStatement.obtain("q", 116);
        s[16].release();
        assertSame(s[10], PooledStatement.obtain("r", 110));
        // s[10] is still pooled, but each request for 111 to 116 gets a statement other than the
        // one of exactly that capacity.
        for (int i = 11; i <= 16; i++) assertNotSame(s[i], PooledStatement.obtain("r", 100 + i));
    }
}
