/*
 * Routes thirty entries, each a static helper on a ComposableSingletons class, through one
 * Function3 class keyed only by kind. invoke casts its first argument to the type that helper
 * expects, casts the other two to Composer and Integer, and returns the helper's result. No other
 * state is captured, so two instances with the same kind behave identically and can be shared
 * freely.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import de.daldaro.core.mobile.auth.userselector.ComposableSingletons$UserSelectorContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$TireFormFieldsKt;
import de.daldaro.core.mobile.speech.ComposableSingletons$SwipeCardKt;
import de.daldaro.core.mobile.speech.editor.ComposableSingletons$SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$DaldaroButtonKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$SyncingIconKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ComposableSingletons$WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$SpeechUiResidentSelectorKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$SyncModalLoadingKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.ComposableSingletons$SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.ComposableSingletons$SystemCheckerLoadingScreenKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHelpRowKt;
import de.daldaro.sdk.hospital.ui.components.ComposableSingletons$UIModeSwitcherKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ComposableSingletons$TimePickerModalKt;
import de.daldaro.sdk.userprofile.ui.ComposableSingletons$UserProfileLoadingContentKt;

import kotlin.jvm.functions.Function3;

/**
 * Unlike ComposableArgsDispatcher, nothing but kind is stored here, so every input the helper
 * needs arrives through invoke.
 */
public final class ComposableSingletonDispatcher implements Function3 {

    /**
     * Values 0 through 28 each pick one helper. Value 29 and every other value, including
     * negatives, fall through to the WoundCreationFormCardKt default.
     */
    public final int kind;

    public ComposableSingletonDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SpeechTextEditorKt.d((BoxScope) arg, (Composer) composer, (Integer) changedFlags);
            case 1:
                // Kinds 1, 7, 11 and 22 all take a ShimmerContainerScope, each calling a helper on
                // a different class.
                return ComposableSingletons$SpeechUiResidentSelectorKt.a((ShimmerContainerScope) arg, (Composer) composer, (Integer) changedFlags);
            case 2:
                // Kinds 2 and 3 both take an InteractionSource but call different helpers, g and
                // m, on the same class; kind 4 on that class takes an AnimatedVisibilityScope
                // instead.
                return ComposableSingletons$SpeechUiResultButtonsKt.g((InteractionSource) arg, (Composer) composer, (Integer) changedFlags);
            case 3:
                return ComposableSingletons$SpeechUiResultButtonsKt.m((InteractionSource) arg, (Composer) composer, (Integer) changedFlags);
            case 4:
                return ComposableSingletons$SpeechUiResultButtonsKt.l((AnimatedVisibilityScope) arg, (Composer) composer, (Integer) changedFlags);
            case 5:
                return ComposableSingletons$SubcomposeAsyncImageKt.a((SubcomposeAsyncImageScope) arg, (Composer) composer, (Integer) changedFlags);
            case 6:
                return ComposableSingletons$SwipeCardKt.c((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 7:
                return ComposableSingletons$SyncModalLoadingKt.c((ShimmerContainerScope) arg, (Composer) composer, (Integer) changedFlags);
            case 8:
                return ComposableSingletons$SyncingIconKt.a((AnimatedVisibilityScope) arg, (Composer) composer, (Integer) changedFlags);
            case 9:
                return ComposableSingletons$SystemCheckerContentScreenKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 10:
                return ComposableSingletons$SystemCheckerContentScreenKt.b((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 11:
                return ComposableSingletons$SystemCheckerLoadingScreenKt.a((ShimmerContainerScope) arg, (Composer) composer, (Integer) changedFlags);
            case 12:
                // Kinds 12 and 13 receive a boxed Integer as the first argument rather than a
                // scope. A cast to Integer accepts null, so this line does not reject it.
                return ComposableSingletons$TimePickerKt.a((Integer) arg, (Composer) composer, (Integer) changedFlags);
            case 13:
                return ComposableSingletons$TimePickerKt.c((Integer) arg, (Composer) composer, (Integer) changedFlags);
            case 14:
                // Kind 14 calls c and kind 15 calls a, so the kind order does not follow the
                // helper names. The same holds for kinds 25 to 27, which call b, a and c.
                return ComposableSingletons$TimePickerModalKt.c((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 15:
                return ComposableSingletons$TimePickerModalKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 16:
                return ComposableSingletons$TireFormFieldsKt.e((FlowRowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 17:
                // Kind 17 is the only branch whose first argument is a String; kinds 16 and 18 on
                // the same class take a FlowRowScope.
                return ComposableSingletons$TireFormFieldsKt.o((String) arg, (Composer) composer, (Integer) changedFlags);
            case 18:
                return ComposableSingletons$TireFormFieldsKt.j((FlowRowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 19:
                return ComposableSingletons$UIModeSwitcherKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 20:
                return ComposableSingletons$UIModeSwitcherKt.b((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 21:
                return ComposableSingletons$UserProfileHelpRowKt.d((AnimatedVisibilityScope) arg, (Composer) composer, (Integer) changedFlags);
            case 22:
                return ComposableSingletons$UserProfileLoadingContentKt.a((ShimmerContainerScope) arg, (Composer) composer, (Integer) changedFlags);
            case 23:
                return ComposableSingletons$UserSelectorContentKt.i((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 24:
                return ComposableSingletons$UserSelectorContentKt.k((LazyItemScope) arg, (Composer) composer, (Integer) changedFlags);
            case 25:
                return ComposableSingletons$VivendiPainFormCardContentKt.b((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 26:
                return ComposableSingletons$VivendiPainFormCardContentKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 27:
                return ComposableSingletons$VivendiPainFormCardContentKt.c((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            case 28:
                // Kind 28 is the one entry out of the otherwise name-sorted order of classes, so a
                // kind cannot be found by assuming the branches are sorted.
                return ComposableSingletons$DaldaroButtonKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
            default:
                // Reached for kind 29 and for any unlisted value. A bad kind therefore shows up as
                // a failed RowScope cast or a call into this helper, not as an error about the
                // kind.
                return ComposableSingletons$WoundCreationFormCardKt.a((RowScope) arg, (Composer) composer, (Integer) changedFlags);
        }
    }
}
