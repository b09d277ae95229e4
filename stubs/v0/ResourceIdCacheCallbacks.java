package v0;

import android.content.ComponentCallbacks2;

/** Stand-in (compile-only): ui's resource-id-cache ComponentCallbacks2 (AndroidCompositionLocals_androidKt). */
public interface ResourceIdCacheCallbacks extends ComponentCallbacks2 {
}
