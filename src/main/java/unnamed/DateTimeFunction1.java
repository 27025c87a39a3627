/*
 * Adapts a single-argument call to one of thirty static helpers, chosen by the classId fixed at
 * construction. The untyped argument is cast to whatever type the chosen helper takes, and that
 * helper's result is returned as is. The class keeps no other state, so each instance always
 * routes to the same target. The argument types include LocalTime, LocalDateTime, String, List,
 * Float, Boolean, AnimatedContentTransitionScope, the three date-time format builders,
 * TokenMetadata, JsonBuilder and KeyframesSpecConfig.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.runtime.snapshots.GlobalSnapshot;

import com.whispercpp.TokenMetadata;

import de.daldaro.core.mobile.speech.asr.whisper.GetWhisperCppModelImplKt;
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl;
import de.daldaro.core.mobile.ui.HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.modelinference.llm.inferences.GroupOfferingExtractionInferenceV1;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.serialization.json.JsonBuilder;

public final class DateTimeFunction1 implements Function1 {
    /**
     * Set once and never changed; values 0 to 28 each select a case, and anything else, including
     * negatives, selects the JsonBuilder helper after the switch.
     */
    public final int classId;

    public DateTimeFunction1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object argument) {
        // Because argument is typed Object, the compiler accepts any value, and a value of the
        // wrong type for the instance's classId throws ClassCastException at run time; an instance
        // built with 5 expects an AnimatedContentTransitionScope, so a String would fail in the
        // cast before the helper is reached. A null argument passes every cast and reaches the
        // helper as null.
        switch (this.classId) {
            case 0: {
                return GenericFormCardKt.acceptTime$lambda$5((LocalTime)argument);
            }
            case 1: {
                return GenericFormCardKt.acceptDateTime$lambda$6((LocalDateTime)argument);
            }
            case 2: {
                return GenericFormCardKt.checkTextNotNull$lambda$1((String)argument);
            }
            case 3: {
                return GenericFormCardKt.acceptText$lambda$2((String)argument);
            }
            case 4: {
                return GenericFormCardSingleDictionarySlotConfig.sortByLabel$lambda$1((List)argument);
            }
            case 5: {
                return GenericFormCardSlotRowKt.fillingWrapperTransform$lambda$0((AnimatedContentTransitionScope)argument);
            }
            case 6: {
                // Ids 6 to 11 all go to GenericFormCardTextSlotKt but alternate between Float and
                // Boolean arguments, so the id alone, not its neighbours, fixes the expected type.
                return GenericFormCardTextSlotKt.floatSlotChange$lambda$7((Float)argument);
            }
            case 7: {
                return GenericFormCardTextSlotKt.booleanSlotChange$lambda$7((Boolean)argument);
            }
            case 8: {
                return GenericFormCardTextSlotKt.booleanSlotChange$lambda$5((Boolean)argument);
            }
            case 9: {
                return GenericFormCardTextSlotKt.floatSlotChange$lambda$2((Float)argument);
            }
            case 10: {
                return GenericFormCardTextSlotKt.booleanSlotChange$lambda$1((Boolean)argument);
            }
            case 11: {
                return GenericFormCardTextSlotKt.booleanSlotChange$lambda$6((Boolean)argument);
            }
            case 12: {
                return GenericFormCardTimeSlotKt.ignoreTime$lambda$1((LocalTime)argument);
            }
            case 13: {
                return GenericHospitalFormUIKt.modeTransition$lambda$0((AnimatedContentTransitionScope)argument);
            }
            case 14: {
                return GenericHospitalFormUIKt.buildDateFormat$lambda$0((DateTimeFormatBuilder.WithDate)argument);
            }
            case 15: {
                return GenericHospitalFormUIKt.buildDateTimeFormat$lambda$1((DateTimeFormatBuilder.WithDateTime)argument);
            }
            case 16: {
                return GenericHospitalFormUIKt.asCharSequence((String)argument);
            }
            case 17: {
                return GenericHospitalFormUIKt.buildTimeFormat$lambda$2((DateTimeFormatBuilder.WithTime)argument);
            }
            case 18: {
                return GetWhisperCppModelImplKt.toWhisperTokenMetadata$lambda$0((TokenMetadata)argument);
            }
            case 19: {
                // This is the only case that passes the argument without a cast, so any object
                // type reaches GlobalSnapshot.a here.
                return GlobalSnapshot.a(argument);
            }
            case 20: {
                return GrammarCorrectionButtonKt.fadeTransition$lambda$0((AnimatedContentTransitionScope)argument);
            }
            case 21: {
                return GroupOfferingExtractionInferenceV1.configureJson$lambda$0((JsonBuilder)argument);
            }
            case 22: {
                // Cases 22 and 23 take the same argument type but call different helpers, so
                // exchanging those ids changes behaviour without any type error.
                return GroupOfferingFormCardKt.ignoreFormUpdate((UpdateUserState.UserGroupOfferingForm)argument);
            }
            case 23: {
                return GroupOfferingFormCardKt.ignoreErrorUpdate((UpdateUserState.UserGroupOfferingForm)argument);
            }
            case 24: {
                return GroupOfferingParticipantKt.ignoreCommentChange((String)argument);
            }
            case 25: {
                return GroupedMediaKt.k((String)argument);
            }
            case 26: {
                return GroupedMediaKt.c((String)argument);
            }
            case 27: {
                // Cases 27 and 28 both take a KeyframesSpecConfig but reach different
                // HandsfreeButtonKt helpers.
                return HandsfreeButtonKt.configurePulseOffset$lambda$2((KeyframesSpec.KeyframesSpecConfig)argument);
            }
            case 28: {
                return HandsfreeButtonKt.configurePulseAlpha$lambda$1((KeyframesSpec.KeyframesSpecConfig)argument);
            }
        }
        // This branch serves every classId outside 0 to 28, so ids such as 29 or 30 both land here
        // and then need a JsonBuilder argument.
        return HandsfreeManagerImpl.configureSettingsJson$lambda$0((JsonBuilder)argument);
    }
}
