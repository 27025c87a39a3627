/*
 * Gathers many unrelated two-argument callbacks behind one Function2 type. The kind given at
 * construction picks which static helper receives the two arguments, and no other state is kept.
 * The cases fall into groups: saver functions taking a SaverScope and a state object, ktor URL and
 * HTTP helpers, a coroutine context step, and Compose content lambdas taking a Composer and a
 * changed-flags Integer. Argument types differ per case, so each kind must be paired with matching
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.ComposableSingletons$AddFormButtonKt;
import de.daldaro.core.mobile.ui.components.achievements.ComposableSingletons$AchievementPopupKt;
import de.daldaro.core.mobile.ui.navigation.BottomSheetDestinationKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.ComposableSingletons$AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt;
import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsContentScreenKt;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Dispatches stateless two-argument lambdas by kind.
public final class CompanionDispatcher implements Function2 {

    /**
     * Any value outside 0 to 27, negatives included, falls through to the
     * AdminSettingsContentScreen helper a, so an out-of-range kind reaches that helper rather than
     * failing.
     */
    public final int kind;

    public CompanionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Cases 0 to 2, 4, 8 and 9 take the SaverScope and value pair that a Compose Saver's
            // save function receives.
            case 0: {
                return ((AnchoredDraggableState.Companion) null).a((SaverScope) p1, (AnchoredDraggableState) p2);
            }
            case 1: {
                return ((AnchoredDraggableState.Companion) null).b((SaverScope) p1, (AnchoredDraggableState) p2);
            }
            case 2: {
                return ((AnchoredDraggableState.Companion) null).d((SaverScope) p1, (AnchoredDraggableState) p2);
            }
            case 3: {
                // The argument order is swapped on the way out: the CharSequence arrives first but
                // is passed second, after the Integer.
                CharSequence sequence = (CharSequence) p1;
                return ((AsciiCharTree.Companion) null).b((Integer) p2, sequence);
            }
            case 4: {
                return BottomAppBarState.Companion.a((SaverScope) p1, (BottomAppBarState) p2);
            }
            case 5: {
                // Here, in cases 12 to 27 and in the default, the Composer and Integer pair
                // matches the signature Compose uses for content lambdas.
                return BottomSheetDestinationKt.d((Composer) p1, (Integer) p2);
            }
            case 6: {
                // Cases 6 and 7 both take two URLBuilder instances, so only the kind decides
                // whether BuildersKt.b or BuildersKt.q runs.
                return BuildersKt.b((URLBuilder) p1, (URLBuilder) p2);
            }
            case 7: {
                return BuildersKt.q((URLBuilder) p1, (URLBuilder) p2);
            }
            case 8: {
                return CarouselPagerState.h((SaverScope) p1, (CarouselPagerState) p2);
            }
            case 9: {
                return CarouselState.c((SaverScope) p1, (CarouselState) p2);
            }
            case 10: {
                return CharsKt.a((HttpMethod) p1, (Integer) p2);
            }
            case 11: {
                // The first argument is cast to String, so any other type fails here with a
                // ClassCastException.
                return CombinedContext.b((String) p1, (CoroutineContext.Element) p2);
            }
            case 12: {
                return ComposableSingletons$AchievementPopupKt.b((Composer) p1, (Integer) p2);
            }
            case 13: {
                return ComposableSingletons$AchievementPopupKt.a((Composer) p1, (Integer) p2);
            }
            case 14: {
                return ComposableSingletons$ActionSpeechFormCardKt.d((Composer) p1, (Integer) p2);
            }
            case 15: {
                // Two classes named ComposableSingletons$ActionSpeechFormCardKt are in use. The
                // imported one serves cases 14 and 16, and the fully qualified hospital one serves
                // cases 15 and 17, so editing the import can change which of them runs.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.b((Composer) p1, (Integer) p2);
            }
            case 16: {
                return ComposableSingletons$ActionSpeechFormCardKt.a((Composer) p1, (Integer) p2);
            }
            case 17: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.a((Composer) p1, (Integer) p2);
            }
            case 18: {
                return ComposableSingletons$AddAssessmentModalKt.b((Composer) p1, (Integer) p2);
            }
            case 19: {
                return ComposableSingletons$AddAssessmentModalKt.e((Composer) p1, (Integer) p2);
            }
            case 20: {
                return ComposableSingletons$AddAssessmentModalKt.j((Composer) p1, (Integer) p2);
            }
            case 21: {
                return ComposableSingletons$AddAssessmentModalKt.c((Composer) p1, (Integer) p2);
            }
            case 22: {
                return ComposableSingletons$AddAssessmentModalKt.i((Composer) p1, (Integer) p2);
            }
            case 23: {
                return ComposableSingletons$AddAssessmentModalKt.a((Composer) p1, (Integer) p2);
            }
            case 24: {
                return ComposableSingletons$AddFormButtonKt.c((Composer) p1, (Integer) p2);
            }
            case 25: {
                return ComposableSingletons$AddFormButtonKt.a((Composer) p1, (Integer) p2);
            }
            case 26: {
                return ComposableSingletons$AdminSettingsContentScreenKt.b((Composer) p1, (Integer) p2);
            }
            case 27: {
                return ComposableSingletons$AdminSettingsContentScreenKt.c((Composer) p1, (Integer) p2);
            }
            default: {
                return ComposableSingletons$AdminSettingsContentScreenKt.a((Composer) p1, (Integer) p2);
            }
        }
    }
}
