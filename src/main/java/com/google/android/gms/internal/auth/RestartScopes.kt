package com.google.android.gms.internal.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Sets the restart block of the scope ([ScopeUpdateScope.updateScope]); it cannot be read back. */
internal var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)
