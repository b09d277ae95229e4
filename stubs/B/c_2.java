package B;

import kotlin.coroutines.Continuation;

/** Stand-in (compile-only): the owner of a library suspend function that SuspendContinuation re-enters. */
public interface c_2 {
    Object b(Object value, Continuation<?> continuation);
}
