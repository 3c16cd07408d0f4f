/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, a server the registry does
 * not serve): an in-memory document store for the life of the process, with only the members the
 * app calls. Writes and get() answer with play-services-tasks' Task; snapshot listeners get the
 * current result at once and again after each write to their collection, on the main thread,
 * until their registration is removed. Tests read how many listeners a collection has with
 * listenerCount.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Holds every collection and listener under this instance's lock; the persistence setting is
 * stored, but nothing ever reaches disk.
 */
class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any>>>()
    private val listeners = ArrayList<Pair<Query, EventListener<QuerySnapshot>>>()
    private val mainThread = Handler(Looper.getMainLooper())

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun documents(collection: String): List<DocumentSnapshot> = synchronized(this) {
        collections[collection].orEmpty().map { (id, data) -> DocumentSnapshot(id, HashMap(data)) }
    }

    internal fun write(collection: String, id: String, change: (Map<String, Any>?) -> Map<String, Any>?): Task<Void> {
        synchronized(this) {
            val stored = collections.getOrPut(collection) { LinkedHashMap() }
            val data = try {
                change(stored[id])
            } catch (e: FirebaseFirestoreException) {
                return Tasks.forException(e)
            }
            if (data == null) stored.remove(id) else stored[id] = HashMap(data)
            listeners.filter { it.first.collection == collection }.forEach { deliver(it.first, it.second) }
        }
        return Tasks.forResult(null)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val entry = query to listener
        synchronized(this) { listeners.add(entry) }
        deliver(query, listener)
        return ListenerRegistration { synchronized(this) { listeners.remove(entry) } }
    }

    fun listenerCount(collection: String): Int = synchronized(this) { listeners.count { it.first.collection == collection } }

    private fun deliver(query: Query, listener: EventListener<QuerySnapshot>) {
        mainThread.post { listener.onEvent(query.snapshot(), null) }
    }

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance
    }
}

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        private var persistenceEnabled = true

        fun setPersistenceEnabled(value: Boolean): Builder = apply { persistenceEnabled = value }

        fun build() = FirebaseFirestoreSettings(persistenceEnabled)
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val collection: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: String? = null
) {
    fun whereEqualTo(field: String, value: Any?): Query = Query(db, collection, filters + (field to value), order)

    fun orderBy(field: String): Query = Query(db, collection, filters, field)

    /**
     * The Task is already complete when returned, while Firestore's get() finishes later.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = db.listen(this, listener)

    internal fun snapshot(): QuerySnapshot {
        val matching = db.documents(collection).filter { document ->
            filters.all { (field, value) -> document.data?.get(field) == value }
        }
        // Sorts by each value's string form, so 10 comes before 9, and documents lacking the field
        // come first; Firestore orders numbers by value and leaves such documents out.
        return QuerySnapshot(order?.let { field -> matching.sortedBy { it.data?.get(field)?.toString() } } ?: matching)
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, collection: String) : Query(db, collection) {
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(db, collection, documentPath)
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val collection: String,
    val id: String
) {
    /**
     * A value that is not a Map fails here with ClassCastException, unlike Firestore, which also
     * stores plain objects by their properties.
     */
    fun set(data: Any): Task<Void> = db.write(collection, id) { _ -> asMap(data) }

    fun update(data: Map<String, Any>): Task<Void> = db.write(collection, id) { stored ->
        stored?.plus(data) ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $collection/$id")
    }

    fun delete(): Task<Void> = db.write(collection, id) { null }

    @Suppress("UNCHECKED_CAST")
    private fun asMap(data: Any) = data as Map<String, Any>
}

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>?)

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
