/*
 * A single-argument function object whose index, fixed at construction, chooses which of thirty
 * static functions invoke forwards its argument to, and invoke returns that function's result
 * unchanged. Cases 0 to 28 each cast the argument to the type their target takes, and every other
 * index, negatives included, falls to the default case. The arguments range over HTTP client and
 * JSON configuration builders, refresh tasks, animated-content transition scopes, persisted
 * sessions and JSON elements.
 */
package unnamed;

import androidx.camera.camera2.pipe.compat.RetryingCameraStateOpener;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2;
import de.daldaro.core.mobile.speech.asr.RemoteASRModelStreamFactoryProviderKt;
import de.daldaro.core.mobile.speech.recording.upload.RecordingsUpload;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.ResidentNameKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.shared.auth.RefreshTokenAccessTokenProvider;
import de.daldaro.core.shared.refresh.RefreshController;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

import org.jetbrains.compose.resources.ResourceEnvironmentKt;
import org.jetbrains.compose.resources.ResourceItem;

public final class ProviderFunctionDispatcher implements Function1 {
    /**
     * Values 0 to 28 have their own case and any other int reaches the default case, so an
     * out-of-range index is not rejected but runs migrateOwnerUserId.
     */
    public final int index;

    public ProviderFunctionDispatcher(int i2) {
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts before the call, so an argument of the wrong type throws
        // ClassCastException instead of reaching the target, while a null argument passes any cast
        // and reaches the target as null.
        switch (this.index) {
            // Cases 0, 3, 4 and 5 receive Ktor configuration builders: two take an
            // HttpClientConfig, one a ContentNegotiationConfig and one a kotlinx JsonBuilder.
            case 0:
                return RecordingsUpload.configureJsonFeature((HttpClientConfig) obj);
            // Cases 1 and 2 both take a RefreshController.RefreshTask, so the same task object is
            // routed to one or the other by the index alone.
            case 1:
                return RefreshController.retryImmediately((RefreshController.RefreshTask) obj);
            case 2:
                return RefreshController.removeTaskUpdate((RefreshController.RefreshTask) obj);
            case 3:
                return RefreshTokenAccessTokenProvider.configureContentNegotiation((ContentNegotiationConfig) obj);
            case 4:
                return RefreshTokenAccessTokenProvider.configureJson((JsonBuilder) obj);
            case 5:
                return RefreshTokenAccessTokenProvider.configureHttpClient((HttpClientConfig) obj);
            case 6:
                return RemoteASRModelStreamFactoryProviderKt.configureModule((org.koin.core.module.Module) obj);
            case 7:
                return RequestMicrophonePermissionKt.ignoreDeniedResult((Boolean) obj);
            case 8:
                return ResidentBubbleKt.ignoreResidentSelection((String) obj);
            case 9:
                // Cases 9, 17, 18, 19, 21 and 22 all take an AnimatedContentTransitionScope; since
                // the argument type is the same, only the index tells them apart.
                return ResidentBubbleKt.createContentTransform((AnimatedContentTransitionScope) obj);
            case 10:
                return ResidentNameKt.onResidentNameTextLayout((TextLayoutResult) obj);
            case 11:
                return ResourceEnvironmentKt.b((ResourceItem) obj);
            case 12:
                return ResourceFileSystem.b((ZipEntry) obj);
            case 13:
                return ResponseObserverKt.a((ClientPluginBuilder) obj);
            case 14:
                // Case 14 is the one case that forwards the argument without any cast.
                return RetainedValuesStoreRegistry.a(obj);
            case 15:
                // Case 15 casts to kotlin.Unit, so the argument must be the Unit instance or null.
                return RetryingCameraStateOpener.a((Unit) obj);
            case 16:
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 17:
                return SISConversationCardKt.resultTransition((AnimatedContentTransitionScope) obj);
            case 18:
                return SISConversationCardKt.resultContentTransition((AnimatedContentTransitionScope) obj);
            case 19:
                return SISConversationCardKt.cardTransition((AnimatedContentTransitionScope) obj);
            case 20:
                return SISConversationCardKt.stateClassKey((SISConversationState) obj);
            case 21:
                return SISConversationCardKt.predictionTransition((AnimatedContentTransitionScope) obj);
            case 22:
                return SISConversationCardPartsKt.partsContentTransition((AnimatedContentTransitionScope) obj);
            case 23:
                return SISConversationCardPreviewKt.ignoreStateChange((Function1) obj);
            case 24:
                // Cases 24 to 26 take a SISConversationManagerImplV2.PersistedSession, while cases
                // 27, 28 and the default take a JsonElement, so every index from 27 upward expects
                // JSON input.
                return SISConversationManagerImplV2.withSubmitFlagCleared((SISConversationManagerImplV2.PersistedSession) obj);
            case 25:
                return SISConversationManagerImplV2.withSubmitFlag((SISConversationManagerImplV2.PersistedSession) obj);
            case 26:
                return SISConversationManagerImplV2.withDataConsentRecorded((SISConversationManagerImplV2.PersistedSession) obj);
            case 27:
                return SISConversationManagerImplV2.migrateDataConsentReceived((JsonElement) obj);
            case 28:
                return SISConversationManagerImplV2.migrateIsSubmittedForPrediction((JsonElement) obj);
            default:
                return SISConversationManagerImplV2.migrateOwnerUserId((JsonElement) obj);
        }
    }
}
