/*
 * Holds one int and a variant number so that a single Function2 type can stand in for thirty
 * composable calls that each take an int, the Composer and a second int. Compose calls invoke with
 * the Composer and an Integer. invoke unboxes the Integer and passes the stored int, the composer
 * and that value to the function the variant selects, then returns that function's result. Both
 * fields are final, so an instance always renders through the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.HandsfreeModalHeaderKt;
import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt;
import de.daldaro.core.mobile.ui.HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalAppUpdateSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalButtonKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalDividerKt;
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOffOutlineKt;
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOutlineKt;
import de.daldaro.core.mobile.ui.voizeicons.HandFingerKt;
import de.daldaro.core.mobile.ui.voizeicons.HashtagKt;
import de.daldaro.core.mobile.ui.voizeicons.HelpChatKt;
import de.daldaro.core.mobile.ui.voizeicons.HelpCircleKt;
import de.daldaro.core.mobile.ui.voizeicons.HelpFillKt;
import de.daldaro.core.mobile.ui.voizeicons.HelpOutlineKt;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterErrorScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;

import kotlin.jvm.functions.Function2;

public final class HelpComposableDispatcher implements Function2 {
    /**
     * Values 0 to 28 have their own case. Any other value, negative or above 28, reaches
     * HelpOutlineKt.a.
     */
    public final int variant;
    public final int value;

    /**
     * The parameters are swapped relative to the field order: the first is the stored value and
     * the second is the variant. For example, new HelpComposableDispatcher(3, 19) stores value 3
     * and runs case 19.
     */
    public HelpComposableDispatcher(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed before the switch, so a null or non-Integer second argument
        // throws whatever the variant is.
        int intValue = ((Integer) obj2).intValue();
        int i = this.value;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            // Cases 0 to 2 call three different members of GroupedMediaKt. HandsfreeButtonKt,
            // HeaderMenuItemRowKt, HelpCenterErrorScreenKt, HelpModalButtonKt and
            // HelpModalChatAndPhoneSectionKt also appear more than once, so only the case number
            // identifies the target.
            case 0:
                return GroupedMediaKt.n(i, composer, intValue);
            case 1:
                return GroupedMediaKt.a(i, composer, intValue);
            case 2:
                return GroupedMediaKt.e(i, composer, intValue);
            case 3:
                return HandBackLeftOffOutlineKt.a(i, composer, intValue);
            case 4:
                return HandBackLeftOutlineKt.a(i, composer, intValue);
            case 5:
                return HandFingerKt.a(i, composer, intValue);
            case 6:
                return HandsfreeButtonKt.g(i, composer, intValue);
            case 7:
                return HandsfreeButtonKt.h(i, composer, intValue);
            case 8:
                return HandsfreeModalHeaderKt.b(i, composer, intValue);
            case 9:
                return HandsfreeRecordingsListKt.f(i, composer, intValue);
            case 10:
                return HandsfreeRecordngsListOverlayKt.e(i, composer, intValue);
            case 11:
                return HashtagKt.a(i, composer, intValue);
            case 12:
                return HeaderMenuItemRowKt.b(i, composer, intValue);
            case 13:
                return HeaderMenuItemRowKt.e(i, composer, intValue);
            case 14:
                return HelpCenterEmptyScreenKt.b(i, composer, intValue);
            case 15:
                return HelpCenterErrorScreenKt.a(i, composer, intValue);
            case 16:
                return HelpCenterErrorScreenKt.c(i, composer, intValue);
            case 17:
                return HelpCenterLoadingScreenKt.b(i, composer, intValue);
            case 18:
                return HelpCenterTopBarKt.a(i, composer, intValue);
            case 19:
                return HelpChatKt.a(i, composer, intValue);
            case 20:
                return HelpCircleKt.a(i, composer, intValue);
            case 21:
                return HelpFillKt.a(i, composer, intValue);
            case 22:
                return HelpModalAppUpdateSectionKt.c(i, composer, intValue);
            case 23:
                return HelpModalButtonKt.a(i, composer, intValue);
            case 24:
                return HelpModalButtonKt.e(i, composer, intValue);
            case 25:
                return HelpModalButtonKt.b(i, composer, intValue);
            case 26:
                return HelpModalChatAndPhoneSectionKt.h(i, composer, intValue);
            case 27:
                return HelpModalChatAndPhoneSectionKt.e(i, composer, intValue);
            case 28:
                return HelpModalDividerKt.b(i, composer, intValue);
            // Covers variant 29 and every value outside 0 to 28.
            default:
                return HelpOutlineKt.a(i, composer, intValue);
        }
    }
}
