/*
 * Holds an SQL string and its bound arguments in typed parallel arrays, then replays them onto
 * another StatementBinder through bindTo. Instances are recycled through a static pool keyed by
 * capacity. obtain takes the smallest pooled statement that fits argCount or allocates a new one,
 * and release puts the statement back and trims the pool. Pool access in obtain and release is
 * synchronized on the pool map itself.
 */
package statement;

import sqlite.StatementBinder;
import sqlite.StatementProgram;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledStatement implements StatementProgram, StatementBinder {

    /**
     * Once the pool grows past MAX_SHELVES entries, trimPool cuts it back to this many.
     */
    private static final int FILL_TARGET = 10;

    private static final int MAX_SHELVES = 15;

    // Argument type tags stored per bound index.
    private static final int STMT_TYPE_NULL = 1;
    private static final int STMT_TYPE_LONG = 2;
    private static final int STMT_TYPE_DOUBLE = 3;
    private static final int STMT_TYPE_TEXT = 4;
    private static final int STMT_TYPE_BLOB = 5;

    /**
     * Keyed by capacity, so each capacity holds at most one statement, and releasing a second
     * statement of the same capacity replaces the first.
     */
    static final TreeMap<Integer, PooledStatement> pool = new TreeMap<>();

    final int capacity;

    /**
     * Parallel arrays indexed by 1-based parameter position. Slot 0 is allocated but never read by
     * bindTo.
     */
    private final int[] types;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;
    private volatile String sql;
    int argCount;

    private PooledStatement(int capacity) {
        this.capacity = capacity;
        // The extra slot keeps index capacity valid for 1-based binding, so capacity 3 gives
        // arrays of length 4.
        int n = capacity + 1;
        types = new int[n];
        longs = new long[n];
        doubles = new double[n];
        strings = new String[n];
        blobs = new byte[n][];
    }

    public static PooledStatement obtain(final String sql,
                                         final int argCount) {
        synchronized (pool) {
            Map.Entry<Integer, PooledStatement> entry =
                    pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledStatement statement = entry.getValue();
                statement.init(sql, argCount);
                return statement;
            }
        }
        // A newly allocated statement joins the pool only when release is called.
        PooledStatement fresh = new PooledStatement(argCount);
        fresh.init(sql, argCount);
        return fresh;
    }

    private static void trimPool() {
        if (pool.size() > MAX_SHELVES) {
            // Removes the largest capacities first: with 16 shelves, 6 are dropped and the 10
            // smallest remain.
            int deficit = pool.size() - FILL_TARGET;
            Iterator<Integer> it =
                    pool.descendingKeySet().iterator();
            while (deficit-- > 0) {
                it.next();
                it.remove();
            }
        }
    }

    @Override
    public void bindNull(int i) {
        // Each bind sets the type tag that bindTo switches on. Values stored in the other arrays
        // at that index stay as they were and are ignored.
        types[i] = STMT_TYPE_NULL;
    }

    @Override
    public void bindLong(int i, long v) {
        types[i] = STMT_TYPE_LONG;
        longs[i] = v;
    }

    @Override
    public void bindDouble(int i, double v) {
        types[i] = STMT_TYPE_DOUBLE;
        doubles[i] = v;
    }

    @Override
    public void bindBlob(int i, byte[] v) {
        types[i] = STMT_TYPE_BLOB;
        blobs[i] = v;
    }

    @Override
    public void bindString(int i, String v) {
        types[i] = STMT_TYPE_TEXT;
        strings[i] = v;
    }

    @Override
    public void bindTo(StatementBinder binder) {
        // Replays indexes 1 through argCount, skipping any index whose tag matches no case.
        for (int j = 1; j <= argCount; ++j) {
            switch (types[j]) {
                case STMT_TYPE_NULL:
                    binder.bindNull(j);
                    break;
                case STMT_TYPE_LONG:
                    binder.bindLong(j, longs[j]);
                    break;
                case STMT_TYPE_DOUBLE:
                    binder.bindDouble(j, doubles[j]);
                    break;
                case STMT_TYPE_TEXT:
                    binder.bindString(j, strings[j]);
                    break;
                case STMT_TYPE_BLOB:
                    binder.bindBlob(j, blobs[j]);
                    break;
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Does nothing, because a statement returns to the pool only through release.
     */
    @Override
    public void close() {
    }

    void init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    /**
     * The caller must stop using the statement after release, since obtain can hand it to another
     * caller.
     */
    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            trimPool();
        }
    }
}
