/*
 * Maps a fixed case index to one of thirty composable functions, so a single class can stand in
 * for many Function2 instances. invoke casts its first argument to Composer and its second to
 * Integer, then forwards both unchanged to the ComposableSingletons function chosen by the index.
 * Cases are grouped by holder: 0 to 5 PropertyRow, 6 to 10 QuestionCategory, 11 Recomposer, 12
 * RecordingBadge, 13 to 16 RecordingsContent, 17 and 18 RegularMobilityDefectFormContent, 19 to 22
 * ReportAIErrorButton, 23 to 25 ReportAIErrorModal, 26 and 27 ResidentAvatar, then ResidentBubble.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.ComposableSingletons$RecordingsContentKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ResidentAvatarKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$PropertyRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$QuestionCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$ResidentBubbleKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$RecordingBadgeKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonFunction implements Function2 {
    /**
     * Fixed at construction, so an instance always calls the same target on every invocation; 29,
     * any larger value and any negative value all reach the default ResidentBubbleKt.b branch.
     */
    public final int caseIndex;

    public ComposableSingletonFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Shared locals reused by most branches; cases 0, 11 and 26 declare their own copies
        // instead, with the same casts and the same effect.
        Composer composer;
        Integer num;
        switch (this.caseIndex) {
            // The index is the only link to a target, and case order does not follow the letter
            // suffixes (case 0 calls e, case 2 calls a), so inserting or reordering cases changes
            // which function every existing index reaches.
            case 0:
                Composer composer2 = (Composer) obj;
                // The Integer is passed on still boxed rather than unboxed, so a null second
                // argument is forwarded as is, while a value of another type throws
                // ClassCastException here.
                Integer num2 = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.e(composer2, num2);
            case 1:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.f(composer, num);
            case 2:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.a(composer, num);
            case 3:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.d(composer, num);
            case 4:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.b(composer, num);
            case 5:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$PropertyRowKt.c(composer, num);
            case 6:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.b(composer, num);
            case 7:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.d(composer, num);
            case 8:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.a(composer, num);
            case 9:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.e(composer, num);
            case 10:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$QuestionCategoryKt.c(composer, num);
            // Case 11 is the only branch whose target lives in androidx.compose.runtime; every
            // other target is in a de.daldaro package.
            case 11:
                Composer composer3 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                return ComposableSingletons$RecomposerKt.a(composer3, num3);
            case 12:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingBadgeKt.b(composer, num);
            // RecordingsContent cases run 13 to 16 in the order e, f, c, a, and the same
            // out-of-order pattern holds in the ReportAIErrorModal group, where 23 to 25 call b,
            // c, a.
            case 13:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.e(composer, num);
            case 14:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.f(composer, num);
            case 15:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.c(composer, num);
            case 16:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RecordingsContentKt.a(composer, num);
            case 17:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RegularMobilityDefectFormContentKt.d(composer, num);
            case 18:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$RegularMobilityDefectFormContentKt.c(composer, num);
            case 19:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.a(composer, num);
            case 20:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.c(composer, num);
            case 21:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.d(composer, num);
            case 22:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorButtonKt.e(composer, num);
            case 23:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.b(composer, num);
            case 24:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.c(composer, num);
            case 25:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ReportAIErrorModalKt.a(composer, num);
            case 26:
                Composer composer4 = (Composer) obj;
                Integer num4 = (Integer) obj2;
                return ComposableSingletons$ResidentAvatarKt.a(composer4, num4);
            case 27:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentAvatarKt.b(composer, num);
            case 28:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentBubbleKt.f(composer, num);
            // Default covers case 29 as well as every out-of-range index, so an invalid index
            // calls ResidentBubbleKt.b instead of throwing.
            default:
                composer = (Composer) obj;
                num = (Integer) obj2;
                return ComposableSingletons$ResidentBubbleKt.b(composer, num);
        }
    }
}
