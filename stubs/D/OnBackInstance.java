package D;

import androidx.activity.BackEventCompat;

import kotlinx.coroutines.channels.Channel;

/** Stand-in (compile-only): activity-compose's package-private OnBackInstance, read for its channel and cancelled. */
public final class OnBackInstance {
    public Channel<BackEventCompat> c;

    /** Cancels the back gesture's job and channel (cancel). */
    public void c() {
        // Throws here; activity-compose's cancel cancels the job and channel.
        throw new UnsupportedOperationException();
    }
}
