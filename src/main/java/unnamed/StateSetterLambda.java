/*
 * One Function1 class serving thirty state-update callbacks. It captures a single MutableState
 * and, on invoke, converts the argument to the type the chosen target takes, then passes it with
 * that state to a static function and returns its result. $kind selects the target at construction
 * and never changes. Most kinds unbox a Boolean, 12 casts to a mileage value, 22 to 25 unbox an
 * Integer and 26 and 27 cast to String. invoke never reads the state itself; only the targets
 * touch it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.ComposableSingletons$AddFormButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$MileageFormCardKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ToggleableRowPreviewKt;
import de.daldaro.core.mobile.ui.components.switch_.ComposableSingletons$DaldaroSwitchKt;
import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$SyncingIconKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.searchbar.ComposableSingletons$DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$OutlinedSlotKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$LabeledCheckBoxKt;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;

import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;

import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int $kind;
    /**
     * The only captured state, stored without a null check and handed to every target whatever
     * kind is chosen.
     */
    public final MutableState $expanded$delegate;

    /**
     * Kinds 0 to 28 select named cases; every other value, including negatives, runs the default
     * branch.
     */
    public StateSetterLambda(MutableState mutableState, int kind) {
        this.$kind = kind;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState;
        switch (this.$kind) {
            // Case 0 uses the CareReportFormCardKt imported from the hospital package. Cases 1 to
            // 7 call a different class with the same simple name in the seniorcare package, which
            // is why they spell out the full name.
            case 0:
                mutableState = this.$expanded$delegate;
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean, before the target is reached; the same holds in every Boolean
                // and Integer case below.
                boolean it = ((Boolean) obj).booleanValue();
                return CareReportFormCardKt.setCategoryToggle(mutableState, it);
            // Cases 1 to 7 differ only in which seniorcare setter receives the state and flag.
            case 1:
                mutableState = this.$expanded$delegate;
                boolean it2 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setCardFlag3(mutableState, it2);
            case 2:
                mutableState = this.$expanded$delegate;
                boolean it3 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setCategoryPreviewFlag3(mutableState, it3);
            case 3:
                mutableState = this.$expanded$delegate;
                boolean it4 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setCategoryPreviewFlag2(mutableState, it4);
            case 4:
                mutableState = this.$expanded$delegate;
                boolean it5 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setPreviewFlag2(mutableState, it5);
            case 5:
                mutableState = this.$expanded$delegate;
                boolean it6 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setCategoryFlagState(mutableState, it6);
            case 6:
                mutableState = this.$expanded$delegate;
                boolean it7 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setPreviewFlagState(mutableState, it7);
            case 7:
                mutableState = this.$expanded$delegate;
                boolean it8 = ((Boolean) obj).booleanValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.setCategoryPreviewFlag1(mutableState, it8);
            // Forwards to ChatFullNotificationKt.e with the same state and flag.
            case 8:
                mutableState = this.$expanded$delegate;
                boolean it9 = ((Boolean) obj).booleanValue();
                return ChatFullNotificationKt.e(mutableState, it9);
            case 9:
                mutableState = this.$expanded$delegate;
                boolean it10 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$AddFormButtonKt.setAddFormButtonFlag(mutableState, it10);
            case 10:
                mutableState = this.$expanded$delegate;
                boolean it11 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$LabeledCheckBoxKt.setLabeledCheckBoxChecked(mutableState, it11);
            case 11:
                mutableState = this.$expanded$delegate;
                boolean it12 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$LabeledCheckBoxKt.setLabeledCheckBoxPreviewChecked(mutableState, it12);
            // The only case that takes an UpdateUserState mileage value; a null argument passes
            // the cast and reaches the target as null.
            case 12:
                mutableState = this.$expanded$delegate;
                UpdateUserState.VehicleInspectionUserState.UserMileageValue it13 = (UpdateUserState.VehicleInspectionUserState.UserMileageValue) obj;
                return ComposableSingletons$MileageFormCardKt.setMileageValue(mutableState, it13);
            // Cases 13 to 20 each forward a Boolean to a different setter in
            // ComposableSingletons$OutlinedSlotKt.
            case 13:
                mutableState = this.$expanded$delegate;
                boolean it14 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotChecked(mutableState, it14);
            case 14:
                mutableState = this.$expanded$delegate;
                boolean it15 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotSelected(mutableState, it15);
            case 15:
                mutableState = this.$expanded$delegate;
                boolean it16 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotExpanded(mutableState, it16);
            case 16:
                mutableState = this.$expanded$delegate;
                boolean it17 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotEnabled(mutableState, it17);
            case 17:
                mutableState = this.$expanded$delegate;
                boolean it18 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotFocused(mutableState, it18);
            case 18:
                mutableState = this.$expanded$delegate;
                boolean it19 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotToggled(mutableState, it19);
            case 19:
                mutableState = this.$expanded$delegate;
                boolean it20 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotActive(mutableState, it20);
            case 20:
                mutableState = this.$expanded$delegate;
                boolean it21 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$OutlinedSlotKt.setSlotHighlighted(mutableState, it21);
            case 21:
                mutableState = this.$expanded$delegate;
                boolean it22 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$SyncingIconKt.setSyncing(mutableState, it22);
            // Cases 22 to 25 expect a boxed Integer; a Boolean or String here fails the cast.
            case 22:
                mutableState = this.$expanded$delegate;
                int it23 = ((Integer) obj).intValue();
                return ComposableSingletons$ToggleableRowPreviewKt.setToggleableRowValue(mutableState, it23);
            case 23:
                mutableState = this.$expanded$delegate;
                int it24 = ((Integer) obj).intValue();
                return ComposableSingletons$ToggleableRowPreviewKt.setToggleableRowSelection(mutableState, it24);
            case 24:
                mutableState = this.$expanded$delegate;
                int it25 = ((Integer) obj).intValue();
                return ComposableSingletons$ToggleableRowPreviewKt.setToggleableRowIndex(mutableState, it25);
            case 25:
                mutableState = this.$expanded$delegate;
                int it26 = ((Integer) obj).intValue();
                return ComposableSingletons$ToggleableRowPreviewKt.setToggleableRowCount(mutableState, it26);
            // String casts accept null, so unlike the Boolean and Integer cases, a null argument
            // passes through here instead of failing.
            case 26:
                mutableState = this.$expanded$delegate;
                String it27 = (String) obj;
                return ComposableSingletons$DaldaroSearchFieldKt.setSearchQuery(mutableState, it27);
            // Mirrors case 26 but calls setSearchText, with the same captured state.
            case 27:
                mutableState = this.$expanded$delegate;
                String newValue2 = (String) obj;
                return ComposableSingletons$DaldaroSearchFieldKt.setSearchText(mutableState, newValue2);
            // Case 28 and the default both end in ComposableSingletons$DaldaroSwitchKt and differ
            // only in the setter called.
            case 28:
                mutableState = this.$expanded$delegate;
                boolean it28 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$DaldaroSwitchKt.setSwitchChecked(mutableState, it28);
            // Covers 29 and any out-of-range kind, so a mistyped kind calls
            // setSwitchPreviewChecked without any error.
            default:
                mutableState = this.$expanded$delegate;
                boolean it29 = ((Boolean) obj).booleanValue();
                return ComposableSingletons$DaldaroSwitchKt.setSwitchPreviewChecked(mutableState, it29);
        }
    }
}
