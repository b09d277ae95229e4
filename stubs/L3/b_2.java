package L3;

import java.io.Closeable;

/** Stand-in (compile-only): okhttp3.internal.Util, for closeQuietly. */
public final class b_2 {
    private b_2() {}

    public static void d(Closeable closeable) {
        throw new UnsupportedOperationException();
    }
}
