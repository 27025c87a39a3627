/*
 * Turns one fixed integer chosen at construction into one of thirty unrelated single-argument
 * functions, so a single class can serve wherever a `Function1` is needed. Each `invoke` casts its
 * argument to the type the chosen target expects, calls that target and hands back its result as
 * `Object`. Indexes 0 to 28 have their own cases, and every other value falls through to the last
 * target. The caller must pair each index with an argument of the matching type, because nothing
 * checks this before the cast.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.impl.FlashControl;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.FileStorage;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.Feature;
import androidx.graphics.shapes.FeatureSerializer;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleBottomSheetPopupKt;
import com.skydoves.flexible.core.FlexibleSheetState;
import com.skydoves.flexible.core.FlexibleSheetStateKt;
import com.skydoves.flexible.core.FlexibleSheetValue;

import de.daldaro.core.mobile.settings.helper.ExitApp_androidKt;
import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.shared.auth.ExternalPasswordGrantAccessTokenProvider;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.events.EventDefinition;
import io.ktor.events.Events;
import io.ktor.http.FileContentTypeKt;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

public final class IndexedFunction1 implements Function1 {
    /**
     * Set once in the constructor and read on every `invoke`. Values 0 to 28 select a named case,
     * and any other value, such as 29, 42 or -1, selects the default case.
     */
    public final int index;

    public IndexedFunction1(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the target is called. A mismatched argument, for example a `String`
        // passed with index 2, throws `ClassCastException` and never reaches `unwrapContext`.
        switch (this.index) {
            case 0:
                return Events.a((EventDefinition) obj);
            case 1:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 2:
                return ExitApp_androidKt.unwrapContext((Context) obj);
            case 3:
                // Cases 3, 4 and 5 all reach the same token provider class, but each applies a
                // different configuration step: HTTP client, JSON builder or content negotiation.
                return ExternalPasswordGrantAccessTokenProvider.configureHttpClient((HttpClientConfig) obj);
            case 4:
                return ExternalPasswordGrantAccessTokenProvider.configureJsonBuilder((JsonBuilder) obj);
            case 5:
                return ExternalPasswordGrantAccessTokenProvider.configureContentNegotiation((ContentNegotiationConfig) obj);
            case 6:
                return FabVisibleNode.e((Placeable.PlacementScope) obj);
            case 7:
                return FadingEdgeKt.setOffscreenCompositing((GraphicsLayerScope) obj);
            case 8:
                return Feature.Corner.a((Cubic) obj);
            case 9:
                // The argument must be a boxed `Float`. A `Double` or `Integer` holding the same
                // number fails the cast.
                return ((FeatureSerializer.Companion) null).a((Float) obj);
            case 10:
                return FileActionSheetKt.a((List) obj);
            case 11:
                return FileContentTypeKt.c((Pair) obj);
            case 12:
                return FileStorage.b((File) obj);
            case 13:
                return FingertestFormCardKt.handleFingertestFormUpdate((UpdateUserState.UserFingertestForm) obj);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt.ignoreFingertestFormUpdate((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserFingertestForm) obj);
            case 15:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            case 16:
                return FixationFormCardKt.ignoreUserFixationForm((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserFixationForm) obj);
            case 17:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.onFormUpdated((UpdateUserState.UserFixationForm) obj);
            case 18:
                // Cases 18 and 19 both take a `Throwable` but reach different methods. Only the
                // index, never the argument type, decides which one runs.
                return FlashControl.a((Throwable) obj);
            case 19:
                return FlashControl.c((Throwable) obj);
            case 20:
                // Cases 20, 22, 26, 27 and 28 all take a `SemanticsPropertyReceiver`. Swapping
                // their indexes would keep every call type-correct but run the wrong semantics
                // block.
                return FlexibleBottomSheetKt.k((SemanticsPropertyReceiver) obj);
            case 21:
                return FlexibleBottomSheetKt.a((FlexibleSheetValue) obj);
            case 22:
                return FlexibleBottomSheetPopupKt.d((SemanticsPropertyReceiver) obj);
            case 23:
                return FlexibleSheetState.a((FlexibleSheetValue) obj);
            case 24:
                return FlexibleSheetStateKt.c((FlexibleSheetValue) obj);
            case 25:
                return FlexibleSheetStateKt.a((Boolean) obj);
            case 26:
                return FloatingActionButtonKt.t((SemanticsPropertyReceiver) obj);
            case 27:
                return FloatingActionButtonKt.c((SemanticsPropertyReceiver) obj);
            case 28:
                return FloatingActionButtonKt.v((SemanticsPropertyReceiver) obj);
            // Catches index 29 and every index outside 0 to 28.
            default:
                return FloatingActionButtonMenuKt.q((SemanticsPropertyReceiver) obj);
        }
    }
}
