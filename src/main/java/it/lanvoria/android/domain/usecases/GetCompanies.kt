/*
 * Loads the companies for a user id from the Documents repository and wraps every list the stream
 * emits in a success Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class GetCompanies @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<GetCompanies.Input, List<Company>>() {

	data class Input(
			val userId: String
	)

	override fun act(input: Input): Observable<Result<List<Company>>> {
		return try {
			documents.getCompanies(input.userId)
					.map { data -> Result.success(data) }
		} catch (e: Exception) {
			// Reached only when getCompanies throws synchronously; the failure carries the
			// exception's message, which may be null, and no data.
			Observable.just(Result.failure(e.message, null))
		}
	}

}
