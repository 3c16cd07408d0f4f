/*
 * Project lifecycle states; fromName matches names exactly and case-sensitively, and falls back to
 * ACTIVE when none matches.
 */
package it.lanvoria.android.businessmanager.constants

enum class ProjectStatus {
    ACTIVE,
    STAND_BY,
    NOT_ACTIVE,
    COMPLETED;

    companion object {
        fun fromName(statusName: String): ProjectStatus {
            for (s in values()) {
                if (s.name == statusName) return s
            }
            return ACTIVE
        }
    }
}
