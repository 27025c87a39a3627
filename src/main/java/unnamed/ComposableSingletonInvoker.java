/*
 * Acts as one shared Compose lambda type for many ComposableSingletons holders. invoke casts its
 * two arguments to a Composer and an Integer and, by the variant fixed at construction, forwards
 * them to one holder method, returning that method's result unchanged. The variant numbers are
 * grouped by holder: speech UI result buttons, error boxes, loading indicator, suggestion and
 * swipe cards, sync modal, banner and icon, system checker, vehicle defect form, and the Material
 * 3 tab row. A variant number is the only link to its target, so renumbering a case silently
 * redirects existing instances.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$TabRowKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.speech.ComposableSingletons$SwipeCardKt;
import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$SyncingIconKt;
import de.daldaro.core.mobile.ui.loadingindicator.ComposableSingletons$SpinningLoadingIndicatorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.ui.syncmodal.components.ComposableSingletons$SyncStatusBannerKt;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$SyncModalContentKt;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$SyncModalLoadingKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.ComposableSingletons$SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.systemchecker.views.ComposableSingletons$SystemCheckScreenHeaderKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonInvoker implements Function2 {
    /**
     * Values 0 to 28 have their own case; any other value falls through to the tab row default.
     */
    public final int variant;

    public ComposableSingletonInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the composer or the Integer argument has another
        // type; the Integer is passed on boxed.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            // Variants 0 to 4 all target the speech UI result buttons holder; the method order
            // here is not alphabetical (variant 2 calls i, variant 3 calls h).
            case 0:
                return ComposableSingletons$SpeechUiResultButtonsKt.d(composer, integer);
            case 1:
                return ComposableSingletons$SpeechUiResultButtonsKt.e(composer, integer);
            case 2:
                return ComposableSingletons$SpeechUiResultButtonsKt.i(composer, integer);
            case 3:
                return ComposableSingletons$SpeechUiResultButtonsKt.h(composer, integer);
            case 4:
                return ComposableSingletons$SpeechUiResultButtonsKt.k(composer, integer);
            // Variants 5 to 7 go to the two speech UI error holders, one for the submit-or-cancel
            // modal and one for the unknown-error box.
            case 5:
                return ComposableSingletons$SpeechUiSubmitOrCancelFailedModalKt.a(composer, integer);
            case 6:
                return ComposableSingletons$SpeechUiUnknownErrorBoxKt.a(composer, integer);
            case 7:
                return ComposableSingletons$SpeechUiUnknownErrorBoxKt.b(composer, integer);
            // Variants 8 to 11 cover the loading indicator, suggestion buttons and swipe card;
            // variant 11 calls d, not b.
            case 8:
                return ComposableSingletons$SpinningLoadingIndicatorKt.a(composer, integer);
            case 9:
                return ComposableSingletons$SuggestionButtonsKt.a(composer, integer);
            case 10:
                return ComposableSingletons$SwipeCardKt.a(composer, integer);
            case 11:
                return ComposableSingletons$SwipeCardKt.d(composer, integer);
            // Variants 12 to 20 cover the sync UI: modal content, modal loading (b before a),
            // status banner, and syncing icon (e, c, d).
            case 12:
                return ComposableSingletons$SyncModalContentKt.a(composer, integer);
            case 13:
                return ComposableSingletons$SyncModalContentKt.b(composer, integer);
            case 14:
                return ComposableSingletons$SyncModalLoadingKt.b(composer, integer);
            case 15:
                return ComposableSingletons$SyncModalLoadingKt.a(composer, integer);
            case 16:
                return ComposableSingletons$SyncStatusBannerKt.b(composer, integer);
            case 17:
                return ComposableSingletons$SyncStatusBannerKt.c(composer, integer);
            case 18:
                return ComposableSingletons$SyncingIconKt.e(composer, integer);
            case 19:
                return ComposableSingletons$SyncingIconKt.c(composer, integer);
            case 20:
                return ComposableSingletons$SyncingIconKt.d(composer, integer);
            // Variants 21 to 24 cover the system checker header and screen and the vehicle defect
            // form content.
            case 21:
                return ComposableSingletons$SystemCheckScreenHeaderKt.a(composer, integer);
            case 22:
                return ComposableSingletons$SystemCheckerContentScreenKt.d(composer, integer);
            case 23:
                return ComposableSingletons$TMPVehicleDefectFormContentKt.d(composer, integer);
            case 24:
                return ComposableSingletons$TMPVehicleDefectFormContentKt.b(composer, integer);
            // Variants 25 to 28 and the default all come from the Material 3 tab row holder, so
            // variant 29 or -1 also reaches method f.
            case 25:
                return ComposableSingletons$TabRowKt.g(composer, integer);
            case 26:
                return ComposableSingletons$TabRowKt.a(composer, integer);
            case 27:
                return ComposableSingletons$TabRowKt.e(composer, integer);
            case 28:
                return ComposableSingletons$TabRowKt.h(composer, integer);
            default:
                return ComposableSingletons$TabRowKt.f(composer, integer);
        }
    }
}
