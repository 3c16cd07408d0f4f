/*
 * Runs a project-row update through the Documents repository and wraps the outcome in a single
 * Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class UpdateProjectRow @Inject constructor(private val documents: Documents) : AbstractResultUseCase<UpdateProjectRow.Input, Empty>() {

    data class Input(val projectRows: ProjectRows)

    override fun act(input: Input): Observable<Result<Empty>> =
            try {
                /**
                 * The success Result is emitted only after the update completes; errors the update
                 * emits reach subscribers as onError.
                 */
                documents.updateProjectRow(input.projectRows)
                        .andThen(Observable.just(Result.success<Empty>(Empty.VALUE)))
            } catch (e: Exception) {
                // Catches only exceptions thrown synchronously by the call itself, and the message
                // may be null.
                Observable.just(Result.failure<Empty>(e.message, null))
            }
}
