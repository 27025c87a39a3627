/*
 * Runs one of many small deferred actions against a single untyped target, chosen by kind. run
 * casts target to the type the chosen kind expects, so a mismatched pair fails with
 * ClassCastException, and several kinds throw UnsupportedOperationException instead of acting. The
 * actions include invalidating a view, disposing a subscription, and stopping threads and
 * executors with bounded waits. Others refresh screens, filter a search list by the current query,
 * or check two numeric form fields before writing their product into a third. Kinds 0 to 28 each
 * have their own case, and every other value, negative ones included, takes the default branch.
 */
package unnamed;

import android.os.HandlerThread;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.ImageCapture;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.media3.ui.PlayerView;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil.gui.einsatz.UebergreifendeEinsatzListe;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil5.R;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class RunnableDispatcher3 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The arguments come target first, then kind, the reverse of the field declarations.
     */
    public RunnableDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // text starts empty and serves two cases. Case 11 filters with it when no query is
        // available, and case 24 reuses it to hold the formatted area.
        String text = "";
        Object target = this.target;
        switch (kind) {
            case 0:
                // library case: androidx.media3.ui (PlayerControlView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                ((PlayerView) target).invalidate();
                return;
            case 2:
                // library case: com.posthog.internal (PostHogSendCachedEventsIntegration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.media3.exoplayer.source.preload (PreCacheHelper)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.camera.core (Preview)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.lifecycle (ProcessLifecycleOwner)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: androidx.compose.material.ripple (RippleHostView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: androidx.room (RoomTrackingLiveData)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                ((Disposable) target).dispose();
                return;
            case 9:
                ((ImageCapture.ScreenFlashListener) target).onCompleted();
                return;
            case 10:
                // library case: com.google.android.material.search (SearchBar)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                VolltextSearchController holder = (VolltextSearchController) target;
                AdapterView listView = holder.listView;
                Filterable adapter;
                // The adapter is used only when the list exists, has an adapter, and that adapter
                // implements Filterable. Otherwise adapter stays null and nothing is filtered.
                if (listView != null && listView.getAdapter() != null && holder.listView.getAdapter() instanceof Filterable) {
                    adapter = (Filterable) holder.listView.getAdapter();
                } else {
                    adapter = null;
                }
                // Filtering is also skipped when the adapter returns no Filter or when searchMode
                // equals 3.
                if (adapter != null && adapter.getFilter() != null && holder.searchMode != 3) {
                    Filter filter = adapter.getFilter();
                    SearchView searchView = holder.searchView;
                    // A missing SearchView or a null query filters on the empty string. The text
                    // is lowercased with the default locale first, so a query "Abc" reaches the
                    // filter as "abc".
                    filter.filter((searchView != null && searchView.getQuery() != null ? holder.searchView.getQuery().toString() : text).toLowerCase());
                }
                return;
            case 12:
                ((AudioStream.AudioStreamCallback) target).onSilenceStateChanged(true);
                return;
            case 13:
                ((SitzungEdit) target).refreshAll();
                return;
            case 14:
                // library case: androidx.media3.exoplayer.video.spherical (SphericalGLSurfaceView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: io.opentelemetry.instrumentation.api.internal (SupportabilityMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: androidx.camera.core.processing (SurfaceProcessorNode)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            case 18:
                // library case: androidx.compose.ui.text.input (TextInputServiceAndroid)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                ((HandlerThread) target).quit();
                // quit stops the looper first so that the join, capped at 1000 ms, can return once
                // the thread ends. run returns after the timeout even if the thread is still
                // alive.
                try {
                    ((HandlerThread) target).join(1000);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag lets code higher up on this thread still see
                    // the interruption that cut the wait short.
                    Thread.currentThread().interrupt();
                }
                return;
            case 20:
                // Every executor in the list is told to stop before any waiting starts, so they
                // all wind down in parallel rather than one after another.
                for (Object executor : (ArrayList) target) {
                    ((ExecutorService) executor).shutdownNow();
                }
                try {
                    // Each executor gets up to one second, so a list of n executors can block this
                    // thread for about n seconds. The awaitTermination result is not checked. An
                    // interruption leaves the loop and skips the remaining waits.
                    for (Object executor : (ArrayList) target) {
                        ((ExecutorService) executor).awaitTermination(1, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 21:
                ((ExecutorService) target).shutdownNow();
                // Same bounded stop as case 20, for a single executor: shutdownNow, then at most
                // one second of waiting, returning either way.
                try {
                    ((ExecutorService) target).awaitTermination(1, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 22:
                ((UebergreifendeEinsatzListe) target).restoreListState();
                return;
            case 23:
                // library case: com.google.firebase.crashlytics.internal.metadata (UserMetadata)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                WundVerlaufEintragFragment fragment = (WundVerlaufEintragFragment) target;
                // Both fields are checked before either error is set, so when both are empty each
                // gets its own required-field message in one pass.
                boolean breiteEmpty = fragment.breitePicker.getText().isEmpty();
                boolean laengeEmpty = fragment.laengePicker.getText().isEmpty();
                if (breiteEmpty) {
                    Object[] args = new Object[1];
                    LabelTextInput breitePicker = fragment.breitePicker;
                    // The message comes from R.string.error_pflichtfeld, with the field's label
                    // text as its only format argument.
                    int error_pflichtfeld = R.string.error_pflichtfeld;
                    args[0] = breitePicker.getLabelText();
                    breitePicker.setErrorText(fragment.getString(error_pflichtfeld, args));
                }
                if (laengeEmpty) {
                    Object[] args = new Object[1];
                    LabelTextInput laengePicker = fragment.laengePicker;
                    int error_pflichtfeld = R.string.error_pflichtfeld;
                    args[0] = laengePicker.getLabelText();
                    laengePicker.setErrorText(fragment.getString(error_pflichtfeld, args));
                }
                // The area is computed only when both fields have text. With either one empty,
                // flaechePicker is left untouched.
                if (!breiteEmpty && !laengeEmpty && fragment.breitePicker.getText().length() != 0 && fragment.laengePicker.getText().length() != 0) {
                    // parsing tracks which field is being parsed, so a ParseException is reported
                    // on that field. It starts as breitePicker and moves to laengePicker only
                    // after the first parse succeeds.
                    LabelTextInput parsing = fragment.breitePicker;
                    try {
                        // Parsing uses the German locale, as the fields take a comma as the decimal
                        // separator. NumberFormat.parse reads the leading number and ignores trailing
                        // text, so "3x" parses as 3. BigDecimal.valueOf goes through
                        // Double.toString, so 0.1 stays 0.1 instead of the binary expansion.
                        BigDecimal decimal = BigDecimal.valueOf(NumberFormat.getNumberInstance(Locale.GERMAN)
                                .parse(fragment.breitePicker.getText()).doubleValue());
                        parsing = fragment.laengePicker;
                        BigDecimal decimal1 = BigDecimal.valueOf(NumberFormat.getNumberInstance(Locale.GERMAN)
                                .parse(fragment.laengePicker.getText()).doubleValue());
                        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.GERMAN);
                        // Grouping is turned off so a large area is written without thousands
                        // separators, and the area keeps every fraction digit of the product.
                        numberInstance.setGroupingUsed(false);
                        // The fraction-digit limit equals the scale of the product. For example,
                        // "1,25" and "2,5" give 1.25 (scale 2) times 2.5 (scale 1) = 3.125 (scale
                        // 3), formatted as "3,125". Math.max guards against a negative scale,
                        // which BigDecimal.valueOf yields for large values written in exponent
                        // form.
                        numberInstance.setMaximumFractionDigits(Math.max(0, decimal1.multiply(decimal).scale()));
                        text = numberInstance.format(decimal1.multiply(decimal));
                        fragment.flaechePicker.setText(text);
                    } catch (ParseException e) {
                        // The localized parse message goes onto the field that failed, and
                        // flaechePicker keeps its previous text.
                        parsing.setErrorText(e.getLocalizedMessage());
                    }
                }
                return;
            case 25:
                // library case: androidx.camera.video (VideoCapture)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: io.intercom.android.sdk.blocks.views (VideoPreviewView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                ((BrowserBackCallback) target).browser.webView.loadUrl("about:blank");
                return;
            case 28:
                ((WindowAreaPresentationSessionCallback) target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            default:
                ((WindowAreaSessionCallback) target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
        }
    }
}
