/*
 * Carries a selector and four captured objects in one Runnable, so several deferred tasks can
 * share a class. Only selectors 15 and 17 do work. Selector 15 writes a duration from a number
 * picker into a session goal element, then refreshes the row and the session total. Selector 17
 * asks a VivaManager to start speech-to-text with a Context, a LifecycleOwner and an Observer.
 * Every other selector throws UnsupportedOperationException when run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZiele;

import java.util.ArrayList;

public final class RunnableDispatcher2 implements Runnable {
    public final Object fourth;
    public final Object second;
    public final int selector;
    public final Object target;
    public final Object third;

    /**
     * The selector comes first, followed by the four objects in the order target, second, third,
     * fourth. What each object means depends on the selector, and a wrong type fails only when run
     * casts it.
     */
    public RunnableDispatcher2(int i, Object param, Object param2, Object param3, Object param4) {
        this.selector = i;
        this.target = param;
        this.second = param2;
        this.third = param3;
        this.fourth = param4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The local names shift against the fields: obj is second, obj2 is third, obj3 is fourth
        // and obj4 is target. Read each cast below with that mapping in mind.
        int i = this.selector;
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.fourth;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                // library case: androidx.media3.exoplayer.source.preload (BasePreloadManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.media3.exoplayer.source.preload (BasePreloadManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: androidx.camera.camera2.impl (CameraCallbackMap)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.camera.camera2.impl (CameraCallbackMap)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.camera.camera2.impl (CameraCallbackMap)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.camera.camera2.impl (CameraCallbackMap)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: com.google.android.datatransport.runtime.scheduling (DefaultScheduler)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: androidx.camera.core (ImageCapture)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: androidx.camera.mlkit.vision (MlKitAnalyzer)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library case: io.opentelemetry.exporter.sender.okhttp.internal (OkHttpGrpcSender)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: io.opentelemetry.exporter.sender.okhttp.internal (OkHttpHttpSender)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: com.posthog.android.replay (PostHogReplayIntegration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: androidx.work.impl (Schedulers)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // For selector 15, target is the goal adapter, second is the picker, third is the
                // goal element being edited and fourth is the row's view holder.
                SitzungZielAdapter sitzungZielAdapter = (SitzungZielAdapter) obj4;
                LabelNumberPicker labelNumberPicker = (LabelNumberPicker) obj;
                SitzungEasyplanElement sitzungEasyplanElement = (SitzungEasyplanElement) obj2;
                ListItemHolder listItemViewHolder = (ListItemHolder) obj3;
                SitzungEditZiele sitzungEditZiele = sitzungZielAdapter.editor;
                // A null picker or an empty picker text leaves everything unchanged. Otherwise the
                // text must parse as a decimal int, or Integer.parseInt throws
                // NumberFormatException.
                if (labelNumberPicker != null) {
                    ArrayList list = (ArrayList) SitzungEditController.getInstance().ziele.get(sitzungEditZiele.klientId);
                    if (!TextUtils.isEmpty(labelNumberPicker.getText())) {
                        // Example: picker text "45" sets Dauer to 45 on the element itself.
                        sitzungEasyplanElement.Dauer = Integer.parseInt(labelNumberPicker.getText());
                        // Stores the list read above back under the same client id. It is the same
                        // object that was fetched, so the entry keeps pointing at that list.
                        SitzungEditController.getInstance().ziele.put(sitzungEditZiele.klientId, list);
                        // The row's subtitle then shows the raw picker text. The session total is
                        // recomputed last, after the new Dauer is in place.
                        listItemViewHolder.subtitleText.setText(labelNumberPicker.getText());
                        sitzungEditZiele.updateTotalDuration();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // library case: com.google.firebase.crashlytics.internal.metadata (UserMetadata)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                ((VivaManager) obj4).runStartSpeechToTextOnMain((Context) obj, (LifecycleOwner) obj2, (Observer) obj3);
                return;
            case 18:
                // library case: io.sentry.android.core (EnvelopeFileObserverIntegration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: io.sentry.android.core (ScreenshotEventProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.sentry.android.core.internal.util (FirstDrawDoneListener)
                throw new UnsupportedOperationException("unreachable: library case");
            // The default branch also covers selector 21 and any value outside 0 to 21, so an
            // unknown selector throws UnsupportedOperationException as well.
            default:
                // library case: io.sentry.android.core.internal.util (ScreenshotUtils)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
