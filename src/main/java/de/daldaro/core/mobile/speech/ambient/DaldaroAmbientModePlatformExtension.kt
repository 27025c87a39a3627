/*
 * Holds the recording flag and error text shown in the notification.
 */
package de.daldaro.core.mobile.speech.ambient

public interface DaldaroAmbientModePlatformExtension {
    public data class NotificationInfo(val isRecording: Boolean, val error: String?)
}
