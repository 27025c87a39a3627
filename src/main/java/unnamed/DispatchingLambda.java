/*
 * Packs thirty different single-argument callbacks into one class. The constructor captures two
 * values and a selector. invoke casts those captures and its own argument to the parameter types
 * of the selected target and returns whatever the target returns. The targets span device
 * registration, text and date drawing, coroutine and future completion, form-slot updates and
 * fragment commits.
 */
package unnamed;

import android.view.View;

import androidx.camera.camera2.adapter.CoroutineAdaptersKt;
import androidx.camera.camera2.compat.EvCompImpl;
import androidx.camera.camera2.compat.EvCompImpl$applyAsync$3;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.adaptive.layout.DockedEdge;
import androidx.compose.material3.adaptive.layout.DragToResizeState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.sqlite.SQLiteConnection;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;
import com.skydoves.flexible.core.FlexibleSheetValue;

import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.shared.device.CoreDeviceManagerImplKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.util.DefaultCache;
import de.daldaro.sdk.components.FragmentContainerKt;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

import okhttp3.internal.cache.DiskLruCache;

public final class DispatchingLambda implements Function1 {
    /**
     * Selects the branch in invoke; it is final, so one instance always reaches the same target,
     * and every value outside 0 to 28 goes to the default branch.
     */
    public final int kind;
    /**
     * Typed Object and cast only inside invoke, so a value of the wrong type for the chosen kind
     * is accepted here and throws ClassCastException on the first call.
     */
    public final Object firstArg;
    public final Object secondArg;

