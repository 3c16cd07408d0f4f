/*
 * Wraps an operation's outcome as optional data plus an optional Error, built only through
 * companion factories because both constructors are private. Success depends only on whether an
 * error is present, so a failure can still carry data and a success can hold null data. Errors can
 * nest child errors and, like results, compare by value.
 */
package it.lanvoria.android.domain.core

import io.reactivex.Completable

class Result<O> private constructor(val data: O?, val error: Error?) {

    private constructor(data: O?) : this(data, null)

    companion object {

        fun <Output> success(data: Output) = Result(data)

        // Uses the shared Empty.VALUE instance, so done results compare equal to one another.
        fun done(): Result<Empty> {
            return Result(Empty.VALUE)
        }
        fun <Output> failure(errorCode: String?, data: Output?): Result<Output> {
            return failure(errorCode, null, data)
        }

        fun <Output> failure(errorCode: String?, errorMessage: String?, data: Output?): Result<Output> {
            return failure(Error(errorCode, errorMessage), data)
        }

        fun <Output> failure(error: Error?, data: Output?) = Result(data, error)

        // The error has a null code, yet the result still counts as a failure because the error
        // itself is non-null.
        fun <Output> failure() = Result<Output>(null, Error(null))
    }

    class Error @JvmOverloads constructor(val code: String?, val message: String? = null, val children: List<Error>? = null) {
        constructor(code: String?, children: List<Error>?) : this(code, null, children)

        /**
         * False both for null and for an empty children list.
         */
        val isCollection: Boolean
            get() = children != null && !children.isEmpty()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as Error
            // Children lists are compared element by element, recursing through nested Error
            // equality.
            return code == other.code && message == other.message && children == other.children
        }

        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (children?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error{code='$code', message='$message', children=$children}"
        }
    }

    /**
     * Ignores data: success(null) is successful, while failure(code, data) is not.
     */
    fun isSuccessful(): Boolean = error == null

    /**
     * Completes on success; a failure ends in an error carrying the error message, so a caller
     * that only waits for completion does not take a failed write as done.
     */
    fun toCompletable(): Completable =
        if (isSuccessful()) Completable.complete() else Completable.error(Throwable(error?.message))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Result<*>
        return data == other.data && error == other.error
    }

    override fun hashCode(): Int {
        return (data?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Result{data=$data, error=$error}"
    }
}
