/*
 * Sends the given flag map to user analytics under the HANDSFREE_WAKEWORD_STATE event.
 */
package de.daldaro.core.mobile.speech.handsfree

private suspend fun HandsfreeManagerImpl.logWakewordState(flags: Map<String, Boolean>) {
    userAnalytics.log("HANDSFREE_WAKEWORD_STATE", flags)
}
