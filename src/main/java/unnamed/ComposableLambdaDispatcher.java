/*
 * Packs thirty Compose callbacks into one Function2 type. Each instance stores a case index, a
 * target object, a second object that most cases treat as a Modifier, and two int values. invoke
 * forwards all of these, plus the Composer and Integer it receives, to the single static function
 * the index selects. The fields are final, so every invocation repeats the same call with the same
 * captured values and only the Composer and change argument differ. Both constructors fill the
 * same fields; they differ in parameter order and in whether the second object must be a Modifier.
 */
package unnamed;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationViewModel;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DeviceSpeechModalHeaderKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModalKt;
import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeCardKt;
import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeState;
import de.daldaro.core.mobile.ui.components.progressindicator.BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicatorState;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.home.HomeScreenLoadingContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.AcceptSuggestionButtonData;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSuggestionButtonsKt;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.modal.ModalAction;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.shared.appconfig.AppState;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;

import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

/** R8-merged composable lambdas that recompose a component from a captured value and a modifier. */
public final class ComposableLambdaDispatcher implements Function2 {
  /**
   * Picks the branch in invoke: 0 to 28 each name one target, and any other value, for example 29
   * or -5, runs the default branch. A wrong index is not rejected by the switch itself; it fails
   * only if the captured target is not a MeasureAction.
   */
  public final int caseIndex;
  /**
   * Declared as Object because its type depends on the case: a Painter in case 0, an AppState in
   * case 2, a Koin in case 27. Each branch casts it, so a mismatch between index and target throws
   * ClassCastException when invoke runs, not at construction.
   */
  public final Object target;
  /**
   * Usually a Modifier, but case 27 reads it as a Function2, so the field stays Object-typed;
   * depending on the branch it is passed to the target first or second.
   */
  public final Object modifier;
  /**
   * Passed to the target as its first int argument on every call; nothing in this class reads or
   * alters it.
   */
  public final int changed;
  /**
   * Forwarded as the second int argument, right after changed; the pair keeps this order in every
   * branch.
   */
  public final int changedExtra;

  /**
   * Takes both captured objects as Object, which is what lets case 27 store a Function2 in the
   * modifier field; here the int parameter comes first, unlike in the other constructor.
   */
  public ComposableLambdaDispatcher(int changed, Object target, Object modifier, int changedExtra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.modifier = modifier;
    this.changed = changed;
    this.changedExtra = changedExtra;
  }

