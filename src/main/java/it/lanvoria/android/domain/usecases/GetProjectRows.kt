/*
 * Reads the project rows belonging to a company id from the Documents repository and wraps each
 * emitted list in a success Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class GetProjectRows @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<GetProjectRows.Input, List<ProjectRows>>() {

	data class Input(
			val companyId: String
	)

	override fun act(input: Input): Observable<Result<List<ProjectRows>>> {
		return try {
			documents.getProjectRows(input.companyId)
					.map { data -> Result.success(data) }
		} catch (e: Exception) {
			// Covers only exceptions thrown while getProjectRows builds its stream; the failure
			// keeps the exception message, possibly null, with null data.
			Observable.just(Result.failure(e.message, null))
		}
	}

}
