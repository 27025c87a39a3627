/*
 * Routes a single argument to one of thirty static callbacks chosen by the kind fixed at
 * construction, and returns that callback's result. Kinds 0 through 7 go to note form card helpers
 * in two UI variants. Kinds 8 through 28 go to helpers for gestures, HTTP engine setup, semantics,
 * tracing JSON, sync rows, paging and adaptive panes. Every other value goes to the pane motion
 * helper, and each branch casts the argument to the type its callback takes.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

/**
 * A single-argument {@link Function1} adapter whose invocation kind selects the callback it forwards to.
 */
public final class LibraryCallbackDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Not range-checked: negative values and values above 28 both reach the default branch, which
     * casts the argument to IntRect.
     */
    public final int kind;

    public LibraryCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.kind) {
            // Kinds 0, 1, 2 and 4 use the senior-care variant, and 3, 5, 6 and 7 use the hospital
            // variant; the two blocks interleave, so check each case's package before renumbering.
            case 0 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.radioItemTransition((AnimatedContentTransitionScope) arg);
            case 1 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.noopFloatCallback((java.lang.Float) arg);
            case 2 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.noopBooleanChangeCallback((java.lang.Boolean) arg);
            case 3 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.transitionSpec((androidx.compose.animation.AnimatedContentTransitionScope) arg);
            case 4 -> de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.noopBooleanCallback((java.lang.Boolean) arg);
            case 5 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.floatCallback((java.lang.Float) arg);
            case 6 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.booleanCallback((java.lang.Boolean) arg);
            case 7 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.booleanChangeCallback((java.lang.Boolean) arg);
            // The argument must be a boxed Long here; a boxed Integer fails the cast even though
            // it is numeric.
            case 8 -> androidx.compose.foundation.gestures.OffsetSmoother.b((java.lang.Long) arg);
            case 9 -> androidx.compose.foundation.gestures.OffsetSmoother.a((java.lang.Long) arg);
            // Kind 10 expects the client builder and kind 11 the built OkHttpClient, so one
            // argument instance cannot serve both kinds.
            case 10 -> io.ktor.client.engine.okhttp.OkHttpConfig.a((okhttp3.OkHttpClient.Builder) arg);
            case 11 -> io.ktor.client.engine.okhttp.OkHttpEngine.q((okhttp3.OkHttpClient) arg);
            case 12 -> de.daldaro.core.mobile.ui.button.OpacityPressableKt.setButtonRole((androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 13 -> de.daldaro.core.shared.tracing.otel.OtelManagerKt.configureOtelJson((kotlinx.serialization.json.JsonBuilder) arg);
            case 14 -> de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt.ignoreNestedPreviewAction((de.daldaro.core.mobile.ui.syncmodal.SyncModalAction) arg);
            case 15 -> de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt.ignorePreviewAction((de.daldaro.core.mobile.ui.syncmodal.SyncModalAction) arg);
            case 16 -> androidx.compose.material3.OutlinedTextFieldKt.j((androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 17 -> androidx.compose.material3.OutlinedTextFieldKt.n((androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 18 -> androidx.compose.material3.OutlinedTextFieldKt.g((androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            case 19 -> androidx.compose.foundation.OverscrollKt.a((androidx.compose.runtime.CompositionLocalAccessorScope) arg);
            // Both paging kinds need the argument wrapped in a WeakReference, not the referenced
            // object itself.
            case 20 -> androidx.paging.PagedList.d((java.lang.ref.WeakReference) arg);
            case 21 -> androidx.paging.PagedList.a((java.lang.ref.WeakReference) arg);
            case 22 -> androidx.compose.foundation.pager.PagerMeasureKt.a((androidx.compose.ui.layout.Placeable.PlacementScope) arg);
            // Kind 23 receives a Function0 as its argument rather than a plain value.
            case 23 -> androidx.paging.PagingSource.a((kotlin.jvm.functions.Function0) arg);
            case 24 -> androidx.compose.material3.adaptive.layout.PaneExpansionState.b((java.lang.Float) arg);
            // The List cast checks only the container type, so element types reach the helper
            // unchecked.
            case 25 -> androidx.compose.material3.adaptive.layout.PaneExpansionStateKt.a((java.util.List) arg);
            case 26 -> androidx.compose.material3.adaptive.layout.PaneExpansionStateKt.c((java.util.List) arg);
            case 27 -> androidx.compose.material3.adaptive.layout.PaneKt.f((androidx.compose.ui.focus.FocusEnterExitScope) arg);
            case 28 -> androidx.compose.material3.adaptive.layout.PaneKt.d((androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            default -> androidx.compose.material3.adaptive.layout.PaneMotionKt.e((androidx.compose.ui.unit.IntRect) arg);
        };
    }
}
