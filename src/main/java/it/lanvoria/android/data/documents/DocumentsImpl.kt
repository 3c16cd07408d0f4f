/*
 * Maps five Firestore collections (customer, project, project_rows, company, users) onto the
 * Documents repository using RxJava types. Each list read attaches a live snapshot listener,
 * converts every document in each snapshot to a domain object through the matching data-model
 * class, and pushes the whole list into a BehaviorSubject; the user lookup instead runs a single
 * query. Each write turns the Firestore task callbacks into a CompletableSubject that completes or
 * errors once. Every conversion, in both directions, goes through the one BaseDataUtils instance
 * held by the class. Update and delete find documents by the domain object's id, which the add
 * methods fill in from the generated document reference.
 */
package it.lanvoria.android.data.documents

import com.google.firebase.firestore.FirebaseFirestore

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.ReplaySubject

import it.lanvoria.android.data.models.BaseDataUtils
import it.lanvoria.android.data.models.CompanyDataModel
import it.lanvoria.android.data.models.CustomerDataModel
import it.lanvoria.android.data.models.ProjectDataModel
import it.lanvoria.android.data.models.ProjectRowsDataModel
import it.lanvoria.android.data.models.UserDataModel
import it.lanvoria.android.domain.models.Company
import it.lanvoria.android.domain.models.Customer
import it.lanvoria.android.domain.models.Project
import it.lanvoria.android.domain.models.ProjectRows
import it.lanvoria.android.domain.models.UserData
import it.lanvoria.android.domain.repositories.Documents

import java.security.GeneralSecurityException

/**
 * Each method builds its Firestore reference from db on every call and caches nothing, so every
 * list read opens its own separate listener.
 */
class DocumentsImpl(val db: FirebaseFirestore, val userId: String) : Documents {

    /**
     * Shared by every data-model conversion, both when reading snapshots and when building
     * documents to write.
     */
    private val dataUtils = BaseDataUtils()

    override fun getCustomers(companyId: String): Observable<List<Customer>> {
        // A BehaviorSubject keeps the latest list, so a subscriber that arrives after the first
        // snapshot still gets the current customers at once.
        val subject = BehaviorSubject.create<List<Customer>>()
        // The subject never completes; the snapshot listener is removed when the subscriber
        // disposes. Filtering on company_id while ordering by name needs a composite index in
        // Firestore.
        val registration = db.collection("customer").whereEqualTo("company_id", companyId).orderBy("name").addSnapshotListener { customersSnapshot, e ->
            if (e != null) return@addSnapshotListener

            // A listener error has already returned above without reaching the subject, so
            // subscribers keep the last list they saw and get no error signal.
            customersSnapshot?.let {
                val customerList = mutableListOf<Customer>()
                // Each snapshot is rebuilt into a fresh list in query order (name ascending), so
                // every emission carries the full result set rather than a change set, and a query
                // with no matches emits an empty list.
                customersSnapshot.documents.forEach { customersDocument ->
                    customerList.add(CustomerDataModel(customersDocument, dataUtils).toCustomer())
                }
                subject.onNext(customerList)
            }
        }
        // doOnDispose fires per subscriber, so when several subscribers share this Observable, the
        // first one to dispose removes the listener and the others stop receiving updates.
        return subject.doOnDispose { registration.remove() }
    }

