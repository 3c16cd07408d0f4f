/*
 * Removes a company through Documents and turns the outcome into a Result stream that the caller
 * can subscribe to.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class DeleteCompany @Inject constructor(private val documents: Documents): AbstractResultUseCase<DeleteCompany.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // Success is emitted once the deletion Completable completes; if it never completes,
            // no Result appears.
            documents.deleteCompany(input.company)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // deleteCompany declares no checked exception, so this catches runtime exceptions
            // thrown while the Completable is built.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val company: Company)
}
