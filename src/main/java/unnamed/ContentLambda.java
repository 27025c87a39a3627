/*
 * Packs the arguments of one of thirteen content calls into a single Function2, so that the call
 * can be run later with a Composer and an int. Each constructor records a kind tag and spreads its
 * arguments over seven untyped slots, plus typed modifier, flag and two int fields. invoke
 * switches on the tag, casts the slots back to the types that constructor stored, and forwards
 * them to the matching target. The two stored ints, the Composer and the int argument always come
 * last in that call. The slot each constructor writes must be the slot its case reads, so a change
 * to one side needs the same change on the other.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.contract.ContractFormKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

/**
 * All fields are final and set once in a constructor, so an instance can be invoked any number of
 * times with the same captured arguments. Each invocation repeats the casts and the call to the
 * target.
 */
public final class ContentLambda implements Function2 {
    // Selects which composable is invoked with the captured arguments.
    public final int kind;
    /**
     * The seven untyped slots change meaning with kind. For example, first holds a Function2 for
     * kind 0, a String for kind 1 and a RangeSliderState for kind 10, and invoke casts it back to
     * match. Every constructor writes all seven slots.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Kept typed because every kind forwards a Modifier to its target. Kind 1 carries a second
     * Modifier in the fifth slot.
     */
    public final Modifier modifier;
    /**
     * The boolean argument shared by every kind. Its position in the forwarded argument list
     * depends on the target: sixth for kind 0, first for kind 2 and third for kind 10.
     */
    public final boolean flag;
    /**
     * Never read or changed by invoke. It is forwarded as-is just before changedAlt in every
     * target call.
     */
    public final int changed;
    /**
     * Like changed, it is passed through untouched, right after changed and before the Composer.
     */
    public final int changedAlt;

