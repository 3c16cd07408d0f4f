/*
 * Fetches the customers of a company from the Documents repository, turning each emitted list into
 * a success Result for the caller.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class GetCustomers @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<GetCustomers.Input, List<Customer>>() {

	data class Input(
			val companyId: String
	)

	override fun act(input: Input): Observable<Result<List<Customer>>> {
		return try {
			documents.getCustomers(input.companyId)
					.map { data -> Result.success(data) }
		} catch (e: Exception) {
			Observable.just(Result.failure(e.message, null))
		}
	}
}
