/*
 * Dialog click listener that starts an activity for a result. The fragment is used when it is
 * present; otherwise the activity is used. The two constructors differ only in parameter order,
 * which sets listenerType. Type 0 first sets the IN_PARAM_ADOPT_PREVIOUS_VALUES extra from the
 * pressed button. Type 1 starts the intent unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class IntentDialogClickListener implements DialogInterface.OnClickListener {
    public final int listenerType;
    public final Intent intent;
    public final BaseFormFragment fragment;
    public final int requestCode;
    public final BaseActivity activity;

    /**
     * The intent-first parameter order selects type 0, which records the button choice before
     * starting.
     */
    public IntentDialogClickListener(Intent intent, BaseFormFragment baseFormFragment, int i, BaseActivity baseActivity) {
        this.listenerType = 0;
        this.intent = intent;
        this.fragment = baseFormFragment;
        this.requestCode = i;
        this.activity = baseActivity;
    }

    /**
     * The fragment-first parameter order selects type 1, which starts the intent unchanged.
     */
    public IntentDialogClickListener(BaseFormFragment baseFormFragment, Intent intent, int i, BaseActivity baseActivity) {
        this.listenerType = 1;
        this.fragment = baseFormFragment;
        this.intent = intent;
        this.requestCode = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.listenerType) {
            case 0:
                BaseActivity baseActivity = this.activity;
                BaseFormFragment baseFormFragment = this.fragment;
                Intent intent = this.intent;
                int requestCode = this.requestCode;
                // BUTTON_POSITIVE adopts, BUTTON_NEGATIVE does not. Any other button leaves the
                // extra as it was.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        intent.putExtra("IN_PARAM_ADOPT_PREVIOUS_VALUES", true);
                    }
                } else {
                    intent.putExtra("IN_PARAM_ADOPT_PREVIOUS_VALUES", false);
                }
                // When the fragment is null the activity must be non-null, or the start call
                // throws NullPointerException.
                if (baseFormFragment != null) {
                    baseFormFragment.startActivityForCode(requestCode, intent);
                    return;
                } else {
                    baseActivity.startActivityWithRequestCode(requestCode, intent);
                    return;
                }
            default:
                BaseFormFragment baseFormFragment2 = this.fragment;
                Intent intent2 = this.intent;
                int i3 = this.requestCode;
                BaseActivity baseActivity2 = this.activity;
                // Same start routing as type 0, but without touching the intent's extras.
                if (baseFormFragment2 != null) {
                    baseFormFragment2.startActivityForCode(i3, intent2);
                    return;
                } else {
                    baseActivity2.startActivityWithRequestCode(i3, intent2);
                    return;
                }
        }
    }
}
