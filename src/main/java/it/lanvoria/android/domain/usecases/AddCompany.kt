/*
 * Saves a company through Documents and reports the outcome as a stream of Result, so a thrown
 * exception never reaches the subscriber.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class AddCompany @Inject constructor(private val documents: Documents): AbstractResultUseCase<AddCompany.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // andThen holds back the single success Result until the add completes.
            documents.addCompany(input.company)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // Catches exceptions thrown while addCompany builds its Completable, such as
            // GeneralSecurityException; e.message can be null.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val company: Company)
}