    @Throws(GeneralSecurityException::class)
    override fun addCustomer(customer: Customer): Completable {
        // Bridges the Firestore task to Rx: success completes, failure forwards the task's
        // exception, and cancellation becomes a bare Throwable with no message that subscribers
        // cannot tell apart by type.
        val subject = CompletableSubject.create()
        // document() with no path makes a reference with a new random ID on the device, before
        // anything is written, so the ID is known at once.
        val newCustomer = db.collection("customer").document()
        // The caller's object is changed here, before conversion and before the write, so if the
        // write later errors the object still holds the new ID.
        customer.id = newCustomer.id
        // set() writes the whole document, replacing any existing fields; an exception thrown
        // while building the map escapes this method directly, not through the returned
        // Completable, since nothing here catches it.
        newCustomer.set(CustomerDataModel(customer).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        // Returned before the task finishes; a subscriber arriving after completion still receives
        // the terminal event, because CompletableSubject replays it.
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun updateCustomer(customer: Customer): Completable {
        val subject = CompletableSubject.create()
        val editCustomer = db.collection("customer").document(customer.id)
        // Unlike set(), update() changes only the fields in the given map and errors when no
        // document with that ID exists.
        editCustomer.update(CustomerDataModel(customer).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun deleteCustomer(customer: Customer): Completable {
        val subject = CompletableSubject.create()
        val removeCustomer = db.collection("customer").document(customer.id)
        // Firestore reports success for delete() even when the document is already gone, so
        // deleting the same customer twice completes both times.
        removeCustomer.delete().addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun getProjectRows(companyId: String): Observable<List<ProjectRows>> {
        val subject = BehaviorSubject.create<List<ProjectRows>>()
        // With no orderBy, rows arrive in Firestore's default document-ID order, and the single
        // equality filter needs no composite index.
        val registration = db.collection("project_rows").whereEqualTo("company_id", companyId).addSnapshotListener { projectsRows, e ->
            if (e != null) return@addSnapshotListener

            projectsRows?.let {
                val projectRowsList = mutableListOf<ProjectRows>()
                projectsRows.documents.forEach { projectsRow ->
                    projectRowsList.add(ProjectRowsDataModel(projectsRow, dataUtils).toProjectRows())
                }
                subject.onNext(projectRowsList)
            }
        }
        return subject.doOnDispose { registration.remove() }
    }

    override fun getProjects(companyId: String): Observable<List<Project>> {
        val subject = BehaviorSubject.create<List<Project>>()
        // Same live-listener pattern as getCustomers: filtered by company_id, sorted by name, full
        // list per snapshot.
        val registration = db.collection("project").whereEqualTo("company_id", companyId).orderBy("name").addSnapshotListener { projects, e ->
            if (e != null) return@addSnapshotListener

            projects?.let {
                val projectList = mutableListOf<Project>()
                projects.documents.forEach { projectDocument ->
                    projectList.add(ProjectDataModel(projectDocument, dataUtils).toProject())
                }
                subject.onNext(projectList)
            }
        }
        return subject.doOnDispose { registration.remove() }
    }

    @Throws(GeneralSecurityException::class)
    override fun addProject(project: Project): Completable {
        val subject = CompletableSubject.create()
        val newProject = db.collection("project").document()
        // As with customers, the project's id is overwritten with the generated one before the
        // document is built.
        project.id = newProject.id
        newProject.set(ProjectDataModel(project).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun updateProject(project: Project): Completable {
        val subject = CompletableSubject.create()
        val editProject = db.collection("project").document(project.id)
        editProject.update(ProjectDataModel(project).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun deleteProject(project: Project): Completable {
        val subject = CompletableSubject.create()
        val deleteProject = db.collection("project").document(project.id)
        // Deletes only the project document; rows in project_rows are not touched here.
        deleteProject.delete().addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun addProjectRow(projectRow: ProjectRows): Completable {
        val subject = CompletableSubject.create()
        val newProjectRow = db.collection("project_rows").document()
        // The generated row ID is assigned before conversion, matching the other add methods.
        projectRow.id = newProjectRow.id
        newProjectRow.set(ProjectRowsDataModel(projectRow).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun updateProjectRow(projectRow: ProjectRows): Completable {
        val subject = CompletableSubject.create()
        val editProjectRow = db.collection("project_rows").document(projectRow.id)
        editProjectRow.update(ProjectRowsDataModel(projectRow).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun deleteProjectRow(projectRows: ProjectRows): Completable {
        val subject = CompletableSubject.create()
        val deleteProjectRow = db.collection("project_rows").document(projectRows.id)
        deleteProjectRow.delete().addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun getCompanies(userId: String): Observable<List<Company>> {
        val subject = BehaviorSubject.create<List<Company>>()
        // Filters on the userId parameter passed in, not the class property of the same name; each
        // snapshot replaces the whole company list.
        val registration = db.collection("company").whereEqualTo("user_id", userId)
            .orderBy("name")
            .addSnapshotListener { companySnapshot, e ->
                if (e != null) return@addSnapshotListener

                companySnapshot?.let {
                    val companyList = mutableListOf<Company>()
                    companySnapshot.documents.forEach { companyDocument ->
                        companyList.add(CompanyDataModel(companyDocument, dataUtils).toCompany())
                    }
                    subject.onNext(companyList)
                }
            }
        return subject.doOnDispose { registration.remove() }
    }

    @Throws(GeneralSecurityException::class)
    override fun addCompany(company: Company): Completable {
        val subject = CompletableSubject.create()
        val newCompany = db.collection("company").document()
        // Same ID-first order as addCustomer: the company carries its new ID even if the write
        // fails.
        company.id = newCompany.id
        newCompany.set(CompanyDataModel(company).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun updateCompany(company: Company): Completable {
        val subject = CompletableSubject.create()
        val editCompany = db.collection("company").document(company.id)
        editCompany.update(CompanyDataModel(company).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun deleteCompany(company: Company): Completable {
        val subject = CompletableSubject.create()
        val deleteCompany = db.collection("company").document(company.id)
        // Only the company document is removed; customers, projects and rows carrying its
        // company_id remain in their collections.
        deleteCompany.delete().addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun getUserData(email: String): Observable<UserData> {
        val subject = ReplaySubject.create<UserData>()
        // get() is a one-shot read, unlike the listeners above, so this Observable emits at most
        // once and then terminates; the ReplaySubject hands the answer to late subscribers too.
        db.collection("users").whereEqualTo("email", email).get()
            .addOnSuccessListener { documents ->
                if (documents.documents.isEmpty()) {
                    // An empty result is signalled as a bare Throwable, so "no user with this
                    // email" reaches subscribers as an error, not an empty emission.
                    subject.onError(Throwable())
                } else {
                    // When several user documents share the email, only the first in the query's
                    // result order is used; it cannot be null here because of the empty check
                    // above.
                    val me = documents.documents.firstOrNull()
                    subject.onNext(UserDataModel(me?.data, dataUtils).toUserData())
                }
                // Ends the stream after at most one value; on the empty path the subject has
                // already terminated with onError, so it ignores this call.
                subject.onComplete()
            }
            .addOnFailureListener { fails ->
                subject.onError(fails)
                // Ignored by the subject, which has already terminated with the failure from the
                // line above.
                subject.onComplete()
            }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun addUser(userData: UserData): Completable {
        val subject = CompletableSubject.create()
        // Uses a fresh random ID rather than keying the document by email, so adding the same
        // address twice creates two user documents and getUserData returns only the first.
        val newUser = db.collection("users").document()
        userData.id = newUser.id
        newUser.set(UserDataModel(userData).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    @Throws(GeneralSecurityException::class)
    override fun updateUser(userData: UserData): Completable {
        val subject = CompletableSubject.create()
        val editUser = db.collection("users").document(userData.id)
        // Only the fields in the converted map change; the call errors if no document has
        // userData.id.
        editUser.update(UserDataModel(userData).toDocument(dataUtils))
            .addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }

    override fun deleteUser(userData: UserData): Completable {
        val subject = CompletableSubject.create()
        // Removes only the users document; companies filtered by this user's ID are not deleted
        // here.
        val deleteUser = db.collection("users").document(userData.id)
        deleteUser.delete().addOnSuccessListener { subject.onComplete() }
            .addOnFailureListener { err -> subject.onError(err) }
            .addOnCanceledListener { subject.onError(Throwable()) }
        return subject
    }
}
