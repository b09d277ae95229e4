package v0;

import android.content.ComponentCallbacks2;

/** Stand-in (compile-only): ui's image-vector-cache ComponentCallbacks2 (AndroidCompositionLocals_androidKt). */
public interface ImageVectorCacheCallbacks extends ComponentCallbacks2 {
}
