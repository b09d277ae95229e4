package B3

/** [NoWhenBranchMatchedException], thrown by an exhaustive when. */
typealias q_2 = NoWhenBranchMatchedException
