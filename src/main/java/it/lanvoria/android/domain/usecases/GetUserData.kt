/*
 * Looks up the user's data by email in the Documents repository and emits it wrapped in a success
 * Result.
 */
package it.lanvoria.android.domain.usecases

import io.reactivex.Observable

import it.lanvoria.android.domain.core.AbstractResultUseCase
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.models.UserData
import it.lanvoria.android.domain.repositories.Documents

import javax.inject.Inject

class GetUserData @Inject constructor(
        private val documents: Documents
) : AbstractResultUseCase<GetUserData.Input, UserData>() {

	data class Input(
			val email: String
	)

	override fun act(input: Input): Observable<Result<UserData>> {
		return try {
			documents.getUserData(input.email)
					.map { data -> Result.success(data) }
		} catch (e: Exception) {
			// Used only when getUserData throws before returning a stream; errors emitted
			// afterwards are not converted into a failure Result here.
			Observable.just(Result.failure(e.message, null))
		}
	}
}
