package R3;

import java.io.IOException;

/** Stand-in (compile-only): okhttp3.internal.http2.Http2Connection; the error codes are enum ordinals plus one. */
public final class Http2Connection {
    /** close$okhttp(connectionCode, streamCode, cause). */
    public void a(int connectionCode, int streamCode, IOException cause) {
        // Throws here; okhttp's close shuts the connection and its streams.
        throw new UnsupportedOperationException();
    }
}
