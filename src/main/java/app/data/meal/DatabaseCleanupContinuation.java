/*
 * Single-argument suspend lambda that deletes all rows from every Room table of the repository's
 * database. invoke builds a fresh instance that shares the same repository and is bound to the
 * given continuation, then runs its body at once. The body never suspends, so invoke returns Unit
 * only after the wipe.
 */
package app.data.meal;

import com.lanvarix.app.data.LanvarixDatabase;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import core.KotlinUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import repository.DatabaseRepository;
import results.CoroutineUtils;
import kotlin.Unit;

public final class DatabaseCleanupContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final DatabaseRepository repository;

    public DatabaseCleanupContinuation(DatabaseRepository repository, Continuation continuation) {
        // Arity 1, because the continuation is the only argument.
        super(1, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        DatabaseCleanupContinuation databaseCleanupContinuation = new DatabaseCleanupContinuation(this.repository, continuation);
        Unit kotlinUnit = Unit.INSTANCE;
        databaseCleanupContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resumed value is rethrown first. Room's clearAllTables,
        // called next, refuses to run on the main thread, so this body must be invoked from a
        // background dispatcher.
        CoroutineUtils.throwOnFailure(obj);
        ((LanvarixDatabase) this.repository.database).clearAllTables();
        return KotlinUnit.INSTANCE;
    }
}
