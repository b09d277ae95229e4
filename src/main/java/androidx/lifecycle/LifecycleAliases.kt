package androidx.lifecycle

/** [ViewModel], as the merged view model provider returns it. */
typealias P_2 = ViewModel

/** [ViewModelProvider.Factory], as the merged view model provider takes it. */
typealias S_2 = ViewModelProvider.Factory

/** [ViewModelStore], as the merged view model provider takes it. */
typealias V_2 = ViewModelStore

/** The [Lifecycle] a suspended lifecycle wait keeps across suspension. */
typealias p_2 = Lifecycle
