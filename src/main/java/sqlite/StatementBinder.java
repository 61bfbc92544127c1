package sqlite;

/**
 * Takes values for a statement's 1-based argument indices.
 */
public interface StatementBinder {

    /**
     * Indices start at 1, as in SQLite's own binding.
     */
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
