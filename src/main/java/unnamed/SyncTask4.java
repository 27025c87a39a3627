/*
 * Sync task whose behaviour is chosen by type, with payload holding that type's request input.
 * Type 0 loads assessment definitions, or posts a selection of ids when payload is a non-empty
 * list. Type 1 sends a translation request, type 2 fetches barcodes for a date, and type 3 fetches
 * restraint records for a period. Any other value, as set by the wound-analysis constructor, posts
 * a wound analysis. createMetadata, createResult and isCompositeTask switch on the same type to
 * report the sync kind, the import handler and the composite status.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.sync.classes.AssistTranslationRequest;
import de.peltevia.vivendimobil.sync.classes.PostAssessmentSelector;
import de.peltevia.vivendimobil.sync.classes.PostWoundAnalysis;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class SyncTask4 extends SyncResult {
    public final int type;
    public Object payload;

    @Override
    public boolean isCompositeTask() {
        switch (this.type) {
            case 0:
                // Composite when any one of the five module flags is set.
                if (AppContext.assessmentsModule.isFlagSet() || AppContext.formsModule.isFlagSet() || AppContext.biographyModule.isFlagSet() || AppContext.infoCollectionModule.isFlagSet() || AppContext.nursingInspectionsModule.isFlagSet()) {
                    return true;
                }
                return false;
            case 2:
                return AppContext.barcodeModule.isFlagSet();
            case 3:
                return AppContext.restraintLogModule.isFlagSet();
            default:
                // Types 1 and 4 use the base class rule.
                return super.isCompositeTask();
        }
    }

    /**
     * The boolean is ignored in both of these constructors; they differ only in parameter order
     * and leave payload unset.
     */
    public SyncTask4(int type, boolean flag) {
        this.type = type;
    }

    public SyncTask4(boolean flag, int type) {
        this.type = type;
    }

    /**
     * Fixes type 4 and carries the analysis as payload.
     */
    public SyncTask4(PostWoundAnalysis postWoundAnalysis) {
        this.type = 4;
        this.payload = postWoundAnalysis;
    }

    @Override
    public final SyncImportHandler createResult() {
        SyncImportHandler syncSetHandler;
        int taskType = this.type;
        // Type 0 gets a result callback limited to the selected id list. Type 2 gets a
        // SyncSetHandler built with 4, and type 3 gets one built with 16 whose fullSync is copied
        // from finished. Every other type returns null.
        if (taskType != 0) {
            if (taskType != 2) {
                if (taskType != 3) {
                    return null;
                }
                syncSetHandler = new SyncSetHandler(16);
                syncSetHandler.fullSync = this.finished;
                return syncSetHandler;
            } else {
                return new SyncSetHandler(4);
            }
        } else {
            ArrayList arrayList = (ArrayList) this.payload;
            SyncResultCallback syncResultCallback = new SyncResultCallback(2);
            syncResultCallback.limitToSelection = true;
            syncResultCallback.payload = arrayList;
            return syncResultCallback;
        }
    }

    @Override
    public final Observable createObservable() {
        int taskType = this.type;
        // Never assigned; it only supplies the null end date when no period is given.
        MyDateTime myDateTime = null;
        if (taskType != 0) {
            if (taskType == 1) {
                return ApiClientFactory.getSyncApi().translate((AssistTranslationRequest) this.payload);
            }
            if (taskType == 2) {
                return ApiClientFactory.getSyncApi().getBarcodes((MyDateTime) this.payload);
            }
            if (taskType != 3) {
                // Uses a separately built Retrofit client instead of the shared sync API, and maps
                // the response through WorkerResultMapper(15).
                return ApiClientFactory.buildRetrofit(ApiClientFactory.createHttpClient(true, null, 90L)).create(SyncApi.class).postWoundAnalysis((PostWoundAnalysis) this.payload).map(new WorkerResultMapper(15));
            }
            SyncApi api = ApiClientFactory.getSyncApi();
            Zeitraum zeitraum = (Zeitraum) this.payload;
            // A null period sends null for both start and end date.
            return api.getRestraints(zeitraum != null ? zeitraum.AbDatum : null, zeitraum != null ? zeitraum.BisDatum : myDateTime);
        } else if (this.payload == null || ((ArrayList) this.payload).isEmpty()) {
            return ApiClientFactory.getSyncApi().getAssessmentDefinitions();
        } else {
            return ApiClientFactory.getSyncApi().postAssessmentsByIds(new PostAssessmentSelector((ArrayList) this.payload));
        }
    }

    @Override
    public final SyncType createMetadata() {
        int taskType = this.type;
        if (taskType == 0) {
            return SyncType.AssessmentStruktur;
        }
        if (taskType == 1) {
            return SyncType.AssistSpeechToText;
        }
        if (taskType != 2) {
            // Types beyond 3 report AssistSpeechToText, the same as type 1.
            return taskType != 3 ? SyncType.AssistSpeechToText : SyncType.Fixierung;
        }
        return SyncType.Barcodes;
    }

    public SyncTask4(int type) {
        this.type = type;
        this.payload = null;
        // Only type 3 starts with finished set, and createResult copies that value into fullSync.
        if (type == 3) {
            this.finished = true;
        }
    }
}
