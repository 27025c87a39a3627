/*
 * Adapts two composables that each need seven captured values to the two-argument Kotlin function
 * shape. Each constructor fixes the variant and stores its values in shared fields, some typed as
 * Object because they hold different types per variant. Constructor one sets variant 0 for the
 * licence-plate view; constructor two sets variant 1, which falls into the default branch, for the
 * SearchBar call. invoke casts the Object fields back by variant and adds the Composer and int it
 * receives.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.LicencePlateViewKt;

import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;

public final class SwitchingComposeLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Second argument of the target in variant 0; in variant 1 it is passed after the colors.
     */
    public final float firstSize;
    /**
     * Holds the RoundedCornerShape in variant 0 and the SearchBarState in variant 1.
     */
    public final Object shapeOrState;
    public final float secondSize;
    /**
     * Holds the MatchResult in variant 0 and the Shape in variant 1.
     */
    public final Object matchOrShape;
    /**
     * Holds the TextStyle in variant 0 and the SearchBarColors in variant 1.
     */
    public final Object styleOrColors;
    /**
     * Holds the String text in variant 0 and the content Function2 in variant 1.
     */
    public final Object textOrContent;

    /**
     * The two size arguments arrive around the shape here, but in the other constructor they come
     * after the colors; both map to the same fields.
     */
    public SwitchingComposeLambda(Modifier modifier, float firstSize, RoundedCornerShape shape, float secondSize, MatchResult matchResult, TextStyle textStyle, String text) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.shapeOrState = shape;
        this.secondSize = secondSize;
        this.matchOrShape = matchResult;
        this.styleOrColors = textStyle;
        this.textOrContent = text;
    }

    public SwitchingComposeLambda(Modifier modifier, SearchBarState state, Shape shape, SearchBarColors colors, float firstSize, float secondSize, Function2 content) {
        this.variant = 1;
        this.modifier = modifier;
        this.shapeOrState = state;
        this.matchOrShape = shape;
        this.styleOrColors = colors;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.textOrContent = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The casts hold only because the variant and the field contents are fixed
                // together by the same constructor.
                RoundedCornerShape roundedCornerShape = (RoundedCornerShape) this.shapeOrState;
                MatchResult matchResult = (MatchResult) this.matchOrShape;
                TextStyle textStyle = (TextStyle) this.styleOrColors;
                String text = (String) this.textOrContent;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return LicencePlateViewKt.e(this.modifier, this.firstSize, roundedCornerShape, this.secondSize, matchResult, textStyle, text, composer, intValue);
            }
            default: {
                // Every variant other than 0 reads the fields as the second constructor stored
                // them.
                SearchBarState searchBarState = (SearchBarState) this.shapeOrState;
                Shape shape = (Shape) this.matchOrShape;
                SearchBarColors searchBarColors = (SearchBarColors) this.styleOrColors;
                Function2 function2 = (Function2) this.textOrContent;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SearchBarKt.G(this.modifier, searchBarState, shape, searchBarColors, this.firstSize, this.secondSize, function2, composer2, intValue2);
            }
        }
    }
}
