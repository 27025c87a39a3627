/*
 * Stores the captured arguments of four different composable calls in one set of shared fields and
 * replays the chosen call when Compose invokes it with a Composer and change flags. Each
 * constructor fixes the index and puts its arguments into the generic fields state, content, shape
 * and colors. The matching branch of invoke casts them back using the same mapping. Indexes 0 and
 * 1 render inspection speech UI content, 2 a Material 3 search bar, and 3 a speech model download
 * card. The captured changed and changedBits are passed on unchanged, ahead of the new flags.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIViewModel;
import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpeechCardComposableLambda implements Function2 {
    public final int lambdaIndex;
    /**
     * The changed and changedBits values are captured at construction and passed on as they are,
     * separate from the flags that invoke receives.
     */
    public final int changed;
    public final int changedBits;
    /**
     * Holds onOkClicked for indexes 0 and 1, the search bar colors for 2, and onClick for 3.
     */
    public final Object colors;
    /**
     * Holds the options list for indexes 0 and 1, the input field lambda for 2, and the
     * UpdateStatus for 3.
     */
    public final Object content;
    public final float height;
    public final Modifier modifier;
    /**
     * Holds onOptionSelected for index 0, the view model for 1, the Shape for 2, and onUpdate for
     * 3.
     */
    public final Object shape;
    /**
     * Holds the view model State for index 0, the text for 1, the SearchBarState for 2, and the
     * alignment for 3.
     */
    public final Object state;
    public final float width;

    /**
     * Fixes index 2, the only constructor whose shape and colors fields hold an actual shape and
     * colors.
     */
    public SpeechCardComposableLambda(SearchBarState state, Function2 content, Modifier modifier, Shape shape,
            SearchBarColors colors, float width, float height, int changed, int changedBits) {
        this.lambdaIndex = 2;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes index 0 and stores onOptionSelected in shape and onOkClicked in colors, the fields
     * that branch 0 reads back.
     */
    public SpeechCardComposableLambda(InspectionSpeechUIViewModel.State state, List options, Function1 onOptionSelected,
            Function0 onOkClicked, Modifier modifier, float width, float height, int changed, int changedBits) {
        this.lambdaIndex = 0;
        this.state = state;
        this.content = options;
        this.shape = onOptionSelected;
        this.colors = onOkClicked;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes index 1, with the text in state and the view model in shape.
     */
    public SpeechCardComposableLambda(String text, List options, Function0 onOkClicked, Modifier modifier, float width,
            float height, InspectionSpeechUIViewModel viewModel, int changed, int changedBits) {
        this.lambdaIndex = 1;
        this.state = text;
        this.content = options;
        this.colors = onOkClicked;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = viewModel;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Fixes index 3, with onClick in colors, alignment in state, updateStatus in content and
     * onUpdate in shape.
     */
    public SpeechCardComposableLambda(Function0 onClick, SpeechButtonAlignment alignment, float width, float height,
            UpdateStatus updateStatus, Function1 onUpdate, Modifier modifier, int changed, int changedBits) {
        this.lambdaIndex = 3;
        this.colors = onClick;
        this.state = alignment;
        this.width = width;
        this.height = height;
        this.content = updateStatus;
        this.shape = onUpdate;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.lambdaIndex) {
            case 0: {
                InspectionSpeechUIViewModel.State speechState = (InspectionSpeechUIViewModel.State) this.state;
                List options = (List) this.content;
                Function1 onOptionSelected = (Function1) this.shape;
                Function0 onOkClicked = (Function0) this.colors;
                // Unboxing throws NullPointerException if changedFlags is null and
                // ClassCastException if it is not an Integer; the same holds in every branch.
                int flags = (Integer) changedFlags;
                return InspectionSpeechUIKt.h(speechState, options, onOptionSelected, onOkClicked, this.modifier,
                        this.width, this.height, this.changed, this.changedBits, (Composer) composer, flags);
            }
            case 1: {
                String text = (String) this.state;
                List options = (List) this.content;
                Function0 onOkClicked = (Function0) this.colors;
                InspectionSpeechUIViewModel viewModel = (InspectionSpeechUIViewModel) this.shape;
                int flags = (Integer) changedFlags;
                return InspectionSpeechUIKt.c(text, options, onOkClicked, this.modifier, this.width, this.height,
                        viewModel, this.changed, this.changedBits, (Composer) composer, flags);
            }
            case 2: {
                SearchBarState searchBarState = (SearchBarState) this.state;
                Function2 inputField = (Function2) this.content;
                Shape searchBarShape = (Shape) this.shape;
                SearchBarColors searchBarColors = (SearchBarColors) this.colors;
                int flags = (Integer) changedFlags;
                return SearchBarKt.h(searchBarState, inputField, this.modifier, searchBarShape, searchBarColors,
                        this.width, this.height, this.changed, this.changedBits, (Composer) composer, flags);
            }
            // Only the fourth constructor sets index 3, and it is the only index that reaches this
            // branch, since the fields are final and set only by constructors.
            default: {
                Function0 onClick = (Function0) this.colors;
                SpeechButtonAlignment alignment = (SpeechButtonAlignment) this.state;
                UpdateStatus updateStatus = (UpdateStatus) this.content;
                Function1 onUpdate = (Function1) this.shape;
                int flags = (Integer) changedFlags;
                return SpeechUiModelDownloadCardKt.c(onClick, alignment, this.width, this.height, updateStatus,
                        onUpdate, this.modifier, this.changed, this.changedBits, (Composer) composer, flags);
            }
        }
    }
}
