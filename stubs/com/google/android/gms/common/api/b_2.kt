// Compile-only stand-in for Play services' Api.AnyClient (play-services-base is only on the runtime classpath), the
// client that the merged telemetry log call in MultiHelper receives.
package com.google.android.gms.common.api

interface b_2
