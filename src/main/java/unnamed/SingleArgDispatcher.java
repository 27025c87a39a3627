/*
 * Adapts thirty single-receiver static calls to the no-argument Kotlin Function0 interface. Each
 * instance holds one receiver and an id. invoke() casts the receiver to the type the chosen call
 * needs and returns that call's result. Ids 0 to 28 each have their own branch, and 29 or any
 * other value reaches DefaultEncoderProfilesProvider. Nothing checks the receiver's type at
 * construction, so the id and the receiver must be paired correctly by the caller.
 */
package unnamed;

import android.app.Application;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraQuirks;
import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache;
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.lifecycle.CoroutineLiveData;
import androidx.paging.DataSource;
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;

import coil3.decode.BitmapFactoryDecoder;

import de.daldaro.core.mobile.speech.audio.AudioManager;
import de.daldaro.core.mobile.ui.components.progressindicator.BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicatorState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormAdapter;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

public final class SingleArgDispatcher implements Function0 {
    // Selects which wrapped lambda body invoke() runs.
    public final int lambdaId;
    /**
     * The receiver's required type depends on lambdaId. A mismatch only fails as a
     * ClassCastException inside invoke().
     */
    public final Object receiver;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read on every call. An unrecognised id raises no error and silently runs the
        // default branch.
        switch (this.lambdaId) {
            case 0:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) this.receiver);
            case 1:
                return ActivityResultCallerLauncher.a((ActivityResultCallerLauncher) this.receiver);
            case 2:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.receiver);
            case 3:
                return AndroidRippleNode.a((AndroidRippleNode) this.receiver);
            case 4:
                return AndroidSQLiteDriverConnectionPool.b((AndroidSQLiteDriverConnectionPool) this.receiver);
            case 5:
                // The receiver here must be a TextContextMenuDataProvider, even though the static
                // method belongs to AndroidTextContextMenuToolbarProvider.
                return AndroidTextContextMenuToolbarProvider.g((TextContextMenuDataProvider) this.receiver);
            case 6:
                return Answer.MediaAnswer.MediaItem.a((Answer.MediaAnswer.MediaItem) this.receiver);
            case 7:
                // This branch needs an Application as the receiver, not an AppIdentityInjector.
                return AppIdentityInjector.h((Application) this.receiver);
            case 8:
                return AudioManager.a((AudioManager) this.receiver);
            case 9:
                return BadgeProgressIndicatorKt.e((OnboardingBadgeProgressIndicatorState) this.receiver);
            case 10:
                // The receiver must be an AnnotatedString.
                return BasicTextKt.c((AnnotatedString) this.receiver);
            case 11:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.receiver);
            case 12:
                // This branch uses the fully qualified name of a second BitmapFactoryDecoder
                // class, because the simple name is already taken by the imported coil3 class used
                // in id 11.
                return coil.decode.BitmapFactoryDecoder.a((coil.decode.BitmapFactoryDecoder) this.receiver);
            case 13:
                return BottomSheetScaffoldKt.i((BottomSheetScaffoldState) this.receiver);
            case 14:
                return CIOHeaders.b((CIOHeaders) this.receiver);
            case 15:
                return CamcorderProfileResolutionQuirk.a((CamcorderProfileResolutionQuirk) this.receiver);
            case 16:
                return Camera2DeviceCache.b((Camera2DeviceCache) this.receiver);
            case 17:
                return CameraQuirks.a((CameraQuirks) this.receiver);
            case 18:
                return CapturePipelineImpl.a((CapturePipelineImpl) this.receiver);
            case 19:
                return CapturePipelineTorchCorrection.a((CapturePipelineTorchCorrection) this.receiver);
            case 20:
                return ComplexFormCardContentKt.m((ComplexFormAdapter) this.receiver);
            case 21:
                return ComposeViewAdapter.b((ComposeViewAdapter) this.receiver);
            case 22:
                return CompressedContentKt.b((OutgoingContent.ByteArrayContent) this.receiver);
            case 23:
                // The receiver is an okhttp3 Handshake, which is passed to a static method on
                // ConnectPlan.
                return ConnectPlan.b((Handshake) this.receiver);
            case 24:
                return CoreTextFieldKt.h((LegacyTextFieldState) this.receiver);
            case 25:
                // The receiver here is an Orientation value, not a text field state as in id 24.
                return CoreTextFieldKt.l((Orientation) this.receiver);
            case 26:
                return CoroutineLiveData.a((CoroutineLiveData) this.receiver);
            case 27:
                // The receiver must be a paging DataSource.
                return DataSource.d((DataSource) this.receiver);
            case 28:
                return DatePickerColors.a((DatePickerColors) this.receiver);
            default:
                // Id 29 and every id outside 0 to 28 end up here.
                return DefaultEncoderProfilesProvider.a((DefaultEncoderProfilesProvider) this.receiver);
        }
    }

    /**
     * For example, new SingleArgDispatcher(state, 13) with a BottomSheetScaffoldState makes
     * invoke() return BottomSheetScaffoldKt.i(state).
     */
    public SingleArgDispatcher(Object obj, int i) {
        this.lambdaId = i;
        this.receiver = obj;
    }
}
