package androidx.lifecycle


/** The [Lifecycle] a suspended lifecycle wait keeps across suspension. */
typealias p_2 = Lifecycle
