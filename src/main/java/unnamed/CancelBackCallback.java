/*
 * Back-press handler that, once enabled, shows a dialog asking whether to discard; the discard
 * button gets a DialogClickListener bound to this callback with code 6, and the cancel button gets
 * a DialogButtonClickListener with code 8.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil5.R;

public final class CancelBackCallback extends OnBackPressedCallback {
    public final BaseActivity activity;

    public CancelBackCallback(BaseActivity activity) {
        // Starts disabled, so back presses pass through until some caller enables it.
        super(false);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        final BaseActivity activity = this.activity;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be dismissed with back or an outside tap, so one of the two buttons
        // must be chosen.
        builder.setCancelable(false);
        builder.setTitle(R.string.cancel_question_title);
        builder.setMessage(R.string.cancel_question);
        builder.setPositiveButton(R.string.discard, new DialogClickListener(this, 6));
        builder.setNeutralButton(R.string.cancel, new DialogButtonClickListener(8));
        builder.create().show();
    }
}
