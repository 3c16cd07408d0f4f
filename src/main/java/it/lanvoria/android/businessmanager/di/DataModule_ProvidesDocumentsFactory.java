/*
 * Creates the Documents repository from a FirebaseFirestore and a user id String. Both are pulled
 * from their providers on every get() and passed to DataModule.INSTANCE.providesDocuments, so each
 * repository built sees whatever values the providers return at that moment.
 */
package it.lanvoria.android.businessmanager.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidesDocumentsFactory implements Factory<Documents> {
  private final Provider<FirebaseFirestore> dbProvider;

  // A bare Provider<String> with no qualifier on its type; the id is read per get(), not fixed
  // when the factory is constructed.
  private final Provider<String> userIdProvider;

  public DataModule_ProvidesDocumentsFactory(Provider<FirebaseFirestore> dbProvider,
      Provider<String> userIdProvider) {
    this.dbProvider = dbProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Documents get() {
    // Firestore is requested before the user id, following Java's left-to-right argument order.
    return providesDocuments(dbProvider.get(), userIdProvider.get());
  }

  public static DataModule_ProvidesDocumentsFactory create(Provider<FirebaseFirestore> dbProvider,
      Provider<String> userIdProvider) {
    return new DataModule_ProvidesDocumentsFactory(dbProvider, userIdProvider);
  }

  public static Documents providesDocuments(FirebaseFirestore db, String userId) {
    // A null Documents from the module becomes a NullPointerException at injection time instead of
    // surfacing later in a caller.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesDocuments(db, userId));
  }
}
