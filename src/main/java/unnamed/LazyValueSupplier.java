/*
 * Packs one of thirty deferred calls into Kotlin's no-argument function type. An instance stores
 * one payload object and a case id. invoke casts the payload to the type that case needs, passes
 * it to one static function of a library or app class, and returns the result. Nothing runs until
 * invoke, and each call to invoke makes the target call again, because no result is stored.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingDataPresenter;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import coil3.ImageLoader;
import coil3.network.NetworkFetcher;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import de.daldaro.core.datastore.persistence.PersistentStoreKt;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.shared.tracing.otel.OtelManager;
import de.daldaro.sdk.api.seniorcare.SeniorCareUserProfileFragment;
import de.daldaro.sdk.binding.maui.ObservableFlow;

import io.intercom.android.sdk.m5.preview.model.PreviewUiState;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.survey.QuestionState;
import io.ktor.http.content.MultipartJvmKt;
import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;
import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

import okio.Path;
import okio.internal.ResourceFileSystem;

public final class LazyValueSupplier implements Function0 {
    public final int caseId;
    /**
     * Untyped holder for the single argument; its runtime class must match the chosen case,
     * because each branch casts it without a check.
     */
    public final Object payload;

    public LazyValueSupplier(Object obj, int caseId) {
        this.caseId = caseId;
        this.payload = obj;
    }

    @Override
public final Object invoke() {
    // The branches are ordered by target class name, not grouped by library; ids 0 to 28 select
    // explicit branches.
    switch (this.caseId) {
        case 0:
            // Case 0 expects a multipart FileItem part.
            return MultipartJvmKt.a((PartData.FileItem) this.payload);
        case 1:
            return NavBackStackEntry.a((NavBackStackEntry) this.payload);
        case 2:
            return NavHostFragment.F((NavHostFragment) this.payload);
        case 3:
            // Passes the ImageLoader itself to the function of the Factory nested in
            // NetworkFetcher.
            return NetworkFetcher.Factory.a((ImageLoader) this.payload);
        case 4:
            return NumberSpanParserOperation.c((NumberSpanParserOperation) this.payload);
        case 5:
            // Here the payload is a coroutine Job, not an ObservableFlow; it goes to a static
            // function of ObservableFlow.
            return ObservableFlow.a((Job) payload);
        case 6:
            return  OnBackPressedDispatcher.a((OnBackPressedDispatcher ) payload);
        case 7:
            return OtelManager.b((OtelManager) payload);
        case 8:
            return PagingDataPresenter.a((PagingDataPresenter) payload);
        case 9:
            // The payload is an okio Path, handed to the persistent-store file's function.
            return PersistentStoreKt.a((Path) payload);
        case 10:
            return PhysicalCameraInfoAdapter.b((PhysicalCameraInfoAdapter) payload);
        case 11:
            return  PlainStringParserOperation.a((PlainStringParserOperation) payload);
        case 12:
            return PolymorphicSerializer.a((PolymorphicSerializer) payload);
        case 13:
            return  PreviewRootScreenKt.d((PreviewUiState) payload);
        case 14:
            // The payload is a UuidGenerator, which is the argument type of this
            // ProcessDataManagerImpl function, not the manager itself.
            return  ProcessDataManagerImpl.c((UuidGenerator) payload);
        case 15:
            return PruneWorkRunnableKt.a((WorkDatabase) payload);
        case 16:
            return  PullToRefreshDefaults.m((PullToRefreshState) payload);
        case 17:
            return QuestionState.a((QuestionState) payload);
        // Cases 18 and 19 call two different RealWebSocket functions: one takes the socket, the
        // other a WebSocketWriter.
        case 18:
            return  RealWebSocket.b((RealWebSocket) payload);
        case 19:
            return RealWebSocket.a((WebSocketWriter) payload);
        case 20:
            return ResourceFileSystem.c((ResourceFileSystem ) payload);
        case 21:
            // Expects the Result type nested in SISConversationState, not the state itself.
            return SISConversationCardKt.u((SISConversationState.Result) payload);
        case 22:
            return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) payload);
        case 23:
            // Any ViewModelStoreOwner is accepted as the payload here.
            return SavedStateHandlesProvider.a((ViewModelStoreOwner) payload);
        case 24:
            return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) payload);
        case 25:
            return  Scrollable2DNode.b((Scrollable2DNode ) payload);
        case 26:
            return  SearchBarKt.H((PredictiveBackState) payload);
        case 27:
            return SearchBarState.a((SearchBarState) payload);
        case 28:
            return SeekableTransitionState.a((SeekableTransitionState ) payload);
        // Every id other than 0 to 28 casts the payload to SeniorCareUserProfileFragment, so a
        // payload of another type fails this cast with ClassCastException.
        default:
            return SeniorCareUserProfileFragment.F((SeniorCareUserProfileFragment) payload);
    }
}
}
