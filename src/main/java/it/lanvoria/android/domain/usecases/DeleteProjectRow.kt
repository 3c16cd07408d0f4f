/*
 * Deletes a project row through the Documents repository and emits a single Result carrying Empty
 * once the deletion has finished.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class DeleteProjectRow @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<DeleteProjectRow.Input, Empty>() {

	data class Input(
			val projectRow: ProjectRows
	)

	override fun act(input: Input): Observable<Result<Empty>> {
		return try {
			// andThen emits success only after the deletion stream completes; an error it signals
			// goes downstream, since the catch covers only exceptions thrown while building that
			// stream.
			documents.deleteProjectRow(input.projectRow)
					.andThen(Observable.just(Result.success(Empty.VALUE)))
		} catch (e: Exception) {
			Observable.just(Result.failure(e.message, null))
		}
	}
}
