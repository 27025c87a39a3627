/*
 * Receives the result of an asynchronous assist translation request and writes the matching
 * translation into the chooser's remark field. onSuccess checks that the chooser UI is still
 * active and that the stored object is an AssistTranslationResponse, then hands its translations
 * map to applyTranslation. applyTranslation looks up translationKey, joins prefix and translation
 * with a space, trims the result, moves the caret to the end and switches to tab 1. onError
 * records the throwable and, while the UI is active, shows a short toast and clears the progress
 * state.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.sync.classes.AssistTranslationResponse;
import de.peltevia.vivendimobil5.R;

import java.util.Map;

public final class AssistTranslationCallback extends AbstractResponseCallback {

    /**
     * chooser and chooserRef hold the same instance; applyTranslation reads chooser, while the
     * success and error paths read chooserRef.
     */
    public final ChooseBemerkung chooser;
    public final ChooseBemerkung chooserRef;
    public final String translationKey;
    public final String prefix;

    public AssistTranslationCallback(ChooseBemerkung chooser, String translationKey, String prefix) {
        super(chooser);
        this.chooser = chooser;
        this.chooserRef = chooser;
        this.translationKey = translationKey;
        this.prefix = prefix;
    }

    /**
     * Leaves the field untouched when the key is absent or maps to an empty string. Example:
     * prefix "Note:" and translation "mild" give "Note: mild".
     */
    public final void applyTranslation(Map<String, String> translationMap) {
        String translation = translationMap.get(translationKey);

        if (translation != null && !translation.isEmpty()) {

            if (prefix != null && !prefix.isEmpty()) {
                translation = PathUtils2.concatThree(prefix, " ", translation);
            }

            // Trimming happens after the prefix is joined, so whitespace at either outer end is
            // dropped.
            chooser.bemerkungEdit.setText(translation.trim());

            if (chooser.bemerkungEdit.getText().length() >= 0) {
                chooser.bemerkungEdit.setSelection(chooser.bemerkungEdit.getText().length());
            }
            chooser.selectTab(1);
        }
    }

    @Override
    public void onError(Throwable e) {

        if (e != null)
        {
            AppHelpers.recordThrowable(e);
        }
        ChooseBemerkung chooser = this.chooserRef;
        // Once the screen is no longer active, neither the toast nor the progress reset runs.
        if(!chooser.isUiActive()) {
            return;
        }
        chooser.showToast(Toast.LENGTH_SHORT, chooser.getString(R.string.assist_service_error));
        chooser.updateProgressState("", false, false);
    }

    @Override
    public void onSuccess(SyncResult syncResult) {
        // The superclass handling runs first, even when the UI is inactive or the result is null.
        super.onSuccess(syncResult);
        ChooseBemerkung chooser = this.chooserRef;
        if(!chooser.isUiActive() || syncResult == null){
            return;
        }

        Object storedObject = syncResult.storedObject;
        if (storedObject == null || !(storedObject instanceof AssistTranslationResponse)){
            return;
        }

        final AssistTranslationResponse result = (AssistTranslationResponse) storedObject;
        // Exceptions from applying the translation are recorded and not passed on to the caller.
        try {
            applyTranslation(result.translations);
        } catch (Exception ex) {
            AppHelpers.recordThrowable(ex);
        }
    }
}
