/*
 * Handles the result of an SISEdit request. On success it stores a returned SISAssistSummarySet,
 * pushes the editor's summary set into the pager fragment and refreshes it, and switches to edit
 * mode if needed. It then re-enables the activity's content views and shows a success toast
 * followed by an AI-content warning. On error it shows a failure toast before the base error
 * handling.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.sync.classes.SISAssistSummarySet;
import de.peltevia.vivendimobil5.R;

public final class SisSummaryCallback extends AbstractResponseCallback {

    @Override
    public final void onSuccess(SyncResult result) {
        super.onSuccess(result);
        // Only an AssistSpeechToTextRequest replaces the stored set, both on the editor and under
        // SAVED_SIS_SUMMARY_SET. Any other result leaves the fragment with the editor's existing
        // assistSummarySet.
        if (result instanceof AssistSpeechToTextRequest) {
            AssistSpeechToTextRequest request = (AssistSpeechToTextRequest) result;
            SISAssistSummarySet summarySet = (SISAssistSummarySet) request.storedObject;
            editor.assistSummarySet = summarySet;
            AppServices.hashFilter.setValue("SAVED_SIS_SUMMARY_SET", summarySet);
        }

        editor.sisPagerFragment.position = -1;
        SisRiskFragment fragment = editor.sisPagerFragment;
        fragment.sisAssistSummarySet = editor.assistSummarySet;
        fragment.onViewReady();

        // The edit menu action is triggered only when the editor is not already in edit mode.
        if (!editor.isEditMode) {
            editor.handleMenuItem(R.id.sis_menu_bearbeiten);
        }

        FrameLayout root = (FrameLayout) editor.getHostActivity().findViewById(android.R.id.content);
        if (root != null) {
            editor.setViewEnabledRecursive(root, true);
        }

        editor.showToast(Toast.LENGTH_SHORT, editor.getString(R.string.sis_assist_summmary_erfolgreich));
        editor.showToast(Toast.LENGTH_LONG, editor.getString(R.string.ai_generated_info_warning));
    }

    @Override
    public final void onError(Throwable t) {
        SISEdit editor = this.editor;
        editor.showToast(Toast.LENGTH_LONG, editor.getString(R.string.sis_assist_summmary_fehlerhaft));
        super.onError(t);
    }

    public SisSummaryCallback(SISEdit editor) {
        super(editor);
        this.editor = editor;
    }

    public final SISEdit editor;
}
