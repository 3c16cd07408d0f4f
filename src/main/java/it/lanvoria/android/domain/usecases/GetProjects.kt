/*
 * Retrieves the projects of a company through the Documents repository and maps each emitted list
 * to a success Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class GetProjects @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<GetProjects.Input, List<Project>>() {

	data class Input(
			val companyId: String
	)

	override fun act(input: Input): Observable<Result<List<Project>>> {
		return try {
			documents.getProjects(input.companyId)
					.map { data -> Result.success(data) }
		} catch (e: Exception) {
			Observable.just(Result.failure(e.message, null))
		}
	}

}
