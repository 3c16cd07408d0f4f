/*
 * Adds a project row through Documents and reports completion or a thrown exception as a Result
 * instead of a raw stream error.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class AddProjectRow @Inject constructor(private val documents: Documents): AbstractResultUseCase<AddProjectRow.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // The success item waits for the Completable, so a row that is never stored produces
            // no success Result.
            documents.addProjectRow(input.projectRows)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // Covers exceptions such as GeneralSecurityException raised while addProjectRow builds
            // its Completable; the failure carries only the message.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val projectRows: ProjectRows)

}
