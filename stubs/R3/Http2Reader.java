/*
 * Both methods throw here, unlike okhttp's reader, which reads frames.
 */
package R3;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in (compile-only): okhttp3.internal.http2.Http2Reader. */
public final class Http2Reader implements Closeable {
    /** nextFrame(requireSettings, handler). */
    public boolean a(boolean requireSettings, Object handler) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
