/*
 * Qualifier that separates the token binding from same-typed bindings, retained at runtime.
 */
package it.lanvoria.android.tubocard.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Token
