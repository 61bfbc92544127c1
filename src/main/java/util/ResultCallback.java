package util;

public interface ResultCallback<T> extends androidx.core.util.Consumer<T> {
}
