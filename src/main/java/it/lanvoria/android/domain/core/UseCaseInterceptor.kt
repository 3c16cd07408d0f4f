package it.lanvoria.android.domain.core

import javax.inject.Inject

/**
 * Manager for multiple interceptors that can intercept the result emitted by the use cases.
 * @see ResultInterceptor
 */
class UseCaseInterceptor
@Inject
constructor() {

    private val resultInterceptors: MutableList<ResultInterceptor> = ArrayList()

    fun addResultInterceptor(interceptor: ResultInterceptor) {
        // Duplicates are ignored, so each interceptor sits in the list once.
        if (!resultInterceptors.contains(interceptor)) {
            resultInterceptors.add(interceptor)
        }
    }

    fun removeResultInterceptor(interceptor: ResultInterceptor) {
        if (resultInterceptors.contains(interceptor)) {
            resultInterceptors.remove(interceptor)
        }
    }

    // any() stops at the first interceptor returning true; later ones are not called for that
    // result. With an empty list this returns false.
    fun interceptResult(result: Result<*>): Boolean {
        return resultInterceptors.any { it.intercept(result) }
    }

}
