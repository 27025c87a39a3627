/*
 * Gathers many small RxJava Function mappings behind one class, chosen by the kind passed to the
 * constructor. Most kinds turn a sync outcome or an error into a WorkManager
 * ListenableWorker.Result, some bare and some wrapped in Single.just. Other kinds move a sync
 * Observable's subscription to the trampoline scheduler, cast search responses to their concrete
 * types, unwrap a wound-analysis envelope, or calculate a survey's result when it has no children.
 */
package unnamed;

import androidx.work.ListenableWorker;

import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.push.ChatMessageWorker;
import de.peltevia.vivendimobil.push.NachrichtWorker;
import de.peltevia.vivendimobil.push.TourWorker;
import de.peltevia.vivendimobil.sync.classes.SucheKlientenResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKontaktResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisEnvelope;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisResponse;
import de.peltevia.vivendimobil.sync.retrofit.workmanager.BackgroundSyncWorker;
import de.peltevia.vivendimobil.worker.LogoutWorker;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class WorkerResultMapper implements Function {
    public final int kind;

    public WorkerResultMapper(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 4 and 9 ignore the sync value and return success wrapped in a one-item
                // Single, whereas kind 3 and the default return the bare success Result.
                SyncResult syncResult = (SyncResult) obj;
                int i = BackgroundSyncWorker.DEFAULT_FLAG;
                return Single.just(ListenableWorker.Result.success());
            case 1:
                // Kinds 1, 2, 5 and 6 discard the Throwable and map any error to a plain failure
                // Result.
                Throwable th = (Throwable) obj;
                int i2 = BackgroundSyncWorker.DEFAULT_FLAG;
                return ListenableWorker.Result.failure();
            case 2:
                Throwable th2 = (Throwable) obj;
                int i3 = ChatMessageWorker.defaultCode;
                return ListenableWorker.Result.failure();
            case 3:
                SyncResult syncResult2 = (SyncResult) obj;
                int i4 = ChatMessageWorker.defaultCode;
                return ListenableWorker.Result.success();
            case 4:
                SyncResult syncResult3 = (SyncResult) obj;
                int i5 = LogoutWorker.DEFAULT_FLAG;
                return Single.just(ListenableWorker.Result.success());
            case 5:
                Throwable th3 = (Throwable) obj;
                int i6 = LogoutWorker.DEFAULT_FLAG;
                return ListenableWorker.Result.failure();
            case 6:
                Throwable th4 = (Throwable) obj;
                int i7 = NachrichtWorker.defaultCode;
                return ListenableWorker.Result.failure();
            case 7:
                Survey survey = (Survey) obj;
                // Only a survey whose externalId finds no children gets calculateSurveyResult; in
                // either case the same Survey instance is returned.
                if (AppServices.enumNinth.findSurveyChildren(survey.externalId).isEmpty()) {
                    EntityDao.calculateSurveyResult(survey);
                }
                return survey;
            case 8:
                Observable observable = (SyncResult) obj;
                boolean z = SyncDataRetrofit.syncRunning;
                // The trampoline scheduler queues work on the current thread, so subscription
                // happens on the subscribing thread rather than on another pool; kind 11 applies
                // the same step without the extra read.
                return observable.subscribeOn(Schedulers.trampoline());
            case 9:
                SyncResult syncResult4 = (SyncResult) obj;
                int i8 = SyncPartialWorker.DEFAULT_FLAG;
                return Single.just(ListenableWorker.Result.success());
            case 10:
                Throwable th5 = (Throwable) obj;
                int i9 = SyncPartialWorker.DEFAULT_FLAG;
                // Unlike the other error kinds, kind 10 passes the Throwable to
                // AppHelpers.recordThrowable before returning failure.
                AppHelpers.recordThrowable(th5);
                return ListenableWorker.Result.failure();
            case 11:
                return ((SyncResult) obj).subscribeOn(Schedulers.trampoline());
            case 12:
                // Kinds 12 to 14 only narrow the type: a value of another type throws
                // ClassCastException, while null passes through unchanged.
                return (SucheKontaktResponse) obj;
            case 13:
                return (SucheKostentraegerResponse) obj;
            case 14:
                return (SucheKlientenResponse) obj;
            case 15:
                // A null envelope yields null instead of throwing; otherwise its Result field is
                // cast to WoundAnalysisResponse.
                return ((WoundAnalysisEnvelope) obj) != null ? (WoundAnalysisResponse) ((WoundAnalysisEnvelope) obj).Result : null;
            default:
                SyncResult syncResult5 = (SyncResult) obj;
                int i10 = TourWorker.defaultCode;
                // Any kind above 15, or below 0, lands here and returns a bare success.
                return ListenableWorker.Result.success();
        }
    }
}
