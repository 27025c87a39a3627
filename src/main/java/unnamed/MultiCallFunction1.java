package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class stands in for thirty single-argument functions: id picks the branch,
 * captured holds that branch's bound value, and the invoke argument supplies the other.
 */
public final class MultiCallFunction1 implements Function1 {
    public final int id;
    public final Object captured;

    /**
     * The id and captured must be paired correctly, since each case casts captured to its own
     * type. A mismatched pair is only detected when invoke runs, as a ClassCastException, not at
     * construction.
     */
    public MultiCallFunction1(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The casts on obj are also checked only when a branch runs. A null obj passes any cast
        // and reaches the callee as null; the Integer and Float branches pass boxed values through
        // without unboxing, so null does not fail here.
        switch (this.id) {
            case 0:
                // library case: androidx.compose.foundation.lazy.grid (LazyGridState)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.compose.foundation.lazy (LazyListMeasureKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: androidx.compose.foundation.lazy (LazyListState)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.compose.foundation.lazy (LazyListState)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.compose.foundation.lazy.staggeredgrid (LazyStaggeredGridIntervalContent)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.compose.foundation.lazy.staggeredgrid (LazyStaggeredGridState)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: androidx.camera.lifecycle (LifecycleCameraProviderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: androidx.camera.lifecycle (LifecycleCameraProviderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: io.intercom.android.sdk.survey.ui.components (LoadingComponentKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: de.daldaro.core.analytics (LogQueries)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: io.ktor.client.plugins.logging (LoggingKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library case: androidx.camera.core.impl.utils (MappingRedirectableLiveData)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: kotlin.text (MatcherMatchResult groups)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: io.ktor.http (MimesKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: de.daldaro.core.mobile.ui.modeldownload (ModelDownloadInfoKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: androidx.datastore.core (MultiProcessDataStoreFactory)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: io.ktor.http.cio (MultipartEvent)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: androidx.compose.material3 (NavigationDrawerKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: androidx.navigationevent.compose (NavigationEventHandlerKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: kotlinx.serialization.internal (ObjectSerializer)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.ktor.client.engine.okhttp (OkHttpEngine)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: kotlinx.datetime.internal.format (OptionalFormatStructure)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: androidx.window.embedding (OverlayControllerImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: androidx.compose.foundation.layout (PaddingKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: androidx.paging (PagedList)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PainLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: androidx.compose.material3.adaptive.layout (PaneExpansionDraggableModifierKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: androidx.compose.material3.adaptive.layout (PaneExpansionStateKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: androidx.compose.material3.adaptive.layout (PaneKt)
                throw new UnsupportedOperationException("unreachable: library case");
            // Default covers id 29 and every unmatched id, casting captured to Permission. An
            // out-of-range id paired with any other captured type fails with ClassCastException.
            default:
                // library case: de.daldaro.core.permission (PermissionQueries)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