  @Override
  public final Object invoke(final Object composerAny, final Object changedAny) {
    switch (caseIndex) {
      // Braces give each case its own scope, so the locals named target and modifier can be
      // redeclared with a different type per case; they shadow the fields, which is why the int
      // fields are read through this.
      case 0: {
        Painter target = (Painter) this.target;
        Modifier modifier = (Modifier) this.modifier;
        // For example, an instance built with caseIndex 0 and a Painter calls
        // invokeBadgeImageUpdate with the painter, the modifier, changed, changedExtra, then the
        // Composer and Integer from invoke.
        return AchievementPopupKt.invokeBadgeImageUpdate(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 1: {
        AnswerFreeTextSlotConfig target = (AnswerFreeTextSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return AnswerFreeTextSlotKt.updateSlotScope(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 2: {
        AppState target = (AppState) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return AppConfigStatusScreenKt.updateAppStateItem(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 3: {
        Modifier modifier = (Modifier) this.modifier;
        Part target = (Part) this.target;
        // Cases 3, 4, 10 and 22 pass the modifier before the target, matching those functions'
        // parameter order; every other branch passes the target first.
        return AskedAboutRowKt.a(modifier, target, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 4: {
        Modifier modifier = (Modifier) this.modifier;
        BlockAttachment target = (BlockAttachment) this.target;
        return AttachmentBlockKt.d(modifier, target, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 5: {
        OnboardingBadgeProgressIndicatorState target = (OnboardingBadgeProgressIndicatorState) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return BadgeProgressIndicatorKt.onboardingBadgeProgressIndicatorContent(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 6: {
        ModalAction target = (ModalAction) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return BaseModalKt.recomposeButtonForAction(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 7: {
        CollectionDetailsUiState.Content target = (CollectionDetailsUiState.Content) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return CollectionSummaryComponentKt.b(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 8: {
        DatePickerState target = (DatePickerState) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return DatePickerModalKt.daldaroDatePickerUpdateScope(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 9: {
        GenericFormCardDateTimeSlotConfig target = (GenericFormCardDateTimeSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return DateTimePillKt.updateDateTimePillSlot(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 10: {
        Modifier modifier = (Modifier) this.modifier;
        DeviceRegistrationViewModel target = (DeviceRegistrationViewModel) this.target;
        return DeviceRegistrationScreenKt.routeUpdate(modifier, target, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 11: {
        DeviceMetadata target = (DeviceMetadata) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return DeviceSpeechModalHeaderKt.renderDeviceSpeechModalHeader(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 12: {
        DocumentationBadgeState target = (DocumentationBadgeState) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return DocumentationBadgeCardKt.documentationBadgeCardUpdate(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 13: {
        SurveyState.Error target = (SurveyState.Error) this.target;
        Modifier modifier = (Modifier) this.modifier;
        // Cases 13 and 28 take different SurveyState subtypes, Error and Loading; an instance
        // built with one index but holding the other state fails the cast.
        return ErrorComponentKt.a(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 14: {
        ExpandedTeamPresenceState target = (ExpandedTeamPresenceState) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return ExpandedTeamPresenceLayoutKt.a(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 15: {
        GenericFormCardBooleanSlotConfig target = (GenericFormCardBooleanSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardBooleanSlotKt.recomposeSlot(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 16: {
        GenericFormCardDateSlotConfig target = (GenericFormCardDateSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardDateSlotKt.dateSlotRecompose(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 17: {
        GenericFormCardSingleDictionarySlotConfig target = (GenericFormCardSingleDictionarySlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardDictionarySlotKt.singleSlotScope(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 18: {
        // Case 18 casts to the broader GenericFormCardSlotConfig, while cases 15 to 17 and 19 to
        // 21 cast to specific slot config types; each cast checks only that branch's declared
        // type.
        GenericFormCardSlotConfig target = (GenericFormCardSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardKt.updateGenericFormCardSlot(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 19: {
        GenericFormCardMultiDictionarySlotConfig target = (GenericFormCardMultiDictionarySlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardMultiDictionarySlotKt.recomposeSlot(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 20: {
        GenericFormCardTextSlotConfig target = (GenericFormCardTextSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardTextSlotKt.textSlotRecompose(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 21: {
        GenericFormCardTimeSlotConfig target = (GenericFormCardTimeSlotConfig) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return GenericFormCardTimeSlotKt.slotRecompose(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 22: {
        Modifier modifier = (Modifier) this.modifier;
        HomeUiState.Content.ContentHeader target = (HomeUiState.Content.ContentHeader) this.target;
        return HomeHeaderKt.d(modifier, target, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 23: {
        ShimmerContainerScope target = (ShimmerContainerScope) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return HomeScreenLoadingContentKt.replayLoadingListItem(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 24: {
        AcceptSuggestionButtonData target = (AcceptSuggestionButtonData) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return HospitalSuggestionButtonsKt.renderAcceptSuggestionButton(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 25: {
        Conversation target = (Conversation) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return InAppNotificationCardKt.b(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 26: {
        InspectionFormAI.OutputState.UseCase target = (InspectionFormAI.OutputState.UseCase) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return InspectionSpeechUIKt.runInspectionSpeechUIHeader(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 27: {
        Koin target = (Koin) this.target;
        // Only this branch reads the second object as a Function2 instead of a Modifier. Building
        // this case through the Modifier-typed constructor would need a value that is both, so in
        // practice it comes through the first constructor.
        Function2 content = (Function2) this.modifier;
        return KoinApplicationKt.c(target, content, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 28: {
        SurveyState.Loading target = (SurveyState.Loading) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return LoadingComponentKt.a(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      // Catches 29 and every other unmatched index, negatives included; giving 29 its own branch
      // would move whatever instances currently rely on this fallback.
      default: {
        MeasureAction target = (MeasureAction) this.target;
        Modifier modifier = (Modifier) this.modifier;
        return MeasureFormCardHeaderKt.measureFormCardHeaderRecompose(target, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
    }
  }

  /**
   * Fills the same five fields in a different parameter order: Modifier, target, the two ints,
   * then the index. Both constructors take five arguments, so overload resolution rests on the
   * first parameter being an int in one and a Modifier in the other.
   */
  public ComposableLambdaDispatcher(Modifier modifier, Object target, int changed, int changedExtra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.modifier = modifier;
    this.target = target;
    this.changed = changed;
    this.changedExtra = changedExtra;
  }
}
