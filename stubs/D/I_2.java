package D;

import kotlin.coroutines.Continuation;

/** Stand-in (compile-only): the owner of a library suspend function that ObserveContinuation re-enters. */
public interface I_2 {
    Object h(Object value, Continuation<?> continuation);
}
