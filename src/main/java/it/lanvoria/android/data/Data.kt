/*
 * Declares an empty class, Data, with no members.
 */
package it.lanvoria.android.data

class Data {
}
