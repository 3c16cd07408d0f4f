package it.lanvoria.android.domain.core

/**
 * Use Case with a Result envelop, which cannot error. All operations should return a Result as a payload
 * for a onNext emit. Thus we create again a use case with just onNext()
 *
 * @param <I> The input for this use case.
 * @param <O> The output for this use case which will be contained inside a Result.
 */
interface ResultUseCase<I, O> : UseCase<I, Result<O>>
