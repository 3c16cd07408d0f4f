/*
 * Qualifier that separates the user-id binding from same-typed bindings, and its Nullable
 * meta-annotation marks that value as possibly null.
 */
package it.lanvoria.android.tubocard.di.qualifier

import javax.annotation.Nullable
import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MustBeDocumented
@Nullable
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserId
