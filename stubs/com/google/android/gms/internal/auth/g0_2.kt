// Stand-in for an internal class of Play services auth, held only in a static field of the merged
// helpers (Y_2.e) and never built in the app. Compile-only.
package com.google.android.gms.internal.auth

class g0_2
