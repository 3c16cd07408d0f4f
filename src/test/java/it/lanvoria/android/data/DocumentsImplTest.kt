/*
 * Exercises DocumentsImpl on Firestore under Robolectric, both directly and through the company
 * use cases. A company is added and stored with its name, city and target value not in plain text.
 * It is then read back plain, updated and deleted, while one GetCompanies subscriber keeps
 * receiving the new lists. Other tests cover an update of a missing document, a use case turning
 * an error into a failed Result, an interceptor holding results back, and a user read by a late
 * subscriber. Each Firestore answer is delivered by idling the main looper.
 */
package it.lanvoria.android.data

import android.app.Application
import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import it.lanvoria.android.data.documents.DocumentsImpl
import it.lanvoria.android.domain.core.Result
import it.lanvoria.android.domain.core.ResultInterceptor
import it.lanvoria.android.domain.core.UseCaseInterceptor
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.models.UserData
import it.lanvoria.android.domain.usecases.AddCompany
import it.lanvoria.android.domain.usecases.DeleteCompany
import it.lanvoria.android.domain.usecases.GetCompanies
import it.lanvoria.android.domain.usecases.UpdateCompany
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsImplTest {
    private val db = FirebaseFirestore.getInstance()
    private val documents = DocumentsImpl(db, "")
    /**
     * A random user id keeps each run's queries to its own documents, since nothing here empties
     * Firestore.
     */
    private val userId = UUID.randomUUID().toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun company(name: String, id: String = "") =
        Company(userId, "", id, name, "Via Roma 1", "00100", "Roma", "RM", "Italy", "a@b.it", "123", "1600", "90000")

    @Test
    fun companyIsStoredEncryptedAndReadBackDecryptedThroughTheUseCases() {
        val added = AddCompany(documents).create(AddCompany.Input(company("Acme"))).test()
        idle()
        added.assertValue { it.isSuccessful() }

        val stored = db.collection("company").whereEqualTo("user_id", userId).get().result.documents.single()
        assertEquals(userId, stored.data!!["user_id"])
        assertNotEquals("Acme", stored.data!!["name"])
        assertNotEquals("Roma", stored.data!!["city"])
        assertNotEquals("1600", stored.data!!["target_value"])

        val read = GetCompanies(documents).create(GetCompanies.Input(userId)).test()
        idle()
        // The list read back carries the Firestore document id and the plain values.
        assertEquals(listOf(company("Acme", stored.id)), read.values().last().data)

        // The subscriber of the read above receives the updated list without a new query.
        UpdateCompany(documents).create(UpdateCompany.Input(company("Acme 2", stored.id))).test()
        idle()
        assertEquals(listOf("Acme 2"), read.values().last().data!!.map { it.name })

        DeleteCompany(documents).create(DeleteCompany.Input(company("Acme 2", stored.id))).test()
        idle()
        assertTrue(read.values().last().data!!.isEmpty())
    }

    @Test
    fun updatingAnAbsentDocumentFailsThroughTheCompletable() {
        // An update of a document id that does not exist fails with Firestore's NOT_FOUND and
        // creates no document.
        val update = documents.updateCompany(company("Ghost", "missing-id")).test()
        idle()
        update.assertError { it.message!!.startsWith("NOT_FOUND") }
        assertTrue(db.collection("company").whereEqualTo("user_id", userId).get().result.documents.isEmpty())
    }

    @Test
    fun useCaseTurnsAnErrorIntoAFailedResultAndInterceptorsCanHoldResultsBack() {
        val update = UpdateCompany(documents).create(UpdateCompany.Input(company("Ghost", "missing-id"))).test()
        idle()
        // The use case completes normally and emits one unsuccessful Result instead of an error.
        update.assertComplete()
        assertFalse(update.values().single().isSuccessful())

        val intercepted = mutableListOf<Result<*>>()
        val getCompanies = GetCompanies(documents)
        getCompanies.setUseCaseInterceptor(UseCaseInterceptor().apply {
            addResultInterceptor(object : ResultInterceptor {
                // add returns true here. With this interceptor the subscriber gets no value, while
                // the interceptor sees exactly one result.
                override fun intercept(result: Result<*>) = intercepted.add(result)
            })
        })
        val read = getCompanies.create(GetCompanies.Input(userId)).test()
        idle()
        read.assertNoValues()
        assertEquals(1, intercepted.size)
    }

    @Test
    fun userQueryAnswersASubscriberThatComesAfterTheAnswerWithTheUserDecrypted() {
        val email = "$userId@b.it"
        documents.addUser(UserData("c1", "", "Ada", "Via Roma 1", "00100", "Roma", "RM", "Italy", email, "123")).test()
        idle()

        val user = documents.getUserData(email)
        // The looper is idled before anyone subscribes, so the answer must be kept for the later
        // subscriber.
        idle()
        user.test().assertValue { it.email == email && it.companyId == "c1" && it.name == "Ada" && it.phone == "123" }
            .assertComplete()
    }
}
