/*
 * Adds a customer through Documents and wraps the outcome in a Result stream, turning a
 * synchronous exception into a failure value.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class AddCustomer @Inject constructor(private val documents: Documents) : AbstractResultUseCase<AddCustomer.Input, Empty>() {

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // The success Result is emitted only after the Completable from addCustomer finishes.
            documents.addCustomer(input.customer)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        } catch (e: Exception) {
            // Reached only when addCustomer throws before returning; an error emitted later by the
            // Completable passes through andThen unchanged.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val customer: Customer)
}
