package errors

/** kotlin.NoWhenBranchMatchedException under the name the Java code throws. */
class NoBranchMatchedException : NoWhenBranchMatchedException()
