/*
 * Builds notification info from whether any session is recording and from the list of errors
 * across sessions.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.util.allMessages

private class NotificationInfoLambda :
    suspend (Boolean, List<Throwable?>) -> DaldaroAmbientModePlatformExtension.NotificationInfo {
    override suspend fun invoke(
        isAnyRecording: Boolean,
        errors: List<Throwable?>
    ): DaldaroAmbientModePlatformExtension.NotificationInfo =
        DaldaroAmbientModePlatformExtension.NotificationInfo(
            isAnyRecording,
            buildString {
                // Null errors are dropped, and each remaining error's allMessages text is joined
                // with the default ", " separator, so no errors gives empty text.
                errors.filterNotNull().joinTo(this) { it.allMessages() }
            }
        )
}
