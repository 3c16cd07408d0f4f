/*
 * Customer lifecycle states; fromName matches a stored name exactly and case-sensitively, and
 * falls back to ACTIVE for any unknown name.
 */
package it.lanvoria.android.businessmanager.constants

enum class CustomerStatus {
    ACTIVE,
    STAND_BY,
    NOT_ACTIVE;

    companion object {
        fun fromName(statusName: String): CustomerStatus {
            for (s in values()) {
                if (s.name == statusName) return s
            }
            return ACTIVE
        }
    }
}
