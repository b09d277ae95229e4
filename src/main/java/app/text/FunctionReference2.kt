/*
 * Adapts a function reference to a one-argument call whose effect depends on kind: kind 0 adds the
 * argument to the receiver, cast to MutableVector, and any other kind passes the argument as a
 * String to MealLogViewModel.showMessage.
 */
package app.text

import app.meallog.MealLogViewModel
import androidx.compose.runtime.collection.MutableVector

class FunctionReference2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            // Kind 1 and every higher kind behave the same, and each branch returns Unit.
            0 -> {
                (receiver as MutableVector<Any?>)
                    .add(p0 as Any)
                return Unit
            }

            1 -> {
                (receiver as MealLogViewModel)
                    .showMessage(p0 as String)
                return Unit
            }

            else -> {
                (receiver as MealLogViewModel)
                    .showMessage(p0 as String)
                return Unit
            }
        }
    }
}
