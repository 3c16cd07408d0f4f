package it.lanvoria.android.domain.core

import io.reactivex.Observable

/**
 * Asynchronous representation of the output of a workflow.
 *
 * @param <I> The type of the parameter used to call [.create] with. Can be Empty.
 * @param <O> The type of the output emitted by [.create]. Can be Empty.
 */
interface UseCase<I, O> {

    /**
     * Returns an Observable of output type `O`.
     *
     * @param input The input for this workflow.
     * @return The Observable computing this operation' output.
     */
    fun create(input: I): Observable<O>

}
