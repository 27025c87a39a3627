package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.MappingRedirectableLiveData;
import androidx.camera.lifecycle.LifecycleCameraProvider;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole;
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;
import androidx.compose.material3.adaptive.layout.internal.RefHolder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.navigationevent.NavigationEventTransitionState;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.paging.PagedList;
import androidx.window.embedding.OverlayControllerImpl;

import app.cash.sqldelight.db.SqlPreparedStatement;

import de.daldaro.core.analytics.Log;
import de.daldaro.core.analytics.LogQueries;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel;
import de.daldaro.core.permission.Permission;
import de.daldaro.core.permission.PermissionQueries;
import de.daldaro.core.shared.forms.FormMatchingResult;
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic;

import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.MultipartEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult$groups$1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.internal.format.OptionalFormatStructure;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.ObjectSerializer;

import okhttp3.ResponseBody;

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
                return ((LazyGridState.Companion) null).c((LazyGridPrefetchStrategy) this.captured, (List) obj);
            case 1:
                LazyListMeasuredItemProvider itemProvider = (LazyListMeasuredItemProvider) this.captured;
                Integer index = (Integer) obj;
                return LazyListMeasureKt.b(itemProvider, index);
            case 2:
                LazyListState listState = (LazyListState) this.captured;
                Float listValue = (Float) obj;
                return LazyListState.c(listState, listValue);
            case 3:
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) this.captured, (List) obj);
            case 4:
                StaggeredGridItemSpan itemSpan = (StaggeredGridItemSpan) this.captured;
                Integer itemIndex = (Integer) obj;
                return LazyStaggeredGridIntervalContent.f(itemSpan, itemIndex);
            case 5:
                LazyStaggeredGridState gridState = (LazyStaggeredGridState) this.captured;
                Float gridValue = (Float) obj;
                return LazyStaggeredGridState.c(gridState, gridValue);
            case 6:
                LifecycleCameraProviderImpl provider = (LifecycleCameraProviderImpl) this.captured;
                // The argument is cast to Void, so the only value it can hold is null.
                return LifecycleCameraProvider.Companion.a(provider, (Void) obj);
            case 7:
                // Same Void argument as the branch before, but here captured must be a CameraX
                // rather than the provider.
                return LifecycleCameraProviderImpl.c((CameraX) this.captured, (Void) obj);
            case 8:
                SurveyState.Loading loadingState = (SurveyState.Loading) this.captured;
                Context context = (Context) obj;
                return LoadingComponentKt.b(loadingState, context);
            case 9:
                Log log = (Log) this.captured;
                SqlPreparedStatement sqlPreparedStatement = (SqlPreparedStatement) obj;
                return LogQueries.d(log, sqlPreparedStatement);
            case 10:
                LogLevel logLevel = (LogLevel) this.captured;
                ResponseObserverConfig receiver = (ResponseObserverConfig) obj;
                return LoggingKt.c(logLevel, receiver);
            case 11:
                MappingRedirectableLiveData liveData = (MappingRedirectableLiveData) this.captured;
                // obj goes through uncast, so a value of any type reaches the callee.
                return MappingRedirectableLiveData.c(liveData, obj);
            case 12:
                MatcherMatchResult$groups$1 groups = (MatcherMatchResult$groups$1) this.captured;
                Integer groupIndex = (Integer) obj;
                return MatcherMatchResult$groups$1.b(groups, groupIndex);
            case 13:
                return MimesKt.a((ContentType) this.captured, (String) obj);
            case 14:
                return ModelDownloadInfoKt.q((ModelDownloadInfoViewModel) this.captured, (ModelDownloadInfoViewModel.Action) obj);
            case 15:
                CoroutineScope coroutineScope = (CoroutineScope) this.captured;
                File file = (File) obj;
                return MultiProcessDataStoreFactory.a(coroutineScope, file);
            case 16:
                // Both the captured part and the incoming Throwable are handed over unchanged; a
                // null Throwable is passed on as null.
                return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart) this.captured, (Throwable) obj);
            case 17:
                DrawerState drawerState = (DrawerState) this.captured;
                return NavigationDrawerKt.G(drawerState, (Density) obj);
            case 18:
                return NavigationEventHandlerKt.j((NavigationEventState) this.captured, (NavigationEventTransitionState) obj);
            case 19:
                ObjectSerializer serializer = (ObjectSerializer) this.captured;
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                return ObjectSerializer.b(serializer, classSerialDescriptorBuilder);
            case 20:
                ResponseBody responseBody = (ResponseBody) this.captured;
                return OkHttpEngine.d(responseBody, (Throwable) obj);
            case 21:
                OptionalFormatStructure structure = (OptionalFormatStructure) this.captured;
                // As above, obj is forwarded with no cast and any type is accepted at this point.
                return OptionalFormatStructure.a(structure, obj);
            case 22:
                OverlayControllerImpl overlayController = (OverlayControllerImpl) this.captured;
                return OverlayControllerImpl.b(overlayController, (List) obj);
            case 23:
                PaddingValues paddingValues = (PaddingValues) this.captured;
                return PaddingKt.e(paddingValues, (InspectorInfo) obj);
            case 24:
                return PagedList.b((PagedList.Callback) this.captured, (WeakReference) obj);
            case 25:
                return PainLogic.b((FormMatchingResult.Result) this.captured, (List) obj);
            case 26:
                return PaneExpansionDraggableModifierKt.e((PaneExpansionState) this.captured, (DelegableSemanticsPropertyReceiver) obj);
            case 27:
                return PaneExpansionStateKt.b((RefHolder) this.captured, (Float) obj);
            case 28:
                return PaneKt.c((PaneScaffoldRole) this.captured, (DelegableSemanticsPropertyReceiver) obj);
            // Default covers id 29 and every unmatched id, casting captured to Permission. An
            // out-of-range id paired with any other captured type fails with ClassCastException.
            default:
                return PermissionQueries.i((Permission) this.captured, (SqlPreparedStatement) obj);
        }
    }
}
