/*
 * Adapts one of thirty composable targets to the Function2 shape that the Compose runtime calls
 * with a Composer and an Integer. The kind fixed at construction picks the target that invoke
 * forwards to. The flags value fixed at construction is passed on unchanged as the first argument
 * on every call. Instances hold no mutable state, so one instance can be invoked repeatedly, each
 * time with whatever Composer and Integer the caller supplies.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoteFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModalKt;
import de.daldaro.core.mobile.ui.components.settings.NoValueRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NewPlannedMeasureFormCardKt;
import de.daldaro.core.mobile.ui.utils.NotificationBadgeKt;
import de.daldaro.core.mobile.ui.voizeicons.MoreVertKt;
import de.daldaro.core.mobile.ui.voizeicons.MuteKt;
import de.daldaro.core.mobile.ui.voizeicons.NavigationKt;
import de.daldaro.core.mobile.ui.voizeicons.NoWifiKt;
import de.daldaro.core.mobile.ui.voizeicons.NoteListKt;
import de.daldaro.core.mobile.ui.voizeicons.NoteStickySolidKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NoteCardRowKt;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke casts its own arguments: anything but a Composer and an
 * Integer fails with ClassCastException, and a null second argument fails on unboxing.
 */
public final class ComposableDispatcher9 implements Function2 {
    /**
     * Values 0 through 28 each map to one case; every other value, negative ones included, falls
     * to the default branch.
     */
    public final int kind;
    public final int flags;

    /**
     * Takes flags before kind, so new ComposableDispatcher9(0, 7) forwards flags 0 to MuteKt.a.
     */
    public ComposableDispatcher9(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are cast and unboxed before the switch, so a wrong argument type fails
        // whichever kind is set.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int flags = this.flags;
        // Each branch returns the target's result directly, so the caller gets back whatever that
        // target returns.
        switch (kind) {
            case 0:
                return MoreVertKt.a(flags, composer, intValue);
            case 1:
                return MultiSelectPickerModalKt.f(flags, composer, intValue);
            case 2:
                return MultiSelectPickerModalKt.b(flags, composer, intValue);
            case 3:
                return MultiSelectQuestionSlotKt.e(flags, composer, intValue);
            case 4:
                return MultiSelectQuestionSlotKt.a(flags, composer, intValue);
            case 5:
                return MultipleChoiceQuestionKt.e(flags, composer, intValue);
            case 6:
                return MultipleChoiceQuestionKt.c(flags, composer, intValue);
            case 7:
                return MuteKt.a(flags, composer, intValue);
            case 8:
                return NameRecordingsCollectionKt.m(flags, composer, intValue);
            case 9:
                return NavigationKt.a(flags, composer, intValue);
            case 10:
                return NewConversationCardKt.d(flags, composer, intValue);
            case 11:
                return NewConversationCardKt.f(flags, composer, intValue);
            case 12:
                return NewConversationCardKt.e(flags, composer, intValue);
            case 13:
                return NewConversationCardKt.a(flags, composer, intValue);
            case 14:
                return NewMessagesRowKt.b(flags, composer, intValue);
            case 15:
                return NewPlannedMeasureFormCardKt.n(flags, composer, intValue);
            case 16:
                return NoValueRowKt.c(flags, composer, intValue);
            case 17:
                return NoWifiKt.a(flags, composer, intValue);
            case 18:
                return NoteCardRowKt.b(flags, composer, intValue);
            case 19:
                return NoteFormCardKt.c(flags, composer, intValue);
            case 20:
                // Cases 19 to 21 call three different NoteFormCardKt classes; this one and the
                // next are fully qualified because the import covers only the class used in case
                // 19.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.l(flags, composer, intValue);
            case 21:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.k(flags, composer, intValue);
            case 22:
                return NoteListKt.a(flags, composer, intValue);
            case 23:
                return NoteStickySolidKt.a(flags, composer, intValue);
            case 24:
                return NoticeFormCardKt.i(flags, composer, intValue);
            case 25:
                return NotificationBadgeKt.a(flags, composer, intValue);
            case 26:
                return NumberPickerKt.b(flags, composer, intValue);
            case 27:
                return NumberPickerModalKt.e(flags, composer, intValue);
            case 28:
                return NumberQuestionSlotKt.a(flags, composer, intValue);
            // Reached for kind 29 and for any value outside 0 to 28, so an out-of-range kind still
            // calls a target instead of throwing.
            default:
                return NumberQuestionSlotKt.f(flags, composer, intValue);
        }
    }
}