    /**
     * Fixes the tag at 0 for target f. The Function0 goes to the fourth slot and the second and
     * third Function2 go to the second and third slots, so the slot order differs from the
     * parameter order. Case 0 reads them back in parameter order.
     */
    public ContentLambda(Function2 function2, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        kind = 0;
        this.first = function2;
        this.fourth = function0;
        this.modifier = modifier;
        this.second = function22;
        this.third = function23;
        this.flag = z;
        this.fifth = menuItemColors;
        this.sixth = paddingValues;
        this.seventh = mutableInteractionSource;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Fixes the tag at 1. The second Modifier goes into the untyped fifth slot because the typed
     * modifier field holds the first one. The two trailing Strings sit in the sixth and seventh
     * slots.
     */
    public ContentLambda(String str, String str2, boolean z, Function1 function1, Function1 function12, Modifier modifier, Modifier modifier2, String str3, String str4, int i, int i2) {
        kind = 1;
        this.first = str;
        this.second = str2;
        this.flag = z;
        this.third = function1;
        this.fourth = function12;
        this.modifier = modifier;
        this.fifth = modifier2;
        this.sixth = str3;
        this.seventh = str4;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Fixes the tag at 2. The Function0 goes to the fourth slot, the Alignment to the third, and
     * the Function3 to the seventh; case 2 undoes this placement before calling h.
     */
    public ContentLambda(boolean z, Function1 function1, Function0 function0, Modifier modifier, Function1 function12, Alignment alignment, Function1 function13, Function1 function14, Function3 function3, int i, int i2) {
        kind = 2;
        this.flag = z;
        this.first = function1;
        this.fourth = function0;
        this.modifier = modifier;
        this.second = function12;
        this.third = alignment;
        this.fifth = function13;
        this.sixth = function14;
        this.seventh = function3;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Unlike the fixed-tag constructors, this one takes its tag from the caller as the last
     * argument, and the form-card cases 3 to 8 and the default branch read this layout. Slots are
     * filled in parameter order, with the LocalDateTime in the sixth slot and the Function1 in the
     * seventh. A tag the switch does not list runs the default branch.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, LocalDateTime localDateTime, boolean z, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = localDateTime;
        this.flag = z;
        this.seventh = function1;
        this.modifier = modifier;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Leaves the fields in the same state as the previous constructor. Only the order of the
     * boolean and LocalDateTime parameters differs, and Java picks between the two overloads by
     * argument types. Either one can therefore build any caller-tagged kind.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean z, LocalDateTime localDateTime, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flag = z;
        this.sixth = localDateTime;
        this.seventh = function1;
        this.modifier = modifier;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Fixes the tag at 9 for target E. The Shape, item colors and interaction source fill the
     * fifth to seventh slots, and the Function0 goes to the fourth, as in kind 0.
     */
    public ContentLambda(Function2 function2, boolean z, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        kind = 9;
        this.first = function2;
        this.flag = z;
        this.fourth = function0;
        this.modifier = modifier;
        this.second = function22;
        this.third = function23;
        this.fifth = shape;
        this.sixth = navigationDrawerItemColors;
        this.seventh = mutableInteractionSource;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Fixes the tag at 10. The first MutableInteractionSource goes to the seventh slot and the
     * second to the third, while the three Function3 fill the fourth to sixth slots. Case 10
     * forwards seventh before third, so the two sources keep their constructor order.
     */
    public ContentLambda(RangeSliderState rangeSliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 function3, Function3 function32, Function3 function33, int i, int i2) {
        kind = 10;
        this.first = rangeSliderState;
        this.modifier = modifier;
        this.flag = z;
        this.second = sliderColors;
        this.seventh = mutableInteractionSource;
        this.third = mutableInteractionSource2;
        this.fourth = function3;
        this.fifth = function32;
        this.sixth = function33;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Fixes the tag at 11. The Function0, which is the seventh parameter, is stored in the fourth
     * slot, and the three Function1 go to the fifth, sixth and seventh slots.
     */
    public ContentLambda(List list, List list2, SeniorCareNamingConfig seniorCareNamingConfig, boolean z, Function1 function1, Function1 function12, Function0 function0, Function1 function13, Modifier modifier, int i, int i2) {
        kind = 11;
        this.first = list;
        this.second = list2;
        this.third = seniorCareNamingConfig;
        this.flag = z;
        this.fifth = function1;
        this.sixth = function12;
        this.fourth = function0;
        this.seventh = function13;
        this.modifier = modifier;
        this.changed = i;
        this.changedAlt = i2;
    }

    /**
     * Casts the first argument to Composer and unboxes the second from Integer. A value of another
     * type throws ClassCastException, and a null second argument throws NullPointerException when
     * unboxed. The typed fields are read once into locals before the switch, and the target's
     * return value is passed straight back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier modifier = this.modifier;
        int i2 = this.changedAlt;
        int i3 = this.changed;
        boolean z = this.flag;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0 to 11 each have a case. Any other tag, which can only arrive through the two
        // caller-tagged constructors, falls into the default branch.
        switch (i) {
            case 0:
                Function2 function2 = (Function2) this.first;
                Function0 function0 = (Function0) this.fourth;
                Function2 function22 = (Function2) this.second;
                Function2 function23 = (Function2) this.third;
                MenuItemColors menuItemColors = (MenuItemColors) this.fifth;
                PaddingValues paddingValues = (PaddingValues) this.sixth;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.seventh;
                // Forwards z as the sixth argument, between the third Function2 and the menu item
                // colors.
                return AndroidMenu_androidKt.f(function2, function0, modifier, function22, function23, z, menuItemColors, paddingValues, mutableInteractionSource, i3, i2, composer, intValue);
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                Modifier modifier2 = (Modifier) this.fifth;
                String str3 = (String) this.sixth;
                String str4 = (String) this.seventh;
                // modifier is forwarded before modifier2, which is read from the fifth slot, so
                // the target sees the two Modifiers in the constructor's order.
                return ContractFormKt.contractFormContent(str, str2, z, function1, function12, modifier, modifier2, str3, str4, i3, i2, composer, intValue);
            case 2:
                Function1 function13 = (Function1) this.first;
                Function0 function02 = (Function0) this.fourth;
                Function1 function14 = (Function1) this.second;
                Alignment alignment = (Alignment) this.third;
                Function1 function15 = (Function1) this.fifth;
                Function1 function16 = (Function1) this.sixth;
                Function3 function3 = (Function3) this.seventh;
                // Forwards z first, the Alignment sixth and the Function3 last among the captured
                // arguments, mirroring the kind 2 constructor's parameter order.
                return FloatingActionButtonMenuKt.h(z, function13, function02, modifier, function14, alignment, function15, function16, function3, i3, i2, composer, intValue);
            case 3:
                // Cases 3, 4, 6 and 7 share one slot layout: group form, measure form, naming
                // config, validation, form config, LocalDateTime, callback. Only the measure and
                // validation subtypes differ.
                SeniorCareForm.MeasureGroupForm measureGroupForm = (SeniorCareForm.MeasureGroupForm) this.first;
                SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone notDone = (SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone) this.second;
                SeniorCareNamingConfig seniorCareNamingConfig = (SeniorCareNamingConfig) this.third;
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone notDone2 = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone) this.fourth;
                SeniorCareFormConfig seniorCareFormConfig = (SeniorCareFormConfig) this.fifth;
                LocalDateTime localDateTime = (LocalDateTime) this.sixth;
                Function1 function17 = (Function1) this.seventh;
                // Here the LocalDateTime is passed before z, matching the parameter order of the
                // constructor that takes the LocalDateTime first.
                return MeasureFormCardNotDoneContentKt.measureNotDoneContent(measureGroupForm, notDone, seniorCareNamingConfig, notDone2, seniorCareFormConfig, localDateTime, z, function17, modifier, i3, i2, composer, intValue);
            case 4:
                SeniorCareForm.MeasureGroupForm measureGroupForm2 = (SeniorCareForm.MeasureGroupForm) this.first;
                SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded notNeeded = (SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded) this.second;
                SeniorCareNamingConfig seniorCareNamingConfig2 = (SeniorCareNamingConfig) this.third;
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded notNeeded2 = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded) this.fourth;
                SeniorCareFormConfig seniorCareFormConfig2 = (SeniorCareFormConfig) this.fifth;
                LocalDateTime localDateTime2 = (LocalDateTime) this.sixth;
                Function1 function18 = (Function1) this.seventh;
                return MeasureFormCardNotNeededContentKt.measureNotNeededContent(measureGroupForm2, notNeeded, seniorCareNamingConfig2, notNeeded2, seniorCareFormConfig2, localDateTime2, z, function18, modifier, i3, i2, composer, intValue);
            case 5:
                SeniorCareForm.MeasureGroupForm measureGroupForm3 = (SeniorCareForm.MeasureGroupForm) this.first;
                SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement postponement = (SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement) this.second;
                // Unlike the neighbouring measure cases, this case reads the validation from the
                // third slot and the naming config from the fourth. Its caller must fill them in
                // that order, or the casts here throw ClassCastException.
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed postponed = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed) this.third;
                SeniorCareNamingConfig seniorCareNamingConfig3 = (SeniorCareNamingConfig) this.fourth;
                SeniorCareFormConfig seniorCareFormConfig3 = (SeniorCareFormConfig) this.fifth;
                LocalDateTime localDateTime3 = (LocalDateTime) this.sixth;
                Function1 function19 = (Function1) this.seventh;
                // z is forwarded before the LocalDateTime here, the reverse of cases 3, 4, 6, 7
                // and 8.
                return MeasureFormCardPostponementContentKt.measurePostponementContent(measureGroupForm3, postponement, postponed, seniorCareNamingConfig3, seniorCareFormConfig3, z, localDateTime3, function19, modifier, i3, i2, composer, intValue);
            case 6:
                SeniorCareForm.MeasureGroupForm measureGroupForm4 = (SeniorCareForm.MeasureGroupForm) this.first;
                SeniorCareForm.MeasureGroupForm.MeasureForm.Refused refused = (SeniorCareForm.MeasureGroupForm.MeasureForm.Refused) this.second;
                SeniorCareNamingConfig seniorCareNamingConfig4 = (SeniorCareNamingConfig) this.third;
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused refused2 = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused) this.fourth;
                SeniorCareFormConfig seniorCareFormConfig4 = (SeniorCareFormConfig) this.fifth;
                LocalDateTime localDateTime4 = (LocalDateTime) this.sixth;
                Function1 function110 = (Function1) this.seventh;
                return MeasureFormCardRefusedContentKt.measureRefusedContent(measureGroupForm4, refused, seniorCareNamingConfig4, refused2, seniorCareFormConfig4, localDateTime4, z, function110, modifier, i3, i2, composer, intValue);
            case 7:
                SeniorCareForm.MeasureGroupForm measureGroupForm5 = (SeniorCareForm.MeasureGroupForm) this.first;
                SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent residentAbsent = (SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent) this.second;
                SeniorCareNamingConfig seniorCareNamingConfig5 = (SeniorCareNamingConfig) this.third;
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent residentAbsent2 = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent) this.fourth;
                SeniorCareFormConfig seniorCareFormConfig5 = (SeniorCareFormConfig) this.fifth;
                LocalDateTime localDateTime5 = (LocalDateTime) this.sixth;
                Function1 function111 = (Function1) this.seventh;
                return MeasureFormCardResidentAbsentContentKt.measureResidentAbsentContent(measureGroupForm5, residentAbsent, seniorCareNamingConfig5, residentAbsent2, seniorCareFormConfig5, localDateTime5, z, function111, modifier, i3, i2, composer, intValue);
            case 8:
                // Kind 8 carries the remark form itself rather than a group form. A String sits in
                // the third slot, the form config in the fourth and the naming config in the
                // fifth.
                SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark measureRemark = (SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark) this.first;
                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation measureRemarkValidation = (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation) this.second;
                String str5 = (String) this.third;
                SeniorCareFormConfig seniorCareFormConfig6 = (SeniorCareFormConfig) this.fourth;
                SeniorCareNamingConfig seniorCareNamingConfig6 = (SeniorCareNamingConfig) this.fifth;
                LocalDateTime localDateTime6 = (LocalDateTime) this.sixth;
                Function1 function112 = (Function1) this.seventh;
                return MeasureRemarkFormCardKt.measureRemarkFormCardContent(measureRemark, measureRemarkValidation, str5, seniorCareFormConfig6, seniorCareNamingConfig6, localDateTime6, z, function112, modifier, i3, i2, composer, intValue);
            case 9:
                Function2 function24 = (Function2) this.first;
                Function0 function03 = (Function0) this.fourth;
                Function2 function25 = (Function2) this.second;
                Function2 function26 = (Function2) this.third;
                Shape shape = (Shape) this.fifth;
                NavigationDrawerItemColors navigationDrawerItemColors = (NavigationDrawerItemColors) this.sixth;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) this.seventh;
                // Same slot layout as case 0, but z moves to second place, right after the first
                // Function2.
                return NavigationDrawerKt.E(function24, z, function03, modifier, function25, function26, shape, navigationDrawerItemColors, mutableInteractionSource2, i3, i2, composer, intValue);
            case 10:
                RangeSliderState rangeSliderState = (RangeSliderState) this.first;
                SliderColors sliderColors = (SliderColors) this.second;
                // The seventh slot is read before the third, which restores the constructor's
                // order of the two MutableInteractionSource arguments.
                MutableInteractionSource mutableInteractionSource3 = (MutableInteractionSource) this.seventh;
                MutableInteractionSource mutableInteractionSource4 = (MutableInteractionSource) this.third;
                Function3 function32 = (Function3) this.fourth;
                Function3 function33 = (Function3) this.fifth;
                Function3 function34 = (Function3) this.sixth;
                return SliderKt.s(rangeSliderState, modifier, z, sliderColors, mutableInteractionSource3, mutableInteractionSource4, function32, function33, function34, i3, i2, composer, intValue);
            case 11:
                List list = (List) this.first;
                List list2 = (List) this.second;
                SeniorCareNamingConfig seniorCareNamingConfig7 = (SeniorCareNamingConfig) this.third;
                Function1 function113 = (Function1) this.fifth;
                Function1 function114 = (Function1) this.sixth;
                // Although stored in the fourth slot, the Function0 is forwarded after the fifth
                // and sixth slots, restoring its place as the seventh constructor parameter.
                Function0 function04 = (Function0) this.fourth;
                Function1 function115 = (Function1) this.seventh;
                return SuggestionButtonsKt.suggestionButtonsContent(list, list2, seniorCareNamingConfig7, z, function113, function114, function04, function115, modifier, i3, i2, composer, intValue);
            default:
                // Reached by any tag not listed above. The slots are cast to the pain-form,
                // pain-config, assessment and validation types, so an object of another type in
                // any slot throws ClassCastException here.
                SeniorCareForm.PainForm.Value.Vivendi vivendi = (SeniorCareForm.PainForm.Value.Vivendi) this.first;
                SeniorCareFormConfig.Pain.Config.VivendiPain vivendiPain = (SeniorCareFormConfig.Pain.Config.VivendiPain) this.second;
                SeniorCareFormConfig.Assessment assessment = (SeniorCareFormConfig.Assessment) this.third;
                SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation vivendiPainValidation = (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation) this.fourth;
                SeniorCareNamingConfig seniorCareNamingConfig8 = (SeniorCareNamingConfig) this.fifth;
                LocalDateTime localDateTime7 = (LocalDateTime) this.sixth;
                Function1 function116 = (Function1) this.seventh;
                // As in case 5, z precedes the LocalDateTime in the forwarded arguments.
                return VivendiPainFormCardContentKt.vivendiPainContent(vivendi, vivendiPain, assessment, vivendiPainValidation, seniorCareNamingConfig8, z, localDateTime7, function116, modifier, i3, i2, composer, intValue);
        }
    }
}
