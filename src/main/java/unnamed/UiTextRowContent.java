/*
 * Holds a UiText so that one class can serve as five different three-argument composable content
 * lambdas. invoke casts the first argument to a layout scope, the second to a Composer and the
 * third to an Integer, then passes them with the text to the function picked by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function3;

public final class UiTextRowContent implements Function3 {
    // Selects which composable content is rendered for the text.
    public final int kind;
    public final UiText text;

    public UiTextRowContent(UiText text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 2 expect a RowScope, while kind 3 and the default expect a BoxScope. The kind
        // must match the scope the caller supplies, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AreaSelectionModalContentKt.d(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AreaSelectionModalContentKt.l(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CareAssessmentButtonKt.a(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ClickableSettingsRowKt.a(this.text, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any kind from 4 up, or below 0, takes this branch.
                return SpeechUiSubmitOrCancelFailedModalKt.c(this.text, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
