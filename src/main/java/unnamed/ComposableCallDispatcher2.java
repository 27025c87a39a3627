/*
 * Re-invokes one of thirty composable functions with one captured int, plus the Composer and int
 * flags supplied at call time. The constructor stores the int argument and a kind index, and
 * invoke switches on that index to pick which function receives them. Every target takes the same
 * three arguments in the same order, and its return value is handed straight back to the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.DanPainFormCardContentKt;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;
import de.daldaro.sdk.hospital.ui.components.ConversationDurationBoxKt;

import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.jvm.functions.Function2;

/* Composable restart lambda: kind selects which composable is re-invoked with the captured int argument */
public final class ComposableCallDispatcher2 implements Function2 {
    /**
     * Values 0 to 28 each have their own case. Every other value, negative or above 28, falls to
     * the DateQuestionSlotKt.previewNoDateUpdate branch.
     */
    public final int kind;
    /**
     * Forwarded unchanged as the first parameter of every target. This class never reads or alters
     * it.
     */
    public final int argument;

    /**
     * The parameter order is the reverse of the field order: the first int is the forwarded
     * argument and the second is the kind. For example, new ComposableCallDispatcher2(5, 3) calls
     * ConversationEndedCardKt.a with 5.
     */
    public ComposableCallDispatcher2(int i, int i2) {
        this.kind = i2;
        this.argument = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a boxed Integer. A null throws NullPointerException on unboxing and any
        // other type throws ClassCastException, both before any target runs.
        int intValue = ((Integer) obj2).intValue();
        // Each case casts obj to Composer on its own line, so a non-Composer obj fails only after
        // kind has been read. The cast error therefore comes from the branch the kind selected.
        switch (this.kind) {
            case 0:
                return ConversationButtonBarKt.invokePreview(this.argument, (Composer) obj, intValue);
            case 1:
                return ConversationDurationBoxKt.updatePreview(this.argument, (Composer) obj, intValue);
            case 2:
                return ConversationEndedCardKt.e(this.argument, (Composer) obj, intValue);
            case 3:
                return ConversationEndedCardKt.a(this.argument, (Composer) obj, intValue);
            case 4:
                return ConversationEndedCardKt.d(this.argument, (Composer) obj, intValue);
            case 5:
                return ConversationEndedCardKt.b(this.argument, (Composer) obj, intValue);
            case 6:
                return ConversationErrorScreenKt.a(this.argument, (Composer) obj, intValue);
            case 7:
                return ConversationHistoryCardKt.a(this.argument, (Composer) obj, intValue);
            case 8:
                return ConversationItemKt.g(this.argument, (Composer) obj, intValue);
            case 9:
                return ConversationItemKt.a(this.argument, (Composer) obj, intValue);
            case 10:
                return ConversationItemKt.h(this.argument, (Composer) obj, intValue);
            case 11:
                return ConversationItemKt.i(this.argument, (Composer) obj, intValue);
            case 12:
                return ConversationItemKt.d(this.argument, (Composer) obj, intValue);
            case 13:
                return ConversationLoadingScreenKt.b(this.argument, (Composer) obj, intValue);
            case 14:
                return ConversationScreenKt.T(this.argument, (Composer) obj, intValue);
            case 15:
                return ConversationScreenKt.r0(this.argument, (Composer) obj, intValue);
            case 16:
                return CreateTicketCardKt.b(this.argument, (Composer) obj, intValue);
            case 17:
                return CreateTicketCardKt.c(this.argument, (Composer) obj, intValue);
            case 18:
                return CreateTicketContentScreenKt.d(this.argument, (Composer) obj, intValue);
            case 19:
                return CreateTicketContentScreenKt.b(this.argument, (Composer) obj, intValue);
            case 20:
                return CreateTicketContentScreenKt.e(this.argument, (Composer) obj, intValue);
            case 21:
                return CreateTicketContentScreenKt.g(this.argument, (Composer) obj, intValue);
            case 22:
                return DanPainFormCardContentKt.previewContent(this.argument, (Composer) obj, intValue);
            case 23:
                return DataStatisticsContentKt.previewDataStatisticsContent(this.argument, (Composer) obj, intValue);
            case 24:
                return DataSyncContentKt.invokeSuccessContentPreview(this.argument, (Composer) obj, intValue);
            case 25:
                return DataSyncContentKt.invokeTopBarContentPreview(this.argument, (Composer) obj, intValue);
            case 26:
                return DatePickerModalKt.datePickerModalPreviewUpdateScope(this.argument, (Composer) obj, intValue);
            case 27:
                return DatePickerQuestionKt.c(this.argument, (Composer) obj, intValue);
            case 28:
                return DateQuestionSlotKt.previewUpdate(this.argument, (Composer) obj, intValue);
            // This branch owns 29 and every other unlisted number. A new target needs its own case
            // number above 28, or it would take calls that currently land here.
            default:
                return DateQuestionSlotKt.previewNoDateUpdate(this.argument, (Composer) obj, intValue);
        }
    }
}
