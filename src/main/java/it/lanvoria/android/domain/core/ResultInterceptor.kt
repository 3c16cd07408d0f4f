package it.lanvoria.android.domain.core

/**
 * Interceptor notified about all results for all use cases.
 * @see AbstractResultUseCase
 * @see UseCaseInterceptor
 */
interface ResultInterceptor {

    /**
     * Called by the domain layer when a use case emits a result.
     * @param result The result emitted by the use case.
     * @return true if the interceptor handled the result and it should not reach subscribers.
     */
    fun intercept(result: Result<*>): Boolean

}
