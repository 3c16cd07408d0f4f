/*
 * Outcome of an action: success, in-progress or failure subclasses.
 */
package it.lanvoria.android.businessmanager.models

open class ActionResult {
    class Success : ActionResult()
    class InProgress : ActionResult()
    class Failure : ActionResult()
}
