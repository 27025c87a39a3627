/*
 * Runs one deferred action, chosen by the kind fixed at construction, against a target object
 * whose type must match that kind. The working kinds finish document filling, update a restraint
 * edit, tick an analysis phase timer, restore list state on three client screens, stop
 * text-to-speech, start a medication search, show a progress dialog once, or start back-callback
 * listening. The constructor does not check the pairing, so a mismatched target throws
 * ClassCastException only when run is called.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import com.google.android.material.motion.MaterialBackOrchestrator;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;

public final class DeferredCallRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 1, 3 to 8, 14 to 17, 19, 22 to 28 and any value not listed throw
        // UnsupportedOperationException; only 0, 2, 9 to 13, 18, 20 and 21 perform work.
        switch (this.kind) {
            case 0:
                ((FilledDokumentEdit) this.target).finishFilling();
                return;
            case 1:
                // library case: com.google.firebase.installations (FirebaseInstallations)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                ((FixierungEdit) this.target).onUpdate(0, -1, "");
                return;
            case 3:
                // library case: androidx.fragment.app (Fragment)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.fragment.app (FragmentManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.activity (FullyDrawnReporter)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: com.google.common.util.concurrent (Futures)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: io.intercom.android.sdk (Intercom)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: io.intercom.android.sdk.activities (IntercomCarouselActivity)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // The phase is the elapsed milliseconds since lastUpdate divided by 5000, then
                // capped. For example, 12,300 ms gives 2 and 40,000 ms gives 8, which is capped to
                // 3; elapsedRealtime is monotonic, so clock changes do not affect the result.
                AnalysisStepFragment analysisStepFragment = (AnalysisStepFragment) this.target;
                // Advances the phase every 5 seconds, capped at phase 3
                analysisStepFragment.advancePhases((int) Math.min((SystemClock.elapsedRealtime() - analysisStepFragment.viewModel.lastUpdate) / 5000, 3L));
                // Reposts phaseTickRunnable on the fragment's handler after 250 ms, so the phase
                // is rechecked four times a second while that chain keeps running.
                analysisStepFragment.handler.postDelayed(analysisStepFragment.phaseTickRunnable, 250L);
                return;
            // Kinds 10, 12 and 13 all make the same restoreListState call, each on a different
            // client list screen.
            case 10:
                ((KlientBerichte) this.target).restoreListState();
                return;
            case 11:
                ((KlientDashboard) this.target).ttsHelper.stop();
                return;
            case 12:
                ((KlientMassnahmeListe) this.target).restoreListState();
                return;
            case 13:
                ((KlientVitalwerte) this.target).restoreListState();
                return;
            case 14:
                // library case: androidx.camera.lifecycle (LifecycleCameraProviderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: androidx.work (ListenableFutureKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: androidx.paging (LivePagedList)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: com.google.android.material.timepicker (MaterialTimePicker)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                ((MedikamentSearch) this.target).startSearch();
                return;
            case 19:
                // library case: androidx.media3.exoplayer (MetadataRetrieverInternal)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // The dismissed flag is set before the dialog is built, so the first run creates
                // and shows a new dialog and any later run on the same helper returns without
                // doing anything.
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.target;
                if (!progressDialogHelper.dismissed) {
                    progressDialogHelper.dismissed = true;
                    progressDialogHelper.dialog = progressDialogHelper.dialogBuilder.create();
                    progressDialogHelper.dialog.show();
                    return;
                }
                return;
            case 21:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 22:
                // library case: com.posthog.android.replay.internal (NextDrawListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpGrpcLogRecordExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpGrpcMetricExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpGrpcSpanExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpHttpLogRecordExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpHttpMetricExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: io.opentelemetry.exporter.otlp.internal (OtlpHttpSpanExporterComponentProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx.media3.exoplayer.video (PlaybackVideoGraphWrapper)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    /**
     * The kind and target are stored without any check against each other.
     */
    public DeferredCallRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
