package unnamed;

/**
 * The Android runtime permissions a module asks for; the speech recognition module asks for the
 * microphone.
 */
public enum PermissionType {
    RECORD_AUDIO
}
