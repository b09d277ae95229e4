/*
 * A no-argument function object whose kind picks the result: a new random UUID string on each call
 * for kind 0, and null for any other kind.
 */
package app.core

import java.util.UUID

class UuidSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        val randomUuid = UuidSupplier(0)
        val nullSupplier = UuidSupplier(1)
        val emptySupplier = UuidSupplier(2)
    }
}
