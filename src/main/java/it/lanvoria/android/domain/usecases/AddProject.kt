/*
 * Stores a new project through Documents and exposes the result to subscribers as an Observable of
 * Result with no payload.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class AddProject @Inject constructor(private val documents: Documents): AbstractResultUseCase<AddProject.Input, Empty>() {

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // Subscribers get exactly one success item, and only once the add completes.
            documents.addProject(input.project)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // A throw while creating the Completable becomes one failure item carrying the
            // exception message, which may be null.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val project: Project)

}
