package com.google.android.gms.internal.auth

/** Play services' binder base for one interface descriptor (zzb), which the callback stub y_2 extends. */
open class w_2(descriptor: String) : zzb(descriptor)
