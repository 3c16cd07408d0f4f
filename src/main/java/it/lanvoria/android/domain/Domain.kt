/*
 * Declares an empty class with no members, state or behaviour.
 */
package it.lanvoria.android.domain

class Domain
