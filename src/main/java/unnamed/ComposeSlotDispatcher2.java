/*
 * Holds two captured values, a changed-flags int and a selector, and acts as a two-argument
 * function whose arguments are a Composer and an Integer. On each call invoke switches on flag,
 * casts target and argument to the types that case's function takes, and forwards them with
 * changed, the composer and the incoming int. The general constructor takes any flag; the second
 * constructor fixes flag 13 for a lazy layout item provider. Nothing is checked at construction: a
 * wrong pairing of flag and captured values shows up only as a ClassCastException when invoke
 * runs.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleState;
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleStateKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import de.daldaro.core.mobile.deviceregistration.qrcode.DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.deviceregistration.qrcode.GrantedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.LicencePlateViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.MobilityDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.inspection.HandsfreeItemManager;
import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.data.CurrentStatus;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalRequiredPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareRequiredResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.utils.LaunchUriKt;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.PushNotificationsBannerKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.models.OpenMessengerResponse;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.MatchResult;

import kotlinx.datetime.LocalDateTime;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

public final class ComposeSlotDispatcher2 implements Function2 {
  public final Object target;
  public final Object argument;
  public final int changed;
  public final int flag;

  /**
   * The first int is stored as changed and the second as flag, so callers must pass them in that
   * order.
   */
  public ComposeSlotDispatcher2(int i, int i2, Object obj, Object obj2) {
    this.flag = i2;
    this.target = obj;
    this.argument = obj2;
    this.changed = i;
  }

  /**
   * Parameters come in a different order from the other constructor (provider, value, changed),
   * and flag is always 13 here, matching the case below that expects a LazyLayoutItemProvider
   * target.
   */
  public ComposeSlotDispatcher2(LazyLayoutItemProvider itemProvider, Object obj, int i) {
    this.flag = 13;
    this.target = itemProvider;
    this.changed = i;
    this.argument = obj;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // flag selects which composable is invoked with the captured arguments
    switch (this.flag) {
      case 0:
        // Each case casts its own pair; casts to generic types such as List or Function1 check
        // only the raw type, so a wrong element or parameter type surfaces later inside the called
        // function.
        return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride) this.target, (WideNavigationRailOverrideScope) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 1:
        return DeniedCameraPermissionContentKt.renderDeniedContent$lambda$0((ColumnScope) this.target, (Function0) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 2:
        // Both captured values are collections here, so a swapped target and argument passes both
        // casts and is not caught in this method.
        return DialogHostKt.e((List) this.target, (Collection) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 3:
        // Target is cast to String and argument to List; a null in either passes the cast, so null
        // handling rests with the called function.
        return FooterNoticeKt.b((String) this.target, (List) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 4:
        return GrantedCameraPermissionContentKt.rerenderContent$lambda$0((ColumnScope) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 5:
        return HandsfreeRecordngsListOverlayKt.renderOverlay$lambda$0((HandsfreeItemManager) this.target, (Function0) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 6:
        return HospitalRequiredPatientSelectionModalKt.modalWithChangedFlags((HospitalSpeechUiScreenState.ContentState.SpeechResults.RequiredPatientSelection) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 7:
        // Cases 7, 9, 10, 11, 15 and 18 all take a Function2 argument; only the target type tells
        // them apart, so the flag must match the target's type.
        return HospitalSettingsModalKt.settingsGroupUpdate((String) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 8:
        return HospitalSpeechButtonUIKt.recomposeBackground((InternalHospitalConversationManager.Session) this.target, (HospitalSpeechButtonEventSource) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 9:
        return InspectableKt.b((CompositionDataRecord) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 10:
        return KoinApplicationKt.g((KoinApplication) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 11:
        return KoinScopeKt.a((Scope) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 12:
        return LaunchUriKt.recomposeLaunchUri((String) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 13:
        // Unlike every other case, changed is passed before the captured argument here, and the
        // argument is handed over uncast as Object.
        return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) this.target, this.changed, this.argument, (Composer) obj, (Integer) obj2);
      case 14:
        // Target is a regex MatchResult and argument a TextStyle; both are cast without checks, so
        // a null from the caller reaches the function as is.
        return LicencePlateViewKt.validLicencePlateContentLambda$lambda$5$lambda$4$lambda$3$lambda$2((MatchResult) this.target, (TextStyle) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 15:
        return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 16:
        return MobilityDefectFormCardKt.invokeWasFixedSection((LocalDateTime) this.target, (SupportedFixedFields) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 17:
        return ModelsContentKt.recomposeUpdateSection((CurrentStatus) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 18:
        return NavBackStackEntryProviderKt.b((SaveableStateHolder) this.target, (Function2) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 19:
        // Argument is a Function3, the only three-argument callback among the cases.
        return NavigationDrawerKt.s((DrawerState) this.target, (Function3) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 20:
        // Cases 20 and 26 both take an InteractionSource target; with the wrong one of these
        // flags, only the argument cast (Shape versus Function0) fails.
        return NavigationItemKt.v((InteractionSource) this.target, (Shape) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 21:
        return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.target, (Function0) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 22:
        return OutgoingRowKt.recomposeButtons((OutgoingSyncItemData) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 23:
        return PredictiveBackScaleStateKt.a((ThreePaneScaffoldState) this.target, (PredictiveBackScaleState) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 24:
        // Both values are Function0, so swapping them at construction passes every cast and only
        // changes which callback lands in which parameter.
        return PushNotificationsBannerKt.b((Function0) this.target, (Function0) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 25:
        // Target and argument are two different callback types, Function0 then Function1, so their
        // order is checked by the casts.
        return ReportAIErrorModalKt.freetextContentRecompose((Function0) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 26:
        return SearchBarKt.b0((InteractionSource) this.target, (Function0) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 27:
        return SeniorCareRequiredResidentSelectionModalKt.recomposeModal((SeniorCareSpeechUiScreenState.ContentState.SpeechResults.RequiredResidentSelection) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      case 28:
        return SpacesCardKt.a((HomeCards.HomeSpacesData) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
      default:
        // Reached for every flag from 29 upward and for any negative flag, so an out-of-range
        // selector lands here and fails on the cast unless the target is a
        // SystemCheckerScreenState.Content.
        return SystemCheckerContentScreenKt.invokeContentScreen((SystemCheckerScreenState.Content) this.target, (Function1) this.argument, this.changed, (Composer) obj, (Integer) obj2);
    }
  }
}
