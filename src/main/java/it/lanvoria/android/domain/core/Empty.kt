package it.lanvoria.android.domain.core

/**
 * Unit type that can be used as a generic type for the Result monad
 */
class Empty private constructor() {
    override fun toString(): String {
        return "Empty{}"
    }

    /**
     * Single shared instance; the constructor is private, so no other Empty exists.
     */
    companion object {
        @JvmField
        val VALUE = Empty()
    }
}
