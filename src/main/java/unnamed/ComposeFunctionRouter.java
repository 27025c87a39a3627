/*
 * One Function2 class serves thirty Compose callbacks. Each instance stores a type index and an
 * int, and on invocation passes that int, the Composer and the incoming int to the static function
 * the index selects. The targets include generic form-card slots, hospital form previews,
 * group-offering cards and Intercom conversation rows. Dispatch is by integer, so the mapping from
 * index to function exists only in the switch below, and every place that creates an instance must
 * use the same numbering.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.qrcode.GrantedCameraPermissionContentKt;
import de.daldaro.core.mobile.ui.components.pills.careoverview.GetCareOverviewVisualsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormOverviewPreviewKt;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormPreviewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedFilesKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeFunctionRouter implements Function2 {
    /**
     * Indexes 0 to 28 each select a specific function. Every other value, negative or above 28,
     * reaches the default branch.
     */
    public final int type;
    /**
     * Passed unchanged as the first argument of every target. It is fixed at construction, unlike
     * the int given to invoke.
     */
    public final int changed;

    /**
     * The parameter order is (changed, type), the reverse of the field order. So new
     * ComposeFunctionRouter(1, 5) routes to GenericFormCardSectionKt.f with 1 as its first
     * argument.
     */
    public ComposeFunctionRouter(int changed, int type) {
        this.type = type;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts happen before the switch, so a wrong argument type fails the same way
        // whichever target is selected. A null obj2 throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Several classes are reached by more than one index, each calling a different function:
        // 11 and 12, 17 and 18, 21 to 23, and 24 to 28 plus the default. Existing indexes must
        // keep their numbers, because instances are created with them.
        switch (this.type) {
            case 0:
                return GenericFormCardDateTimeSlotKt.i(this.changed, composer, i);
            case 1:
                return GenericFormCardDictionarySlotKt.b(this.changed, composer, i);
            case 2:
                return GenericFormCardKt.p(this.changed, composer, i);
            case 3:
                return GenericFormCardMultiDictionarySlotKt.e(this.changed, composer, i);
            case 4:
                return GenericFormCardNumberSlotKt.h(this.changed, composer, i);
            case 5:
                return GenericFormCardSectionKt.f(this.changed, composer, i);
            case 6:
                return GenericFormCardSlotRowKt.j(this.changed, composer, i);
            case 7:
                return GenericFormCardSlotValueButtonKt.e(this.changed, composer, i);
            case 8:
                return GenericFormCardTextSlotKt.v(this.changed, composer, i);
            case 9:
                return GenericFormCardTimeSlotKt.i(this.changed, composer, i);
            case 10:
                return GenericHospitalFormOverviewPreviewKt.f(this.changed, composer, i);
            case 11:
                return GenericHospitalFormPreviewKt.a(this.changed, composer, i);
            case 12:
                return GenericHospitalFormPreviewKt.c(this.changed, composer, i);
            case 13:
                return GetCareOverviewVisualsKt.a(this.changed, composer, i);
            case 14:
                return GifGridKt.d(this.changed, composer, i);
            case 15:
                return GrammarCorrectionButtonKt.o(this.changed, composer, i);
            case 16:
                return GrantedCameraPermissionContentKt.a(this.changed, composer, i);
            case 17:
                return GroupOfferingFormCardKt.e(this.changed, composer, i);
            case 18:
                return GroupOfferingFormCardKt.l(this.changed, composer, i);
            case 19:
                return GroupOfferingOfferingKt.d(this.changed, composer, i);
            case 20:
                return GroupOfferingParticipantKt.h(this.changed, composer, i);
            case 21:
                return GroupedFilesKt.c(this.changed, composer, i);
            case 22:
                return GroupedFilesKt.f(this.changed, composer, i);
            case 23:
                return GroupedFilesKt.d(this.changed, composer, i);
            case 24:
                return GroupedMediaKt.b(this.changed, composer, i);
            case 25:
                return GroupedMediaKt.m(this.changed, composer, i);
            case 26:
                return GroupedMediaKt.l(this.changed, composer, i);
            case 27:
                return GroupedMediaKt.j(this.changed, composer, i);
            case 28:
                return GroupedMediaKt.d(this.changed, composer, i);
            // Any index outside 0 to 28 lands here without error, so a number that matches no case
            // still calls GroupedMediaKt.i.
            default:
                return GroupedMediaKt.i(this.changed, composer, i);
        }
    }
}