    public DispatchingLambda(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the captures first and the argument last, matching the target's
        // parameter order; a cast of null succeeds, so null captures or arguments reach the target
        // unchanged.
        switch (this.kind) {
            case 0:
                // The call-time argument is a Koin Module; the captured String and List are passed
                // in front of it.
                return CoreDeviceManagerImplKt.registerCoreDeviceManager((String) this.firstArg, (List) this.secondArg, (org.koin.core.module.Module) obj);
            case 1:
                // Kinds 1 and 8 expect a ContentDrawScope at call time, so they only work when
                // invoked with a draw scope.
                return CoreTextFieldKt.m((LegacyTextFieldState) this.firstArg, (Brush) this.secondArg, (ContentDrawScope) obj);
            case 2:
                return CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode) this.firstArg, (SemanticsPropertyReceiver) this.secondArg, (AnnotatedString) obj);
            case 3:
                // Kinds 3, 4, 17, 20 and 23 take a Throwable at call time, and a null argument
                // passes the cast, so the targets see it as is.
                return CoroutineAdaptersKt.d((Deferred) this.firstArg, (CompletableDeferred) this.secondArg, (Throwable) obj);
            case 4:
                return CoroutineAdaptersKt.f((CallbackToFutureAdapter.Completer) this.firstArg, (Deferred) this.secondArg, (Throwable) obj);
            case 5:
                // Kinds 5 and 6 both receive the Content form state but order their captures
                // differently: kind 5 holds the view model first, kind 6 a String first and the
                // view model second.
                return CreateTicketViewModel.b((CreateTicketViewModel) this.firstArg, (CoroutineScope) this.secondArg, (CreateTicketViewModel.CreateTicketFormUiState.Content) obj);
            case 6:
                return CreateTicketViewModel.e((String) this.firstArg, (CreateTicketViewModel) this.secondArg, (CreateTicketViewModel.CreateTicketFormUiState.Content) obj);
            case 7:
                // The LazyListScope comes from the caller, after the captured DataSyncData and
                // Function1.
                return DataSyncContentKt.populateSyncItems((DataSyncData) this.firstArg, (Function1) this.secondArg, (LazyListScope) obj);
            case 8:
                return DatePickerKt.J((SelectedRangeInfo) this.firstArg, (DatePickerColors) this.secondArg, (ContentDrawScope) obj);
            case 9:
                // Kinds 9 and 24 to 27 all pair a slot config with a MutableState and receive the
                // picked value: LocalDate for 9 and 24, LocalDateTime for 25, Double for 26,
                // LocalTime for 27.
                return DateQuestionSlotKt.onDateSelected((DateQuestionSlotConfig) this.firstArg, (MutableState) this.secondArg, (LocalDate) obj);
            case 10:
                // The captured cache and List are forwarded with a SpanBuilder supplied at call
                // time.
                return DefaultCache.recordCacheAttributes((DefaultCache) this.firstArg, (List) this.secondArg, (SpanBuilder) obj);
            case 11:
                // The Float arrives boxed because Function1 is generic; a null here reaches the
                // target as null.
                return DefaultModalWideNavigationRailOverride.k((CoroutineScope) this.firstArg, (Animatable) this.secondArg, (Float) obj);
            case 12:
                // The DAO instance and Dependency are fixed at construction while the
                // SQLiteConnection is supplied per call.
                return DependencyDao_Impl.b((DependencyDao_Impl) this.firstArg, (Dependency) this.secondArg, (SQLiteConnection) obj);
            case 13:
                // IOException is narrower than the Throwable of the other completion kinds; any
                // other Throwable subtype throws ClassCastException here.
                return DiskLruCache.Editor.a((DiskLruCache) this.firstArg, (DiskLruCache.Editor) this.secondArg, (IOException) obj);
            case 14:
                // static call made through a typed null reference
                return ((DragToResizeState.Companion) null).b((DockedEdge) this.firstArg, (LayoutDirection) this.secondArg, (List) obj);
            case 15:
                // Both the first capture and the argument are EditCommand values, so the same
                // instance can be invoked with commands different from the captured one.
                return EditProcessor.a((EditCommand) this.firstArg, (EditProcessor) this.secondArg, (EditCommand) obj);
            case 16:
                // The call-time argument is a List, passed after the captured callback interface
                // and EmbeddingCompat.
                return EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.firstArg, (EmbeddingCompat) this.secondArg, (List) obj);
            case 17:
                return EvCompImpl.a((EvCompImpl) this.firstArg, (EvCompImpl$applyAsync$3) this.secondArg, (Throwable) obj);
            case 18:
                // Expects a DisposableEffectScope at call time, with the captured View and
                // Function0 in front.
                return ExposedDropdownMenu_androidKt.a((View) this.firstArg, (Function0) this.secondArg, (DisposableEffectScope) obj);
            case 19:
                // The FlexibleSheetValue given at call time is forwarded with the captured sheet
                // state and coroutine scope.
                return FlexibleBottomSheetKt.h((FlexibleSheetState) this.firstArg, (CoroutineScope) this.secondArg, (FlexibleSheetValue) obj);
            case 20:
                return FocusableNode.a((MutableInteractionSource) this.firstArg, (Interaction) this.secondArg, (Throwable) obj);
            case 21:
                // The call-time argument is itself a Function1, handed on to the target with the
                // captured resolver and request.
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) this.firstArg, (TypefaceRequest) this.secondArg, (Function1) obj);
            case 22:
                // The FragmentContainerView comes from the caller; the captured FragmentManager
                // and Function2 are passed before it.
                return FragmentContainerKt.commitFragment((FragmentManager) this.firstArg, (Function2) this.secondArg, (FragmentContainerView) obj);
            case 23:
                return FutureKt.d((CompletableFuture) this.firstArg, (Deferred) this.secondArg, (Throwable) obj);
            case 24:
                return GenericFormCardDateSlotKt.onDateChanged((GenericFormCardDateSlotConfig) this.firstArg, (MutableState) this.secondArg, (LocalDate) obj);
            case 25:
                return GenericFormCardDateTimeSlotKt.onDateTimeSelected((GenericFormCardDateTimeSlotConfig) this.firstArg, (MutableState) this.secondArg, (LocalDateTime) obj);
            case 26:
                return GenericFormCardNumberSlotKt.onPickerValueSelected((GenericFormCardNumberSlotConfig) this.firstArg, (MutableState) this.secondArg, (Double) obj);
            case 27:
                return GenericFormCardTimeSlotKt.onTimePicked((GenericFormCardTimeSlotConfig) this.firstArg, (MutableState) this.secondArg, (LocalTime) obj);
            case 28:
                // Kind 28 receives a String per call for the captured Resident.
                return GroupOfferingFormCardKt.onCommentChanged((Function1) this.firstArg, (Resident) this.secondArg, (String) obj);
            default:
                // Every kind other than 0 to 28 lands here; unless the captures are a Function1
                // and a GroupOfferingForm and the argument a Set, the casts throw.
                return GroupOfferingFormCardKt.onBulkSelectionChanged((Function1) this.firstArg, (SeniorCareForm.GroupOfferingForm) this.secondArg, (Set) obj);
        }
    }
}
