/*
 * Kinds of project row; fromName matches names exactly and returns NOTE for anything unrecognised.
 */
package it.lanvoria.android.businessmanager.constants

enum class ProjectRowType {
    NOTE,
    EXPENSE,
    ITEM;

    companion object {
        fun fromName(type: String): ProjectRowType {
            for (t in values()) {
                if (t.name == type) return t
            }
            return NOTE
        }
    }
}
