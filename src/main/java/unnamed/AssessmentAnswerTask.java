package unnamed;

import androidx.lifecycle.MutableLiveData;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both a number picker callback and a sync task listener. Each callback casts payload,
 * owner and context to its own types, so the caller must fill them accordingly.
 */
public final class AssessmentAnswerTask implements IntCallback, TaskResultListener {
    public final Serializable payload;
    public Object owner;
    public Object context;

    /**
     * Starts from defaults (maxValue 999, visible, editable, no answers, sortOrder 0) and then
     * applies the given form, position, question and checked state.
     */
    public AssessmentAnswerTask(int formId, int position, String label, boolean checked) {
        SyncItemState q = new SyncItemState();
        q.label = "";
        q.description = "";
        q.maxValue = 999;
        q.multiSelect = false;
        q.items = new MyArrayList<>();
        q.itemMap = new HashMap<>();
        q.visible = true;
        q.readOnly = false;
        q.editable = true;
        q.required = false;
        q.showTitle = true;
        q.collapsed = false;
        q.sortOrder = 0;
        q.answered = false;
        q.showNumber = true;
        q.showDivider = true;
        q.allowComment = true;
        q.formId = formId;
        q.checked = checked;
        q.label = label;
        q.position = position;
        this.payload = q;
    }

    public void setSortOrder(Integer value) { ((SyncItemState)this.payload).sortOrder = value; }

    @Override
    public void onSelected(int position) {
        AssessmentEditQuestion view = (AssessmentEditQuestion)this.owner;
        Assessment q = (Assessment)this.payload;

        SurveyNavigator api = view.state;
        LabelNumberPicker picker = (LabelNumberPicker)this.context;

        // The picker's value is stored as a double number value.
        double value = ((double)picker.getValue());

        SurveyValue item = AppHelper.findOrCreateSurveyValue(api, q);
        item.setNumberValue(value);

        // Order: set the value, save it, then refresh question states.
        api.surveyContext.setValue(q, item, 0);
        view.refreshQuestionStates();

        // onViewReady is skipped while the picker is long pressing or still updating, so
        // intermediate values do not trigger it.
        if (!picker.isLongPressing && !picker.isUpdating) view.onViewReady();
    }

    @Override
    public void onProgressUpdate(SyncResult progress) { }

    @Override
    public void onSuccess(SyncResult task) {
        // In this role context is a LeistungsDatum, payload is the Integer passed to findByWunddatenId,
        // and owner must be a WoundPhotoViewModel.
        LeistungsDatum w = ((LeistungsDatum)this.context);

        // Bilder laden
        List<WundFoto> photo = AppServices.positionFilter.findByWunddatenId((Integer)this.payload);
        for (WundFoto foto : w.photos) {
            if (foto == null) continue;
            if (foto.Picture != null) continue; // Do not re-load pictures!

            // Entitäten koppeln
            for (WundFoto wf : photo) {
                if (wf == null) continue;
                if (wf.getExtId() == null) continue;
                // Matching is by extId equality. A null extId on either side never matches, and
                // only the first match supplies WundFotoId.
                if (!wf.getExtId().equals(foto.getExtId())) continue;

                foto.WundFotoId = wf.WundFotoId;
                break;
            }

            // Runs even when no match was found, with the photo's previous WundFotoId.
            WundFotoSyncHandler.loadPicture(foto);
        }

        // Re-post the current value so observers refresh
        MutableLiveData liveData = ((WoundPhotoViewModel)this.owner).woundLiveData;
        liveData.setValue(liveData.getValue());
    }

    @Override
    public void onError(Throwable error) { }

    /**
     * payload must be Serializable or null, which is checked here. owner and context are cast
     * only when a callback runs.
     */
    public AssessmentAnswerTask(Object owner, Object payload, Object context) {
        this.owner = owner;
        this.payload = (Serializable) payload;
        this.context = context;
    }

    /** The filter's "all" entry: its id is kept as the level, and the entry is pinned. */
    public void setAllId(int id) { ((SyncItemState)this.payload).level = id; ((SyncItemState)this.payload).pinned = true; }
}
