/*
 * Defers one of thirty parameterless calls, chosen by an integer case id, behind Kotlin's
 * no-argument function type; the call runs each time invoke is called, and nothing is cached. No
 * payload is stored, because none of the targets take arguments. The branches are ordered by
 * target class name. Case ids 0 to 6 all go to the same generated string-resource file, and the
 * rest reach library and app UI or data files.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;

import de.daldaro.core.mobile.data.textedits.TextEditData;
import de.daldaro.core.mobile.data.textedits.TextEditPostDto;
import de.daldaro.core.mobile.generated.resources.String6_commonMainKt;
import de.daldaro.core.mobile.ui.components.summary.SummaryCardKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.StringArrayResourcesKt;
import org.jetbrains.compose.resources.StringResourcesKt;

public final class ResourceGetterFunction implements Function0 {
    /**
     * The only state; it is final, so one instance always calls the same target.
     */
    public final int caseId;

    public ResourceGetterFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 select an explicit branch; any other value, such as 29, -1 or 100, runs the
        // default branch.
        switch (this.caseId) {
            case 0:
                return String6_commonMainKt.h();
            case 1:
                return String6_commonMainKt.c();
            case 2:
                return String6_commonMainKt.l();
            case 3:
                return String6_commonMainKt.e();
            case 4:
                return String6_commonMainKt.k();
            case 5:
                return String6_commonMainKt.g();
            case 6:
                return String6_commonMainKt.d();
            case 7:
                // Cases 7 to 9 target the Compose resources library's string-array and string
                // files.
                return StringArrayResourcesKt.a();
            case 8:
                return StringResourcesKt.b();
            case 9:
                return StringResourcesKt.a();
            case 10:
                // Cases 10, 18, 19, 22 and 23 call the app's own files; the other cases from 11 on
                // call library files.
                return SummaryCardKt.d();
            case 11:
                return SurfaceKt.h();
            case 12:
                return SurveyComponentKt.a();
            case 13:
                return SurveyComponentKt.m();
            case 14:
                return SurveyComponentKt.b();
            case 15:
                return SurveyCtaButtonComponentKt.c();
            case 16:
                return SurveyTopBarComponentKt.b();
            case 17:
                return SurveyTopBarComponentKt.a();
            case 18:
                return SyncModalContentKt.a();
            case 19:
                return SyncingIconKt.f();
            case 20:
                return TextContextMenuProviderKt.a();
            case 21:
                return TextContextMenuProviderKt.b();
            case 22:
                return TextEditData.a();
            case 23:
                return TextEditPostDto.a();
            case 24:
                return TextKt.k();
            case 25:
                // Cases 25 and 26 call two different functions of TextLinkScope.
                return TextLinkScope.f();
            case 26:
                return TextLinkScope.g();
            case 27:
                return TextSelectionColorsKt.a();
            case 28:
                return ThreePaneScaffoldKt.g();
            default:
                return TicketDetailDestinationKt.h();
        }
    }
}
