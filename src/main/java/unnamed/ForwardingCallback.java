/*
 * Implements many callback interfaces in one class and forwards each callback to a single stored
 * target, cast to the type that the called method needs. The kind number matters only where one
 * method serves several uses: onChildAction, onSelected and accept branch on it, while the other
 * methods ignore it. The protocol pickers check a number against the answer's minimum, show or
 * clear a warning on the picker, and write the answer into the shared ProtokollController
 * instance, setting its changed flag only when the value is accepted. Methods whose body is only a
 * throw raise UnsupportedOperationException, so an instance serves just the interfaces with real
 * bodies.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.viewfinder.core.ZoomGestureDetector;
import androidx.compose.ui.graphics.Path;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.patrykandpatrick.vico.core.common.MeasuringContext;
import com.posthog.PostHogOnFeatureFlags;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.SignEdit;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.common.internal.AttributesMap;
import io.opentelemetry.sdk.common.internal.ExceptionAttributeResolver;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.annotation.Annotation;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;

import retrofit2.Converter;

public final class ForwardingCallback implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener, CanvasCompat.CanvasOperation, Converter, CallbackToFutureAdapter.Resolver, PostHogOnFeatureFlags, ZoomGestureDetector.OnZoomGestureListener, Function, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, DoubleValueListener, IntCallback, IndexListener, IOTriFunction, TrackSelectionUtil.AdaptiveTrackSelectionFactory, SurfaceRequest.TransformationInfoListener, Deferred.DeferredHandler, ImageCapture.ScreenFlashListener, ExceptionAttributeResolver.AttributeSetter, AccessibilityManagerCompat.TouchExplorationStateChangeListener, ReorderingBufferQueue.OutputConsumer, IOSupplier, Continuation, ChildActionListener, AssessmentEntryChangedCallback, Consumer {
    /**
     * Read only by onChildAction (25), onSelected (12) and accept (28); any other value takes the
     * default branch of each of those methods.
     */
    public final int kind;
    /**
     * Its type is not checked when it is stored; a target of the wrong type fails with
     * ClassCastException only when a method casts it.
     */
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        // Fills the given byte array from the target RandomAccessFile at the boxed offset and
        // length, and returns the count read, or -1 at end of file, boxed as an Integer; an
        // IOException passes straight to the caller.
        return ((RandomAccessFile) this.target).read((byte[]) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
    }

    /**
     * Like each method below whose body is only a throw, this rejects every call, so the instance
     * must not be registered where this interface gets called.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // library case: androidx.camera.lifecycle (ProcessCameraProvider)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // library case: androidx.camera.camera2.adapter (PipeCameraPresenceSource)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    // com.patrykandpatrick.vico.multiplatform.common.shape.Shape is not served, so it left the
    // implements list; the parameter names the served vico core MeasuringContext.
    public void outline(MeasuringContext measuringContext, Path path, float f, float f2, float f3, float f4) {
        // library case: com.patrykandpatrick.vico.multiplatform.common.shape (ShapeKt)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // io.opentelemetry.sdk.common.internal.ExceptionAttributeResolver.AttributeSetter
    public void setAttribute(AttributeKey attributeKey, Object obj) {
        ((AttributesMap) this.target).putIfCapacity(attributeKey, obj);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() throws IOException {
        // library case: org.apache.commons.io.input (SequenceReader)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // library case: androidx.media3.exoplayer.trackselection (RandomTrackSelection)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // library case: com.google.firebase.crashlytics.internal (RemoteConfigDeferredProxy)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The target must be a DokumentListFragment attached to a BaseActivity, and that activity
        // serves as the Intent's context.
        Fragment fragment = (DokumentListFragment) this.target;
        Uri uri = (Uri) obj;
        // A null Uri starts nothing; otherwise SharedDokumentEdit opens with the Uri in string
        // form as the only extra on the Intent.
        if (uri != null) {
            Intent intent = new Intent((BaseActivity) fragment.getActivity(), SharedDokumentEdit.class);
            intent.putExtra("IN_PARAM_URI", uri.toString());
            fragment.startActivity(intent);
        }
    }

    /**
     * listType and selectedElement reach ChooseList only in the SignEdit case; kind 25 ignores all
     * three arguments.
     */
    @Override
    public void onChildAction(int listType, View view, int selectedElement) {
        // Kind 25 opens the document editor's folder filter dialog without a preselected chip.
        // Every other kind opens the choose list for a SignEdit.
        switch (this.kind) {
            case 25:
                SharedDokumentEdit sharedDokumentEdit = (SharedDokumentEdit) this.target;
                sharedDokumentEdit.filterBarController.showFilterDialog(null);
                return;
            default:
                // Any kind other than 25 needs a SignEdit target, which is both the Intent's
                // context and the activity that starts ChooseList.
                SignEdit edit = (SignEdit) this.target;
                Intent intent = new Intent(edit, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                intent.putExtra("IN_PARAM_DATA_ARRAY", edit.ktArtListe);
                // This second put under CHOOSE_LIST_TYPE replaces the first, so ChooseList
                // receives 1000 as its list type, and listType reaches it only through the request
                // code below.
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                // listType is also the request code, so the result can be matched to the
                // list that was opened. selectedElement is the preselected element.
                edit.startActivityWithRequestCode(listType, intent);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // library case: com.google.firebase.crashlytics.internal.common (SessionReportingCoordinator)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // library case: androidx.media3.exoplayer.source (ProgressiveMediaSource)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.posthog.PostHogOnFeatureFlags
    public void loaded() {
        // library case: de.daldaro.core.mobile.util (PostHog)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Handles a value from a decimal picker: checks it against the answer's minimum, sets or
     * clears the warning on the picker, then stores the value as a scaled integer whatever the
     * check found.
     */
    @Override
    public void onValue(Double d) {
        ProtocolDecimalViewHolder holder = (ProtocolDecimalViewHolder) this.target;
        LabelDecimalPicker error = holder.decimalPicker;
        // the answer stores decimals as integers scaled by 10^Nachkommastellen
        double factor = Math.pow(10.0, holder.answer.getNachkommastellen());
        ProtokollQuestionAdapter adapter = holder.editState;
        // With readOnly set, every value clears the error and counts as a change.
        if (!adapter.readOnly) {
            double value = d;
            ProtAntwort answer = holder.answer;
            // Example: with 2 decimal places the factor is 100, so mMinValue 150 gives a minimum
            // of 1.5; entering 1.2 shows the warning with 1.5 and mMaxValue / 100, while entering
            // 3.14 stores Math.round(314.0) = 314.
            double minValue = answer.mMinValue / factor;
            // Only the lower bound is compared; the maximum appears only in the warning text, so a
            // value above it is accepted.
            if (value < minValue) {
                // Below the minimum the changed flag keeps its old value, but the value is still
                // stored further down.
                Fragment fragment = adapter.editor;
                error.setErrorText(fragment.getString(de.peltevia.vivendimobil5.R.string.warning_protokoll_min_max_number,
                        TextFormatUtils.formatNumber(minValue, answer.getNachkommastellen()),
                        TextFormatUtils.formatNumber(holder.answer.mMaxValue / factor, holder.answer.getNachkommastellen())));
            } else {
                // Accepting a value clears any earlier warning and marks the protocol as changed.
                error.setErrorText("");
                ProtokollController.getInstance().changed = true;
            }
        } else {
            error.setErrorText("");
            ProtokollController.getInstance().changed = true;
        }
        // Math.round yields a long, which is narrowed to int for the stored answer.
        ProtokollController.getInstance().setNumericAnswer(holder.node, (int) Math.round(d * factor));
    }

    /**
     * Handles an integer picker value: kind 12 applies the same minimum check as onValue without
     * scaling, and any other kind stores the value and marks the change without checking.
     */
    @Override
    public void onSelected(int i) {
        switch (this.kind) {
            case 12: {
                ProtNodeViewHolder holder = (ProtNodeViewHolder) this.target;
                LabelNumberPicker error = holder.numberPicker;
                ProtokollQuestionAdapter adapter = holder.state;
                if (!adapter.readOnly) {
                    int minValue = holder.answer.mMinValue;
                    // Example: with mMinValue 3, selecting 2 shows the warning with 3 and
                    // mMaxValue and leaves changed untouched, yet 2 is still stored below;
                    // selecting 3 clears the warning.
                    if (i < minValue) {
                        error.setErrorText(adapter.editor.getString(de.peltevia.vivendimobil5.R.string.warning_protokoll_min_max_number,
                                String.valueOf(minValue), String.valueOf(holder.answer.mMaxValue)));
                    } else {
                        error.setErrorText("");
                        ProtokollController.getInstance().changed = true;
                    }
                } else {
                    error.setErrorText("");
                    ProtokollController.getInstance().changed = true;
                }
                // Storing happens after the check in both outcomes, so the stored answer matches
                // the picker even while the warning is shown.
                ProtokollController.getInstance().setNumericAnswer(holder.node, i);
                return;
            }
            default: {
                // Any kind other than 12 expects a ProtokollViewHolder and shows no warning.
                ProtokollViewHolder holder = (ProtokollViewHolder) this.target;
                ProtokollController.getInstance().setNumericAnswer(holder.node, i);
                ProtokollController.getInstance().changed = true;
                return;
            }
        }
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // library case: androidx.media3.extractor.ts (SeiReader)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        // library case: androidx.media3.exoplayer.offline (ProgressiveDownloader)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.camera.core.ImageCapture.ScreenFlashListener
    public void onCompleted() {
        // library case: androidx.camera.core.internal (ScreenFlashWrapper)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // library case: androidx.camera.video (Recorder)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean z) {
        // library case: com.google.android.material.search (SearchBar)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        // library case: com.google.android.material.navigation (NavigationView)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public void onChanged(AssessmentEntryBuilder assessmentEntryBuilder) {
        // The target must be a SitzungListe; its read-only state and the user's SessionsForeign
        // right decide between the full staff list and the user's own entry.
        BaseActivity activity = (SitzungListe) this.target;
        ArrayList<StringValue> values = new MyArrayList<>();
        ArrayList<Mitarbeiter> staff = new MyArrayList<>();
        // all employees only when not restricted and the user may see foreign sessions
        if (!activity.isReadOnly() && AccessRights.canRead(BenutzerRecht.ActionEnum.SessionsForeign)) {
            // The leading entry has id 0 and the text of sitzung_liste_mitarbeiter; it is added
            // before the staff list is sorted, so it stays first.
            values.add(new StringValue(assessmentEntryBuilder.context.getString(de.peltevia.vivendimobil5.R.string.sitzung_liste_mitarbeiter), 0));
            staff.addAll(AppServices.employees.dao.findAll());
        } else {
            // Otherwise only the logged-in employee is offered; if no employee matches the
            // session's id, the builder receives no entries at all.
            Mitarbeiter own = AppServices.employees.findById(AppServices.session.getMitarbeiterId());
            if (own != null) {
                staff.add(own);
            }
        }
        // PersonComparator fixes the order of the employee entries only; the value list itself is
        // not sorted.
        staff.sort(new PersonComparator());
        for (Mitarbeiter mitarbeiter : staff) {
            values.add(new StringValue(mitarbeiter.toNameVornameFormatted().toString(), mitarbeiter.externalId));
        }
        // Entries reach the builder in list order as id and text, so the builder sees the leading
        // id-0 entry first when there is one.
        for (StringValue value : values) {
            assessmentEntryBuilder.addNamedEntry(value.externalId, value.Text);
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // NavigationUI returns true when navigation to the item's destination succeeded, and that
        // boolean tells the bar whether to show the item as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 28:
                // library case: androidx.media3.extractor.text (SubtitleExtractor)
                throw new UnsupportedOperationException("unreachable: library case");
            // Any kind other than 28 appends the cue to the target ImmutableList.Builder; a value
            // that is not CuesWithTiming throws ClassCastException, and Guava's builder rejects
            // null.
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.camera.viewfinder.core.ZoomGestureDetector.OnZoomGestureListener
    public boolean onZoomEvent(ZoomGestureDetector.ZoomEvent event) {
        // library case: androidx.camera.view (PreviewView)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Only MyDateTime values become text, and every other value, null included, converts to the
     * empty string. Whether the annotation is a ConverterAnnotationTwo is passed on as the time flag.
     */
    @Override // retrofit2.Converter
    public Object convert(Object obj) {
        // The target must be an Annotation; the cast runs on each call, even when the value ends
        // as the empty string.
        Annotation annotation = (Annotation) this.target;
        if (obj instanceof MyDateTime) {
            String text = TextFormatUtils.formatIso8601((MyDateTime) obj, annotation instanceof ConverterAnnotationTwo);
            try {
                // URL-encoding makes the text usable in a URL; for example ':' becomes %3A and a
                // space becomes '+'.
                text = URLEncoder.encode(text, "UTF-8");
            } catch (Exception e) {
                // the unencoded text is used
            }
            return text;
        }
        return "";
    }
}
