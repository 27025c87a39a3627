/*
 * Relays a speech-to-text result from a sync call to a subclass through onSpeechText. On success,
 * if the fragment is still added and has a host activity, a String result is passed with startText
 * as prefix. An AssistSpeechToTextSet result passes its TargetText with endText as prefix, and
 * other results are ignored. On error the throwable is recorded, and if an activity is present a
 * short toast shows and the fragment's dialog is dismissed.
 */
package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil.sync.classes.AssistSpeechToTextSet;
import de.peltevia.vivendimobil5.R;

public abstract class SpeechResultCallback extends SyncResultObserver {
    public final BaseFormFragment fragment2;
    public String endText;
    public String startText;

    /**
     * Each constructor sets one prefix and leaves the other null; onSuccess turns a null prefix
     * into an empty string.
     */
    public SpeechResultCallback(BaseFormFragment fragment, String startText) {
        super(fragment);
        this.fragment2 = fragment;
        this.startText = startText;
        this.endText = null;
    }

    public SpeechResultCallback(BaseFormFragment fragment, String endText, int i) {
        super(fragment);
        this.fragment2 = fragment;
        this.startText = null;
        this.endText = endText;
    }

    @Override // unnamed.SyncResultObserver
    public final void onError(Throwable th) {
        if (th != null) {
            AppHelpers.recordThrowable(th);
        }
        BaseFormFragment baseFormFragment = this.fragment2;
        BaseActivity baseActivity = baseFormFragment.getHostActivity();
        if (baseActivity != null) {
            baseActivity.showToast(Toast.LENGTH_SHORT, baseActivity.getString(R.string.assist_service_error));
            baseFormFragment.dismissDialog("", false, false);
        }
    }

    @Override // unnamed.SyncResultObserver
    public final void onSuccess(SyncResult t) {
        super.onSuccess(t);
        BaseFormFragment baseFormFragment = this.fragment2;
        // Results that arrive after the fragment is detached are dropped.
        if (baseFormFragment.isAdded() && baseFormFragment.getHostActivity() != null) {
            // An empty prefix still keeps the separating space: with startText null and result
            // "hello", the text passed is " hello".
            if (this.startText == null) {
                this.startText = "";
            }
            if (this.endText == null) {
                this.endText = "";
            }
            try {
                if (t != null && t.storedObject != null && (t.storedObject instanceof String)) {
                    onSpeechText(startText + " " + ((String) t.storedObject));
                } else if (t != null && t.storedObject != null && (t.storedObject instanceof AssistSpeechToTextSet)) {
                    onSpeechText(endText + " " + ((AssistSpeechToTextSet) t.storedObject).TargetText);
                }
            } catch (Exception exc) {
                // Exceptions thrown by onSpeechText are recorded and not rethrown.
                AppHelpers.recordThrowable(exc);
            }
        }
    }

    public abstract void onSpeechText(String text);
}
