package unnamed;

/**
 * Outcome of a DatabaseUploadTask: uploaded, failed, or failed because the archive could not be
 * written (DatabaseUploadException tells whether device management can fix that).
 */
public enum UploadResult {
    SUCCESS,
    ERROR,
    ERROR_FILE_SYSTEM
}
