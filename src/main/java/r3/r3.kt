package r3

/** [Function1], as the function references implement it. */
typealias c_2 = Function1<Any?, Any?>
