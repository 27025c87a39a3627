package unnamed;

/**
 * A progress dialog that a download can report to and the user can cancel
 * (ProgressDialogHelper); ApiClientFactory hands it to EncryptionInterceptor, which wraps the
 * response body in a ProgressResponseBody.
 */
public interface DialogCancelable {
}
