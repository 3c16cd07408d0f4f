/*
 * Produces a FirebaseFirestore handle by passing the BusinessManagerApplication to
 * DataModule.INSTANCE.providesFirebaseFirestore. Every get() repeats the module call, because this
 * factory keeps no instance of its own.
 */
package it.lanvoria.android.businessmanager.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.lanvoria.android.businessmanager.BusinessManagerApplication;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidesFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final Provider<BusinessManagerApplication> contextProvider;

  public DataModule_ProvidesFirebaseFirestoreFactory(
      Provider<BusinessManagerApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseFirestore get() {
    // The application is resolved lazily here; create() only stores the provider.
    return providesFirebaseFirestore(contextProvider.get());
  }

  public static DataModule_ProvidesFirebaseFirestoreFactory create(
      Provider<BusinessManagerApplication> contextProvider) {
    return new DataModule_ProvidesFirebaseFirestoreFactory(contextProvider);
  }

  public static FirebaseFirestore providesFirebaseFirestore(BusinessManagerApplication context) {
    // A null Firestore from the module is rejected with NullPointerException when it is injected,
    // not later inside a repository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesFirebaseFirestore(context));
  }
}
