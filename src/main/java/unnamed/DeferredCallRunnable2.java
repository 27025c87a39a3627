package unnamed;

import android.os.SystemClock;

import androidx.activity.FullyDrawnReporter;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.paging.LivePagedList;
import androidx.work.ListenableFutureKt;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.installations.FirebaseInstallations;
import com.posthog.android.replay.internal.NextDrawListener;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporterBuilder;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;
import io.opentelemetry.exporter.otlp.internal.OtlpGrpcLogRecordExporterComponentProvider;
import io.opentelemetry.exporter.otlp.internal.OtlpGrpcMetricExporterComponentProvider;
import io.opentelemetry.exporter.otlp.internal.OtlpGrpcSpanExporterComponentProvider;
import io.opentelemetry.exporter.otlp.internal.OtlpHttpLogRecordExporterComponentProvider;
import io.opentelemetry.exporter.otlp.internal.OtlpHttpMetricExporterComponentProvider;
import io.opentelemetry.exporter.otlp.internal.OtlpHttpSpanExporterComponentProvider;
import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporterBuilder;
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporterBuilder;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporterBuilder;

import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

/**
 * Runnable that makes one deferred call on target, chosen by kind. target must have the type cast
 * for that kind, or run() throws ClassCastException. Only kinds 0 to 28 are listed; every other
 * value goes to PlaybackVideoGraphWrapper.
 */
public final class DeferredCallRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FilledDokumentEdit) this.target).reload();
                return;
            case 1:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 2:
                ((FixierungEdit) this.target).onUpdate(0, -1, "");
                return;
            case 3:
                Fragment.B((Fragment) this.target);
                return;
            case 4:
                FragmentManager.c((FragmentManager) this.target);
                return;
            case 5:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 6:
                Futures.b((Future) this.target);
                return;
            case 7:
                Intercom.a((Intercom) this.target);
                return;
            case 8:
                IntercomCarouselActivity.S((IntercomCarouselActivity) this.target);
                return;
            case 9:
                // For example, 12,300 ms since startTime gives 12300 / 5000 = 2, so phase 2.
                // 20,000 ms gives 4, which is capped to 3.
                AnalysisStepFragment analysisStepFragment = (AnalysisStepFragment) this.target;
                // Advances the phase every 5 seconds, capped at phase 3
                analysisStepFragment.advancePhases((int) Math.min((SystemClock.elapsedRealtime() - analysisStepFragment.viewModel.startTime) / 5000, 3L));
                // Reposting every 250 ms lets the phase change within a quarter second of each
                // 5-second step. This continues for as long as phaseTickRunnable keeps being
                // posted.
                analysisStepFragment.handler.postDelayed(analysisStepFragment.phaseTickRunnable, 250L);
                return;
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
                LifecycleCameraProviderImpl.b((LifecycleCameraProviderImpl) this.target);
                return;
            case 15:
                ListenableFutureKt.e((Job) this.target);
                return;
            case 16:
                LivePagedList.a((LivePagedList) this.target);
                return;
            case 17:
                MaterialTimePicker.D((MaterialTimePicker) this.target);
                return;
            case 18:
                ((MedikamentSearch) this.target).startSearch();
                return;
            case 19:
                MetadataRetrieverInternal.d((MetadataRetrieverInternal) this.target);
                return;
            case 20:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.target;
                // The flag makes the dialog get created and shown at most once. Later runs of this
                // kind do nothing.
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
                NextDrawListener.a((NextDrawListener) this.target);
                return;
            case 23:
                OtlpGrpcLogRecordExporterComponentProvider.a((OtlpGrpcLogRecordExporterBuilder) this.target);
                return;
            case 24:
                OtlpGrpcMetricExporterComponentProvider.a((OtlpGrpcMetricExporterBuilder) this.target);
                return;
            case 25:
                OtlpGrpcSpanExporterComponentProvider.a((OtlpGrpcSpanExporterBuilder) this.target);
                return;
            case 26:
                OtlpHttpLogRecordExporterComponentProvider.a((OtlpHttpLogRecordExporterBuilder) this.target);
                return;
            case 27:
                OtlpHttpMetricExporterComponentProvider.a((OtlpHttpMetricExporterBuilder) this.target);
                return;
            case 28:
                OtlpHttpSpanExporterComponentProvider.a((OtlpHttpSpanExporterBuilder) this.target);
                return;
            // Catches every kind outside 0 to 28, not just 29.
            default:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) this.target);
                return;
        }
    }

    /**
     * kind is not range-checked; the cast in run() is the only check of target.
     */
    public DeferredCallRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
