package dispatch

import kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines' [CoroutineDispatcher]. */
typealias Dispatcher = CoroutineDispatcher

/** [NoWhenBranchMatchedException], thrown by an exhaustive when. */
typealias UnmatchedBranchException = NoWhenBranchMatchedException
