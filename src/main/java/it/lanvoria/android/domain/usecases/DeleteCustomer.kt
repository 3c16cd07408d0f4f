/*
 * Deletes a customer through Documents and reports the result as an Observable of Result with an
 * Empty payload.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class DeleteCustomer @Inject constructor(private val documents: Documents) : AbstractResultUseCase<DeleteCustomer.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // The single success Result follows completion of the delete, never before it.
            documents.deleteCustomer(input.customer)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // Only a throw during the deleteCustomer call lands here and becomes a failure
            // carrying its message, which may be null.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val customer: Customer)

}
