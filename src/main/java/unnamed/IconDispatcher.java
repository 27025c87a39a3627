/*
 * Wraps a fixed selector and a fixed changed value in a Function2, so one class can stand for
 * thirty static targets. Most targets come from the voizeicons package, the rest from
 * ChoicePillKt, CircularAvatarComponentKt, ClickableRowPreviewKt and ClickableSettingsRowKt.
 * invoke casts its arguments to a Composer and an Integer, calls the target picked by lambdaId
 * with (changed, composer, int) and returns its result. Both fields are final, so each instance
 * calls one target with one changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.rows.ClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineXKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxSelectedKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckCircleFillKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckCircleSmallKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckKt;
import de.daldaro.core.mobile.ui.voizeicons.ChevronDownKt;
import de.daldaro.core.mobile.ui.voizeicons.ChevronDownLargeKt;
import de.daldaro.core.mobile.ui.voizeicons.ChevronLeftKt;
import de.daldaro.core.mobile.ui.voizeicons.ChevronRightKt;
import de.daldaro.core.mobile.ui.voizeicons.ChevronUpKt;
import de.daldaro.core.mobile.ui.voizeicons.ClipboardCheckFillKt;
import de.daldaro.core.mobile.ui.voizeicons.ClipboardCheckMultipleKt;
import de.daldaro.core.mobile.ui.voizeicons.ClipboardFillKt;
import de.daldaro.core.mobile.ui.voizeicons.ClipboardKt;
import de.daldaro.core.mobile.ui.voizeicons.ClockDotsKt;
import de.daldaro.core.mobile.ui.voizeicons.ClockFastKt;
import de.daldaro.core.mobile.ui.voizeicons.ClockKt;
import de.daldaro.core.mobile.ui.voizeicons.CloseCircleFillKt;

import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function2;

public final class IconDispatcher implements Function2 {
    /**
     * Chooses the target on each invoke and is fixed after construction.
     */
    public final int lambdaId;
    /**
     * Handed to every target as its first argument, while the trailing int comes from each invoke
     * call.
     */
    public final int changed;

    /**
     * Takes (changed, lambdaId), the reverse of field order: new IconDispatcher(0, 5) stores
     * lambdaId 5 and calls ChevronDownKt.a. Swapped ints silently pick another target.
     */
    public IconDispatcher(int i, int i2) {
        this.lambdaId = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, and a null
        // second argument throws NullPointerException when it is unboxed below.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = this.changed;
        switch (this.lambdaId) {
            case 0:
                return CheckBoxOutlineXKt.a(i, composer, intValue);
            case 1:
                return CheckBoxSelectedKt.a(i, composer, intValue);
            case 2:
                return CheckCircleFillKt.a(i, composer, intValue);
            case 3:
                return CheckCircleSmallKt.a(i, composer, intValue);
            case 4:
                return CheckKt.a(i, composer, intValue);
            case 5:
                return ChevronDownKt.a(i, composer, intValue);
            case 6:
                return ChevronDownLargeKt.a(i, composer, intValue);
            case 7:
                return ChevronLeftKt.a(i, composer, intValue);
            case 8:
                return ChevronRightKt.a(i, composer, intValue);
            case 9:
                return ChevronUpKt.a(i, composer, intValue);
            case 10:
                // Cases 10 to 14 call five different ChoicePillKt functions, cases 15 and 16 two
                // CircularAvatarComponentKt functions, and cases 18 to 21 four
                // ClickableSettingsRowKt functions. Only the case number tells them apart, so
                // renumbering changes what existing ids run.
                return ChoicePillKt.h(i, composer, intValue);
            case 11:
                return ChoicePillKt.a(i, composer, intValue);
            case 12:
                return ChoicePillKt.c(i, composer, intValue);
            case 13:
                return ChoicePillKt.d(i, composer, intValue);
            case 14:
                return ChoicePillKt.e(i, composer, intValue);
            case 15:
                return CircularAvatarComponentKt.a(i, composer, intValue);
            case 16:
                return CircularAvatarComponentKt.b(i, composer, intValue);
            case 17:
                return ClickableRowPreviewKt.a(i, composer, intValue);
            case 18:
                return ClickableSettingsRowKt.h(i, composer, intValue);
            case 19:
                return ClickableSettingsRowKt.m(i, composer, intValue);
            case 20:
                return ClickableSettingsRowKt.g(i, composer, intValue);
            case 21:
                return ClickableSettingsRowKt.d(i, composer, intValue);
            case 22:
                return ClipboardCheckFillKt.a(i, composer, intValue);
            case 23:
                return ClipboardCheckMultipleKt.a(i, composer, intValue);
            case 24:
                return ClipboardFillKt.a(i, composer, intValue);
            case 25:
                return ClipboardKt.a(i, composer, intValue);
            case 26:
                return ClockDotsKt.a(i, composer, intValue);
            case 27:
                return ClockFastKt.a(i, composer, intValue);
            case 28:
                return ClockKt.a(i, composer, intValue);
            // Ids above 28 or below 0 do not throw; they all run CloseCircleFillKt.a.
            default:
                return CloseCircleFillKt.a(i, composer, intValue);
        }
    }
}
