/*
 * A no-argument task whose kind selects one of three jobs. Kind 0 passes a MealLogDetails to a
 * callback, kind 1 passes that entry's id instead, and any other kind runs an HTTP/2 reader loop
 * for a connection. The first constructor takes the kind from its caller; the second always sets
 * kind 2 and stores the connection and the reader.
 */
package app.meallog;

import app.data.meal.MealLogDetails;

import java.io.IOException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskAction implements Function0 {
    public final int kind;
    public final Object handler;
    public final Object value;

    public TaskAction(Function1 output, MealLogDetails details, int kind) {
        this.kind = kind;
        this.handler = output;
        this.value = details;
    }

    public TaskAction(R3.Http2Connection connection, R3.Http2Reader reader) {
        this.kind = 2;
        this.value = connection;
        this.handler = reader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.handler).invoke((MealLogDetails) this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                Long id = ((MealLogDetails) this.value).entry.id;
                ((Function1) this.handler).invoke(id);
                return kotlin.Unit.INSTANCE;
            default:
                R3.Http2Connection connection = (R3.Http2Connection) this.value;
                R3.Http2Reader reader = (R3.Http2Reader) this.handler;
                // Reads frames until the peer stops sending, then shuts the connection down.
                try {
                    // The first read must succeed in its initial mode or the connection fails with
                    // an IOException; after that, reading continues until a call returns false.
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.a(false, this)) {}
                } catch (IOException e) {
                    connection.a(2, 2, e);
                    okhttp3.internal.Util.closeQuietly(reader);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable e) {
                    connection.a(3, 3, null);
                    okhttp3.internal.Util.closeQuietly(reader);
                    throw e;
                }
                // Normal end of reading takes a third code pair; the reader is closed quietly on
                // every path, so a failure while closing never hides the outcome.
                connection.a(1, 9, null);
                okhttp3.internal.Util.closeQuietly(reader);
                return kotlin.Unit.INSTANCE;
        }
    }
}
