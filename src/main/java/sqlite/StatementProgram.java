package sqlite;

/**
 * A statement's SQL with the arguments it binds to a binder.
 */
public interface StatementProgram {

    String getSql();

    /**
     * Binds the arguments of getSql's statement to binder.
     */
    void bindTo(StatementBinder binder);

    void close();
}
