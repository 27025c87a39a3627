/*
 * Packs a composable call into a Function2 so it can be run later and run again. The constructor
 * stores an int argument and a selector, and invoke(composer, int) routes to one of thirty static
 * functions across picker, form card, icon and survey question files. Each branch passes the
 * stored argument first, then the Composer cast from p1 and the unboxed Integer from p2. Instances
 * hold no other state, so the same object can be invoked repeatedly with fresh composers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.qrcode.DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueFieldKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DeviceSpeechModalHeaderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.DefectCardPlaceholderKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesContentKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.mobile.ui.voizeicons.DocumentKt;
import de.daldaro.core.mobile.ui.voizeicons.DocumentNoneKt;
import de.daldaro.core.mobile.ui.voizeicons.DocumentUnsupportedKt;
import de.daldaro.core.mobile.ui.voizeicons.DokuSettingsKt;
import de.daldaro.core.mobile.ui.voizeicons.DoorFrontKt;
import de.daldaro.core.mobile.ui.voizeicons.DropletKt;
import de.daldaro.core.mobile.ui.voizeicons.EditAddKt;
import de.daldaro.core.mobile.ui.voizeicons.EditKt;
import de.daldaro.core.mobile.ui.voizeicons.EmergencyHomeKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiRatingKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher60 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 map to named cases, and every other value,
     * including negatives, reaches EmojiRatingKt.a.
     */
    public final int selector;
    /**
     * Forwarded unchanged as the first argument of whichever function is selected.
     */
    public final int argument;

    /**
     * Parameter order is the reverse of the fields: the first int becomes argument and the second
     * becomes selector. For example, new ComposableDispatcher60(5, 9) calls DigitNumberPickerKt.a
     * with 5.
     */
    public ComposableDispatcher60(int i, int i2) {
        this.selector = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer. A wrong type throws ClassCastException,
        // and a null p2 throws NullPointerException when unboxed, before any target runs.
        switch (this.selector) {
            case 0:
                return DateTimePickerKt.g(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DateTimePickerKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return DateTimePickerKt.c(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return DateTimePillKt.i(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return DayDividerKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return DefectCardPlaceholderKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return DeniedCameraPermissionContentKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return DevicePropertiesContentKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return DeviceSpeechModalHeaderKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return DigitNumberPickerKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return DocumentKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return DocumentNoneKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return DocumentUnsupportedKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return DokuSettingsKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return DoorFrontKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return DosagePlanModalKt.c(this.argument, (Composer) p1, ((Integer) p2).intValue());
            // Two classes share the name DosagePlanModalKt. Case 15 uses the imported hospital
            // one, and case 16 names the senior-care one by its full package so both can be
            // reached.
            case 16:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosagePlanModalKt.c(this.argument, (Composer) p1, ((Integer) p2).intValue());
            // Cases 17 to 19 reach three different functions of the same DropDownQuestionKt file,
            // in the order c, b, d.
            case 17:
                return DropDownQuestionKt.c(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return DropDownQuestionKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return DropDownQuestionKt.d(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                return DropletKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return EditAddKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return EditKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return EditableFormValueFieldKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            // Cases 24 and 25 likewise pick two functions of ElevatorDefectFormCardKt, and case 28
            // plus the default pick two of EmojiRatingKt.
            case 24:
                return ElevatorDefectFormCardKt.f(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return ElevatorDefectFormCardKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return ElevatorNoticeFormCardKt.d(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return EmergencyHomeKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return EmojiRatingKt.b(this.argument, (Composer) p1, ((Integer) p2).intValue());
            default:
                return EmojiRatingKt.a(this.argument, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
