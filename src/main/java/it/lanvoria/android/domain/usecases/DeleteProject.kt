/*
 * Deletes a project through Documents and wraps completion, or an exception thrown by the call, in
 * a Result for subscribers.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class DeleteProject @Inject constructor(private val documents: Documents): AbstractResultUseCase<DeleteProject.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // andThen emits the success Result only after deleteProject completes.
            documents.deleteProject(input.project)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // A synchronous exception from deleteProject becomes one failure item; an error
            // emitted by the Completable reaches subscribers as a stream error.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val project: Project)

}
