package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that installs the downloaded update through UpdateDownloadHelper on the
 * host activity, whatever button or dialog fired it.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity host;

    public DialogConfirmListener(final BaseActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            // Every kind, 0 or not, runs the same install.
            default:
            case 0:
                UpdateDownloadHelper.installDownloadedUpdate(this.host);
                break;
        }
    }
}
