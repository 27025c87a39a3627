/*
 * Packs the captured arguments of two different composables, a hospital patient-selection modal
 * and an outlined slot, into one two-argument function object. Each constructor fixes the index
 * and stores its arguments in shared, partly Object-typed fields. invoke casts those fields back
 * according to the index and calls the matching function with them, plus the Composer and int it
 * receives. The fields are final and set only by these two constructors, so the index and the
 * stored types always agree.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalContentLambda2 implements Function2 {
    /**
     * 0 means the patient-selection modal and is set by the List-taking constructor; 1 means the
     * outlined slot and is set by the AnnotatedString-taking one.
     */
    public final int index;
    /**
     * The Object-typed fields carry differently typed values per index; for example listOrLabel is
     * a List for index 0 and an AnnotatedString for index 1. The casts in invoke are the only
     * record of which type each field holds.
     */
    public final Object listOrLabel;
    public final Object listOrText;
    public final Object listOrSupportingText;
    public final Object callbackOrHint;
    public final Object callbackOrIcon;
    /**
     * The five booleans are forwarded by position, so their meaning depends on which target
     * receives them.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Object onSelectOrInteractionSource;
    public final Object textOrShape;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Object textOrDescription;
    /**
     * changed, changed1 and defaults are stored verbatim and passed through; nothing here reads
     * them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ModalContentLambda2(AnnotatedString listOrLabel, String listOrText, String listOrSupportingText,
            String callbackOrHint, ImageVector callbackOrIcon, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, MutableInteractionSource onSelectOrInteractionSource,
            Shape textOrShape, Function0 onClick, Modifier modifier, String textOrDescription, int changed, int changed1,
            int defaults) {
        // Index 1 routes invoke to the outlined slot. Any index other than 0 would do the same,
        // but only 0 and 1 are ever set.
        index = 1;
        this.listOrLabel = listOrLabel;
        this.listOrText = listOrText;
        this.listOrSupportingText = listOrSupportingText;
        this.callbackOrHint = callbackOrHint;
        this.callbackOrIcon = callbackOrIcon;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.onSelectOrInteractionSource = onSelectOrInteractionSource;
        this.textOrShape = textOrShape;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textOrDescription = textOrDescription;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (index) {
            case 0: {
                // These casts mirror the List-taking constructor's parameter types. The modal
                // receives its arguments in that constructor's order (items, onClick, onSelect,
                // modifier, the first flag, title and so on), then changed, changed1, defaults,
                // the Composer and the int.
                List items = (List) this.listOrLabel;
                Function1 onSelect = (Function1) this.onSelectOrInteractionSource;
                UiText title = (UiText) this.textOrShape;
                Function0 firstCallback = (Function0) this.callbackOrHint;
                Function0 secondCallback = (Function0) this.callbackOrIcon;
                List secondItems = (List) this.listOrText;
                List thirdItems = (List) this.listOrSupportingText;
                UiText description = (UiText) this.textOrDescription;
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) changedValue;
                return HospitalPatientSelectionModalKt.restartHospitalPatientSelectionModal(items, onClick, onSelect,
                        modifier, firstFlag, title, secondFlag, thirdFlag, firstCallback, secondCallback, secondItems,
                        fourthFlag, fifthFlag, thirdItems, description, changed, changed1, defaults, composer, intValue);
            }
            default: {
                // The outlined slot gets its arguments in the same order the
                // AnnotatedString-taking constructor takes them, followed by the Composer and int.
                AnnotatedString label = (AnnotatedString) this.listOrLabel;
                String text = (String) this.listOrText;
                String supportingText = (String) this.listOrSupportingText;
                String hint = (String) this.callbackOrHint;
                ImageVector icon = (ImageVector) this.callbackOrIcon;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.onSelectOrInteractionSource;
                Shape shape = (Shape) this.textOrShape;
                String description = (String) this.textOrDescription;
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) changedValue;
                return OutlinedSlotKt.restartOutlinedSlot(label, text, supportingText, hint, icon, firstFlag,
                        secondFlag, thirdFlag, fourthFlag, fifthFlag, interactionSource, shape, onClick, modifier,
                        description, changed, changed1, defaults, composer, intValue);
            }
        }
    }

    public ModalContentLambda2(List listOrLabel, Function0 onClick, Function1 onSelectOrInteractionSource,
            Modifier modifier, boolean firstFlag, UiText textOrShape, boolean secondFlag, boolean thirdFlag,
            Function0 callbackOrHint, Function0 callbackOrIcon, List listOrText, boolean fourthFlag, boolean fifthFlag,
            List listOrSupportingText, UiText textOrDescription, int changed, int changed1, int defaults) {
        // Index 0 is fixed here, which routes invoke to the patient-selection modal. Another value
        // would send these Lists and callbacks into the default branch, whose casts would then
        // fail.
        index = 0;
        this.listOrLabel = listOrLabel;
        this.onClick = onClick;
        this.onSelectOrInteractionSource = onSelectOrInteractionSource;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.textOrShape = textOrShape;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callbackOrHint = callbackOrHint;
        this.callbackOrIcon = callbackOrIcon;
        this.listOrText = listOrText;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.listOrSupportingText = listOrSupportingText;
        this.textOrDescription = textOrDescription;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
