/*
 * Implements a two-argument Kotlin function whose invoke casts both arguments to the types one
 * target expects and passes them on. The target is chosen by an index fixed at construction. The
 * 30 targets come from unrelated coroutine, DataStore, Koin, Compose, camera, Ktor and Intercom
 * classes and share only the Function2 shape. Indices 0 to 28 have their own branch, and any other
 * value reaches the default branch. An argument of the wrong type fails with ClassCastException in
 * the chosen branch, before its target is called.
 */
package unnamed;

import androidx.camera.camera2.compat.workaround.EncoderProfilesProviderFallback;
import androidx.camera.core.impl.Quirks;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ExposedDropdownMenuPositionProvider;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.material3.adaptive.layout.DragToResizeState;
import androidx.compose.material3.internal.DropdownMenuPositionProvider;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.IntRect;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;

import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWriteKt;
import de.daldaro.core.mobile.forms.inspection.InspectionSpeechUIModuleKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalState;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.shared.forms.FormAIImpl;
import de.daldaro.core.shared.forms.FormAiState;
import de.daldaro.core.shared.forms.hospital.datamodel.Patient;

import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedFilesKt;
import io.intercom.android.sdk.models.Source;
import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.HttpParserKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Keeps no state beyond index, so instances with equal index behave alike.
 */
public final class DualArgDispatcher implements Function2 {
    public final int index;

    public DualArgDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                // Indices 0 and 1 both take a CoroutineContext.Element second but differ in the
                // first argument: a Boolean for index 0, a CoroutineContext for index 1.
                return CoroutineContextKt.b((Boolean) first, (CoroutineContext.Element) second);
            case 1:
                return CoroutineContextKt.a((CoroutineContext) first, (CoroutineContext.Element) second);
            case 2:
                return DataStoreImpl.c((Message.Update) first, (Throwable) second);
            case 3:
                // Index 3 and indices 21 to 25 all take a Koin Scope and ParametersHolder, the
                // shape of a Koin definition lambda. Only the index tells these six branches
                // apart.
                return DatastoreFactoryAsyncWriteKt.b((Scope) first, (ParametersHolder) second);
            case 4:
                return ((DragToResizeState.Companion) null).a((SaverScope) first, (DragToResizeState) second);
            case 5:
                return ((DrawerState.Companion) null).b((SaverScope) first, (DrawerState) second);
            case 6:
                // Indices 6 and 8 both take two IntRect values but call different position
                // provider classes.
                return DropdownMenuPositionProvider.a((IntRect) first, (IntRect) second);
            case 7:
                return EncoderProfilesProviderFallback.a((String) first, (Quirks) second);
            case 8:
                return ExposedDropdownMenuPositionProvider.a((IntRect) first, (IntRect) second);
            case 9:
                return ((FlexibleSheetState.Companion) null).a((SaverScope) first, (FlexibleSheetState) second);
            case 10:
                return FloatingToolbarState.Companion.b((SaverScope) first, (FloatingToolbarState) second);
            case 11:
                return FormAIImpl.a((FormAiState) first, (FormAiState) second);
            case 12:
                return GroupedFilesKt.e((String) first, (String) second);
            case 13:
                // Indices 13 to 16 and 20 take an Integer first, paired with a different second
                // type per class. The three HospitalPatientSelectionModalKt branches, 14 to 16,
                // share the Integer and Patient signature.
                return HandsfreePendingModalKt.c((Integer) first, (HandsfreePendingModalState.Result) second);
            case 14:
                return HospitalPatientSelectionModalKt.t((Integer) first, (Patient) second);
            case 15:
                return HospitalPatientSelectionModalKt.a((Integer) first, (Patient) second);
            case 16:
                return HospitalPatientSelectionModalKt.h((Integer) first, (Patient) second);
            case 17:
                // Indices 17 and 18 both take a Character and then an Integer, and differ only in
                // the HttpParserKt member called.
                return HttpParserKt.a((Character) first, (Integer) second);
            case 18:
                return HttpParserKt.b((Character) first, (Integer) second);
            case 19:
                return HttpRequestRetryConfig.g((HttpRetryModifyRequestContext) first, (HttpRequestBuilder) second);
            case 20:
                return InlineSourcesSheetContentKt.b((Integer) first, (Source) second);
            case 21:
                return InspectionSpeechUIModuleKt.b((Scope) first, (ParametersHolder) second);
            case 22:
                return InspectionSpeechUIModuleKt.d((Scope) first, (ParametersHolder) second);
            case 23:
                return InspectionSpeechUIModuleKt.e((Scope) first, (ParametersHolder) second);
            case 24:
                return InspectionSpeechUIModuleKt.a((Scope) first, (ParametersHolder) second);
            case 25:
                return KoinApplicationExtKt.b((Scope) first, (ParametersHolder) second);
            case 26:
                return LazyGridIntervalContent.j((LazyGridItemSpanScope) first, (Integer) second);
            case 27:
                // Index 27 calls LazyGridState directly, while 28 and the default go through
                // LazyGridState.Companion. All three take a SaverScope and a LazyGridState, the
                // argument shape of a Compose Saver's save function.
                return LazyGridState.a((SaverScope) first, (LazyGridState) second);
            case 28:
                return ((LazyGridState.Companion) null).b((SaverScope) first, (LazyGridState) second);
            // Any index other than 0 to 28 lands here.
            default:
                return ((LazyGridState.Companion) null).a((SaverScope) first, (LazyGridState) second);
        }
    }
}
