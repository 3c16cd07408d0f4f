/*
 * Persists a changed project through the Documents repository and emits a success Result with
 * Empty once the write finishes.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class UpdateProject @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<UpdateProject.Input, Empty>() {

	data class Input(
			val project: Project
	)

	override fun act(input: Input): Observable<Result<Empty>> {
		return try {
			documents.updateProject(input.project)
					.andThen(Observable.just(Result.success(Empty.VALUE)))
		} catch (e: Exception) {
			Observable.just(Result.failure(e.message, null))
		}
	}

}
