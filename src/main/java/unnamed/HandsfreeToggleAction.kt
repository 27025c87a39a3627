/*
 * Switches the speech manager's hands-free mode on or off, as set by activate, when invoked from a
 * coroutine.
 */
package unnamed

class HandsfreeToggleAction(
    private val activate: Boolean,
    private val holder: DaldaroSpeechAssistant
) {
    suspend operator fun invoke() {
        if (activate) {
            holder.speechManager.activateHandsfree()
        } else {
            holder.speechManager.deactivateHandsfree()
        }
    }
}
