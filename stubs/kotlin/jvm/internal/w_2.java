package kotlin.jvm.internal;

/**
 * Stand-in (compile-only): Kotlin's Ref.ObjectRef, the boxed local a suspended lifecycle wait keeps in its
 * continuation (ResultContinuation.ref).
 */
public final class w_2 {
}
