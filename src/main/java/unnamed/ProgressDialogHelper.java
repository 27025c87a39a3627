/*
 * Builds a progress dialog from an inflated layout that holds a progress bar, a text view and a
 * button, with a fixed title and the given message. Cancelling the dialog cancels the stored HTTP
 * call, if one was set, and records the cancellation in canceled.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil5.R;

import okhttp3.Call;

public final class ProgressDialogHelper extends BaseAlertDialogHelper implements DialogCancelable, DialogInterface.OnCancelListener {
    public AlertDialog dialog;
    public Call call;
    public boolean canceled;
    public boolean dismissed;
    public final Activity activity;
    public final View contentView;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressDialogHelper(Activity activity, String message) {
        super(activity);
        this.canceled = false;
        this.dismissed = false;
        this.activity = activity;
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // applied.
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        this.contentView = inflater.inflate(R.layout.progress_dialog_layout, null);
        this.progressBar = (ProgressBar)this.contentView.findViewById(R.id.progress_bar);
        this.textView = (TextView)this.contentView.findViewById(R.id.textView);
        // Button clicks go to a ViewClickDispatcher built with this helper and the value 20.
        this.contentView.findViewById(R.id.button).setOnClickListener(new ViewClickDispatcher(this, 20));
        this.dialogBuilder.setView(this.contentView);
        this.dialogBuilder.setTitle(activity.getString(R.string.progress_dialog_titel));
        this.dialogBuilder.setMessage(message);
        this.dialogBuilder.setOnCancelListener(this);
    }

    @Override public void onCancel(DialogInterface dialogInterface) {
        // call may still be null if the dialog is cancelled before a request was attached;
        // canceled is set either way.
        if(this.call != null) {
            this.call.cancel();
        }

        this.canceled = true;
    }
}
