/*
 * Handles logging in by email and logging out, and holds the current UserData in LiveData. login
 * looks the user up and, if no data comes back, adds a user with that email and reads it again.
 * The found or created data is then posted to user. Each call returns its own LiveData of
 * ActionResult, which moves from InProgress to Success or Failure.
 */
package it.lanvoria.android.businessmanager.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.lanvoria.android.businessmanager.BusinessManagerApplication
import it.lanvoria.android.businessmanager.models.ActionResult
import it.lanvoria.android.domain.models.UserData
import it.lanvoria.android.domain.usecases.AddUser
import it.lanvoria.android.domain.usecases.GetUserData

import javax.inject.Inject

class UserViewModel @Inject constructor(
        val getUserData: GetUserData,
        val addUser: AddUser,
        private val application: BusinessManagerApplication
) : ViewModel() {

    /**
     * Null means no user is loaded. It starts null and goes back to null on logout.
     */
    private val _user: MutableLiveData<UserData?> = MutableLiveData(null)
    var user: LiveData<UserData?> = _user

    fun logout() {
        // The user is cleared before the auth sign-out call.
        _user.postValue(null)
        application.auth.signOut()
    }

    /**
     * A new result LiveData is made for each call, so every caller observes only the outcome of
     * its own attempt.
     */
    fun login(email: String): MutableLiveData<ActionResult> {
        val result: MutableLiveData<ActionResult> = MutableLiveData<ActionResult>()
        getUserData.create(GetUserData.Input(email))
                .flatMap {
                    // Unknown user: create it, then read it back
                    if (it.data == null) {
                        // The new record gets id "1", the given email and empty strings for every
                        // other field.
                        addUser.create(
                                AddUser.Input(
                                        UserData("1", "", "", "", "", "", "", "", email, "")
                                )
                        ).flatMap {
                            getUserData.create(GetUserData.Input(email))
                        }
                    } else {
                        Observable.just(it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { result.postValue(ActionResult.InProgress()) }
                .subscribe(
                        {
                            // The user is set from whichever read succeeded, and only then is
                            // Success posted.
                            _user.postValue(it!!.data)
                            result.postValue(ActionResult.Success())
                        },
                        {
                            // An error in the lookup, the add or the re-read ends here as Failure.
                            // The error itself is dropped.
                            result.postValue(ActionResult.Failure())
                        }
                )
        return result
    }
}
