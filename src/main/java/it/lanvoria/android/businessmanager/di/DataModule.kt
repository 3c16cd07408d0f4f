/*
 * Dagger module that wires storage and identity. The Application is narrowed to
 * BusinessManagerApplication, which then yields private shared preferences for session storage,
 * the Firestore instance and the signed-in user's email. Documents combines Firestore with that
 * email, so its user scope is set by providesUserId.
 */
package it.lanvoria.android.businessmanager.di

import android.app.Application
import android.content.Context.MODE_PRIVATE
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import it.lanvoria.android.businessmanager.BusinessManagerApplication
import it.lanvoria.android.data.documents.DocumentsImpl
import it.lanvoria.android.data.session.SessionStorageImpl
import it.lanvoria.android.domain.repositories.Documents
import it.lanvoria.android.domain.repositories.SessionStorage
import it.lanvoria.android.tubocard.di.qualifier.UserId
import javax.inject.Singleton

@Module
object DataModule {

    @Singleton
    @Provides
    fun providesBusinessManagerApplication(context: Application): BusinessManagerApplication {
        // Throws ClassCastException if the Application is not a BusinessManagerApplication.
        return context as BusinessManagerApplication
    }

    @Singleton
    @Provides
    fun providesSessionStorage(context: BusinessManagerApplication): SessionStorage {
        // Session data lives in a private preferences file named TuboCard; renaming it leaves
        // earlier values unread.
        val sharedPref = context.getSharedPreferences("TuboCard", MODE_PRIVATE)
        return SessionStorageImpl(
            sharedPref
        )
    }

    @Singleton
    @Provides
    fun providesDocuments(db: FirebaseFirestore, @UserId userId: String): Documents {
        return DocumentsImpl(
            db,
            userId
        )
    }

    @Singleton
    @Provides
    fun providesFirebaseFirestore(context: BusinessManagerApplication): FirebaseFirestore {
        return context.firestore
    }

    @UserId
    @Singleton
    @Provides
    fun providesUserId(context: BusinessManagerApplication): String {
        // Being @Singleton, the id is read once per component, at first injection; the !! on email
        // throws if the signed-in user has no email.
        return if (context.auth.currentUser != null) {
            context.auth.currentUser!!.email!!
        } else {
            ""
        }
    }
}
