/*
 * Saves a changed company through the Documents repository and emits a single success Result with
 * Empty after the update completes.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class UpdateCompany @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<UpdateCompany.Input, Empty>() {

	data class Input(
			val company: Company
	)

	override fun act(input: Input): Observable<Result<Empty>> {
		return try {
			documents.updateCompany(input.company)
					.andThen(Observable.just(Result.success(Empty.VALUE)))
		} catch (e: Exception) {
			Observable.just(Result.failure(e.message, null))
		}
	}
	
}
