/*
 * Packs one receiver object and an integer selector into a Kotlin no-argument function. invoke
 * switches on classId, passes the receiver to one static method of a library or app class, and
 * returns that method's result. The receiver is cast to the type the chosen case expects, so the
 * two values must be created as a matching pair; a mismatch throws ClassCastException only when
 * invoke runs. Selectors 0 to 28 each pick one target, and every other value falls to the default
 * case. Both fields are final, so one instance always calls the same target with the same
 * receiver.
 */
package unnamed;

import android.app.Service;

import androidx.camera.camera2.compat.workaround.UseTorchAsFlashImpl;
import androidx.camera.camera2.config.UseCaseGraphContext;
import androidx.camera.camera2.pipe.config.ThreadConfigModule;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScopeImpl;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.tooling.animation.clock.Utils_androidKt;
import androidx.compose.ui.unit.IntRect;
import androidx.core.backported.fixes.SystemPropertyResolver;
import androidx.fragment.app.Fragment;
import androidx.room.SharedSQLiteStatement;
import androidx.window.core.Version;

import com.patrykandpatrick.vico.multiplatform.common.MeasuringContext;
import com.patrykandpatrick.vico.multiplatform.common.component.TextComponent;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesViewModel;
import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.tracing.TracerProviderMobile;
import de.daldaro.core.shared.tracing.TracerProviderShared;
import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUserProfileFragment;

import io.intercom.android.sdk.tickets.create.data.TicketRepository;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import org.koin.android.scope.ServiceExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

public final class CompanionFactoryFunction0 implements Function0 {
    /**
     * Picks the case in invoke; values outside 0 to 28 reach the default branch, so both 29 and -1
     * call ViewModelLazyKt.b.
     */
    public final int classId;
    /**
     * Handed to the selected method after a cast; its required type depends on classId, and it is
     * held for the life of the instance.
     */
    public final Object receiver;

    /**
     * Arguments come as receiver first and selector second.
     */
    public CompanionFactoryFunction0(Object obj, int i) {
        this.classId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts and returns at once, so no case falls through to the next.
        switch (this.classId) {
            case 0:
                // For example, classId 0 needs a SerialDescriptorImpl receiver; any other object
                // still constructs fine but fails here.
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.receiver);
            case 1:
                return ServiceExtKt.a((Service) this.receiver);
            case 2:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.receiver);
            case 3:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.receiver);
            case 4:
                return SliderState.a((SliderState) this.receiver);
            case 5:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.receiver);
            case 6:
                return StyleOuterNode.c((StyleOuterNode) this.receiver);
            case 7:
                return SwipeCardKt.dismissStateValue((SwipeToDismissBoxState) this.receiver);
            case 8:
                return SystemPropertyResolver.a((SystemPropertyResolver) this.receiver);
            case 9:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) this.receiver);
            case 10:
                // In several cases, such as this one, the receiver's type is not the class whose
                // method is called, so the cast follows the parameter type, here MeasuringContext
                // for TextComponent.
                return TextComponent.a((MeasuringContext) this.receiver);
            case 11:
                return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) this.receiver);
            case 12:
                return TextFieldColors.a((TextFieldColors) this.receiver);
            case 13:
                return ((TextFieldDelegate.Companion) null).b((TextDelegate) this.receiver);
            case 14:
                return TextLayoutState.a((TextLayoutState) this.receiver);
            case 15:
                return TextLinkScope.j((IntRect) this.receiver);
            case 16:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.receiver);
            case 17:
                return ThreadConfigModule.b((ThreadConfigModule) this.receiver);
            case 18:
                // ThreadConfigModule is reached by two selectors with different receivers: 17
                // passes the module itself, 18 passes an Executor.
                return ThreadConfigModule.g((Executor) this.receiver);
            case 19:
                return ThreePaneScaffoldScopeImpl.a((ThreePaneScaffoldScopeImpl) this.receiver);
            case 20:
                return TicketsScreenViewModel.a((TicketRepository) this.receiver);
            case 21:
                // Cases 21 and 22 call createTracer on two separate provider classes, each with
                // its own instance as receiver.
                return TracerProviderMobile.createTracer((TracerProviderMobile) this.receiver);
            case 22:
                return TracerProviderShared.createTracer((TracerProviderShared) this.receiver);
            case 23:
                return UpdateProcessesScreenKt.onUpdateProcesses((UpdateProcessesViewModel) this.receiver);
            case 24:
                return UseCaseGraphContext.b((UseCaseGraphContext) this.receiver);
            case 25:
                return UseTorchAsFlashImpl.a((UseTorchAsFlashImpl) this.receiver);
            case 26:
                return Utils_androidKt.a((AnimationSpec) this.receiver);
            case 27:
                return VehicleInspectionUserProfileFragment.getViewModelOwner((VehicleInspectionUserProfileFragment) this.receiver);
            case 28:
                return Version.a((Version) this.receiver);
            default:
                // The default case treats the receiver as a Fragment, so any classId above 28
                // needs a Fragment receiver.
                return ViewModelLazyKt.b((Fragment) this.receiver);
        }
    }
}
