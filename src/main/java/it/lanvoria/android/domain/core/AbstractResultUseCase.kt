package it.lanvoria.android.domain.core

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Implementation of [ResultUseCase].
 *
 *
 * Operations are isolated from errors and they will always terminate as [Result].
 * Developers can supply a [UseCaseInterceptor] to intercept the results.
 *
 * @param <I> The type of the parameter used to call [.act] with.
 * @param <O> The type of the result emitted by [.act].
 */
abstract class AbstractResultUseCase<I, O> : ResultUseCase<I, O> {

    private var interceptor: UseCaseInterceptor? = null

    private val tag: String
    init {
        tag = javaClass.simpleName
    }

    @Inject
    fun setUseCaseInterceptor(interceptor: UseCaseInterceptor) {
        this.interceptor = interceptor
    }


    /**
     * Public implementation of the use case.
     */
    override fun create(input: I): Observable<Result<O>> = Observable
            .defer {
                // A fresh holder per subscription, because defer runs this block again for every
                // subscriber, so concurrent subscriptions never share a start time.
                val startTime = LongHolder()
                act(input)
                        .doOnSubscribe {
                            // Throws when input is null, and onErrorReturn below turns that into a
                            // failure Result instead of an error.
                            logOperation("Execute", input!!)
                            startTime.set(System.currentTimeMillis())
                        }.doOnNext {
                            if (it.isSuccessful()) {
                                // A successful result with null data throws here, so it becomes a
                                // failure Result carrying the exception message.
                                logOperation("Success", input, it.data!!)
                            } else {
                                logOperation("Failure", input, it.error!!)
                            }
                        }.doOnTerminate {
                            // If the error happened before subscription set the time, startTime is
                            // still 0 and this prints the current epoch millis.
                            val elapsedTime = System.currentTimeMillis() - startTime.get()
                            logOperation("Finish", "Elapsed Time: " + elapsedTime + "ms")
                        }.onErrorReturn {
                            logException(it)
                            Result.failure<O>(ERROR_CODE, it.message, null)
                        }.filter(::interceptResult)
            }

    /**
     * Returns false when some interceptor handled the result, so filter drops it; with no
     * interceptor injected every result passes.
     */
    private fun interceptResult(result: Result<*>): Boolean {
        val isIntercepted = interceptor?.interceptResult(result) ?: false
        return !isIntercepted
    }

    /**
     * Returns an Observable that retrieves the desired output of type `O`.
     *
     * @param input The input for this use case.
     * @return The Observable computing the output.
     * @see .success
     * @see .error
     */
    protected abstract fun act(input: I): Observable<Result<O>>

    /**
     * Subclasses can use this method to emit a result event (of type [Result]) with
     * a payload (i.e. the generic output of the use case).
     */
    protected fun success(data: O): Observable<Result<O>> {
        return Observable.just(successResult(data))
    }

    /**
     * Declared as Result<Empty>, not Result<O>, so a subclass can return it from act only when O
     * is Empty.
     */
    protected fun done(): Observable<Result<Empty>> {
        return Observable.just(Result.done())
    }

    /**
     * Subclasses can use this method to emit a result event (of type [Result]) with
     * an error code corresponding to a defined error.
     */
    protected fun error(errorCode: String?): Observable<Result<O>> = Observable.just(errorResult(errorCode))

    /**
     * Subclasses can use this method to emit a result event (of type [Result]) with
     * the given error.
     */
    protected fun error(error: Result.Error?): Observable<Result<O>> = Observable.just(Result.failure(error, null))

    protected fun successResult(result: O) = Result.success(result)

    protected fun errorResult(errorCode: String?) = Result.failure<O>(errorCode, null)

    protected fun errorResult(errorResult: Result<*>) = Result.failure<O>(errorResult.error, null)

    private fun logOperation(operation: String, input: I, output: Any) {
        val extras = String.format("input = %s, output = %s", input, output)
        logOperation(operation, extras)
    }

    private fun logOperation(operation: String, extras: Any?) {
        logMessage("%s -> %s -> %s", tag, operation, extras)
    }

    private fun logException(throwable: Throwable) {
    }

    private fun logMessage(message: String, vararg args: Any?) {
    }

    /**
     * Used only to box a long, so it can be changed from within the lambdas.
     */
    private class LongHolder {

        private var value: Long = 0

        fun get(): Long {
            return value
        }

        fun set(value: Long) {
            this.value = value
        }
    }

    companion object {

        /**
         * Error code of the failure Result built from a caught exception.
         */
        private const val ERROR_CODE = "code_error"
    }

}
