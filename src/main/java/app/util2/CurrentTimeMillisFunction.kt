/*
 * A no-argument function object that returns System.currentTimeMillis() as a boxed Long.
 * CURRENT_TIME_MILLIS carries reference metadata naming System.currentTimeMillis.
 */
package app.util2

internal class CurrentTimeMillisFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val CURRENT_TIME_MILLIS: CurrentTimeMillisFunction =
            CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
