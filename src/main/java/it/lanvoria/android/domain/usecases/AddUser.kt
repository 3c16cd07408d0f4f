/*
 * Registers a user through Documents, mapping a completed write to a success Result and a thrown
 * exception to a failure Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Empty
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.UserData
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class AddUser @Inject constructor(private val documents: Documents): AbstractResultUseCase<AddUser.Input, Empty>(){

    override fun act(input: Input): Observable<Result<Empty>> {
        return try {
            // andThen starts the just() stream only after addUser completes.
            documents.addUser(input.user)
                    .andThen(Observable.just(Result.success(Empty.VALUE)))
        }catch (e: Exception){
            // Handles a synchronous throw from addUser, such as GeneralSecurityException; errors
            // emitted by the Completable itself are not caught here.
            Observable.just(Result.failure(e.message, null))
        }
    }

    data class Input(val user: UserData)

}
