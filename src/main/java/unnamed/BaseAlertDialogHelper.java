/*
 * Base for dialog helpers: it creates one AlertDialog builder from the given context and keeps
 * both for subclasses to use.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseAlertDialogHelper {
    public final AlertDialog.Builder dialogBuilder;
    public final Context context;

    public BaseAlertDialogHelper(Context context) {
        this.dialogBuilder = new AlertDialog.Builder(context);
        this.context = context;
    }
}
