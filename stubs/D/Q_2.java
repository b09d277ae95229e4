package D;

import androidx.activity.BackEventCompat;

import kotlinx.coroutines.channels.Channel;

/** Stand-in (compile-only): activity-compose's package-private OnBackInstance, read for its channel. */
public final class Q_2 {
    public Channel<BackEventCompat> c;
}
