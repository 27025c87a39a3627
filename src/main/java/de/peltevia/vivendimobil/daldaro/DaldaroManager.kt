/*
 * Gives callers a manager whose calls accept activities, Klient and Einsatz data or flags and
 * return without acting on them, so call order and repeated calls have no effect.
 */
package de.peltevia.vivendimobil.daldaro

import androidx.fragment.app.FragmentActivity
import de.peltevia.vivendimobil.data.classes.Einsatz
import de.peltevia.vivendimobil.data.classes.Klient

/** All operations of this manager are no-ops. */
class DaldaroManager {
    fun setPadding(padding: Int, activity: FragmentActivity) {
    }

    fun stop() {
    }

    /**
     * Both klient and einsatz may be null, and neither is read.
     */
    fun startDeployment(activity: FragmentActivity, klient: Klient?, einsatz: Einsatz?) {
    }

    fun startVoice(activity: FragmentActivity) {
    }

    fun stopVoice() {
    }

    /**
     * Reports false for every activity passed in.
     */
    fun isVoiceAvailable(activity: FragmentActivity): Boolean {
        return false
    }

    fun setActivated(activate: Boolean) {
    }

    fun setActive(active: Boolean) {
    }

    fun setEnabled(shallSet: Boolean) {
    }

    fun reset() {
    }

    fun showOverlay(activity: FragmentActivity, show: Boolean) {
    }
}
