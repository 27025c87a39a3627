/*
 * One Function2 class stands in for 30 separate composable entry points, and the variant index
 * fixed at construction picks which one a call reaches. invoke unboxes its second argument to an
 * int and passes the stored changed value, the first argument and that int to the chosen static
 * function, returning its result unchanged. Cases 0 to 28 cast the first argument to Composer,
 * while the default branch casts it to Integer for AudioConfigUtil.b. The only state is the two
 * final ints, so an instance always reaches the same target with the same changed value.
 */
package unnamed;

import androidx.camera.video.internal.config.AudioConfigUtil;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerItemKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.voizeicons.AppleWholeSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.ArrowBackKt;
import de.daldaro.core.mobile.ui.voizeicons.ArrowDownwardKt;
import de.daldaro.core.mobile.ui.voizeicons.ArrowForwardKt;
import de.daldaro.core.mobile.ui.voizeicons.ArrowUpwardKt;
import de.daldaro.core.mobile.ui.voizeicons.AtSignKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleCountComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch2 implements Function2 {
    /**
     * Values 0 through 28 each select one explicit target; any other value, negatives included,
     * goes to the default branch.
     */
    public final int variant;
    /**
     * Forwarded as the first argument to every target; it stays fixed per instance, while the int
     * taken from p2 can differ on each call.
     */
    public final int changed;

    /**
     * Takes changed first and variant second, the reverse of the field order; swapping the two
     * arguments silently routes calls to a different target instead of failing.
     */
    public ComposableDispatch2(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        int changed = this.changed;
        // p2 must be a non-null Integer: null throws NullPointerException on unboxing and any
        // other type throws ClassCastException, before any branch runs.
        int intValue = ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                return AnswerItemKt.invokeAnswerItemPreviewSelected(changed, (Composer) p1, intValue);
            case 1:
                return AppConfigStatusScreenKt.updateAppConfigStatusScreenPreview(changed, (Composer) p1, intValue);
            case 2:
                return AppleWholeSolidKt.appleWholeSolidPreviewContent(changed, (Composer) p1, intValue);
            case 3:
                return AreaListItemKt.recomposeAreaListItemPreview(changed, (Composer) p1, intValue);
            case 4:
                return AreaSelectionModalContentKt.areaSelectionModalContentEmptyPreviewRecompose(changed, (Composer) p1, intValue);
            case 5:
                return AreaSelectionModalContentKt.areaSelectionModalContentPreviewRecompose(changed, (Composer) p1, intValue);
            case 6:
                return ArrowBackKt.invokeArrowBackPreview(changed, (Composer) p1, intValue);
            case 7:
                return ArrowDownwardKt.invokeArrowDownwardPreview(changed, (Composer) p1, intValue);
            case 8:
                return ArrowForwardKt.invokeArrowForwardPreview(changed, (Composer) p1, intValue);
            case 9:
                return ArrowUpwardKt.previewContent(changed, (Composer) p1, intValue);
            case 10:
                return ArticleCountComponentKt.b(changed, (Composer) p1, intValue);
            case 11:
                return ArticleCountComponentKt.a(changed, (Composer) p1, intValue);
            case 12:
                return ArticleResultRowComponentKt.c(changed, (Composer) p1, intValue);
            case 13:
                return ArticleRowComponentKt.e(changed, (Composer) p1, intValue);
            case 14:
                return ArticleRowComponentKt.b(changed, (Composer) p1, intValue);
            case 15:
                return AskedAboutRowKt.c(changed, (Composer) p1, intValue);
            case 16:
                // Cases 16, 17, 18 and 22 use the imported AssessmentFormCardKt from the
                // seniorcare package.
                return AssessmentFormCardKt.previewRecompose(changed, (Composer) p1, intValue);
            case 17:
                return AssessmentFormCardKt.collapsibleGroupsPreviewRecompose(changed, (Composer) p1, intValue);
            case 18:
                return AssessmentFormCardKt.creationBlockedPreviewRecompose(changed, (Composer) p1, intValue);
            case 19:
                // Written fully qualified because two classes named AssessmentFormCardKt are in
                // play; cases 19 to 21 go to the hospital package's class, not the imported one,
                // and replacing the prefix with the short name would change which code runs.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.recomposeCreationBlockedPreview(changed, (Composer) p1, intValue);
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.recomposeAssessmentFormCardPreview(changed, (Composer) p1, intValue);
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.recomposeRetryableErrorPreview(changed, (Composer) p1, intValue);
            case 22:
                return AssessmentFormCardKt.retryableErrorPreviewRecompose(changed, (Composer) p1, intValue);
            case 23:
                return AtSignKt.previewContent(changed, (Composer) p1, intValue);
            case 24:
                return AttachmentBlockKt.e(changed, (Composer) p1, intValue);
            case 25:
                return AttributeCollectorCardKt.a(changed, (Composer) p1, intValue);
            case 26:
                return AttributeCollectorCardKt.f(changed, (Composer) p1, intValue);
            case 27:
                return AttributeCollectorCardKt.b(changed, (Composer) p1, intValue);
            case 28:
                return AttributeCollectorCardKt.d(changed, (Composer) p1, intValue);
            // Unlike every other branch, p1 is cast to Integer here, so an unlisted variant such
            // as 29 called with a Composer throws ClassCastException.
            default:
                return AudioConfigUtil.b(changed, (Integer) p1, intValue);
        }
    }
}
