/*
 * Writes an updated customer through the Documents repository and reports completion as one
 * success Result holding Empty.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class UpdateCustomer @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<UpdateCustomer.Input, Empty>() {

	data class Input(
			val customer: Customer
	)

	override fun act(input: Input): Observable<Result<Empty>> {
		return try {
			documents.updateCustomer(input.customer)
					.andThen(Observable.just(Result.success(Empty.VALUE)))
		} catch (e: Exception) {
			// Catches only a synchronous throw from updateCustomer; the failure passes the
			// exception message, which can be null, together with null data.
			Observable.just(Result.failure(e.message, null))
		}
	}

}
