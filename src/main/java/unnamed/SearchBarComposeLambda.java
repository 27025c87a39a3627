/*
 * A Compose callback that stores every argument for one of two search bar variants and, when
 * invoked with a Composer and an int, replays them into the matching static helper. Several fields
 * are typed Object because each variant stores a different type in them, and invoke casts them
 * back. Each constructor fixes its own variant, so the casts in invoke match what that constructor
 * stored.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarComposeLambda implements Function2 {
    public final int variant;
    /**
     * Holds a SearchBarState for variant 0 and an Animatable for variant 1.
     */
    public final Object stateOrAnimatable;
    /**
     * Holds a Function2 for variant 0 and a MutableFloatState for variant 1.
     */
    public final Object navigationIconOrFloatState;
    /**
     * Holds AppBarWithSearchColors for variant 0 and a MutableState for variant 1.
     */
    public final Object colorsOrMutableState;
    /**
     * Holds PaddingValues for variant 0 and a second MutableState for variant 1.
     */
    public final Object paddingOrMutableState;
    public final Modifier modifier;
    public final Function2 inputField;
    public final Shape shape;
    /**
     * Holds a SearchBarScrollBehavior for variant 0 and SearchBarColors for variant 1.
     */
    public final Object behaviorOrColors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    /**
     * changed, changed1 and defaultFlags pass through unchanged as the last three ints before the
     * Composer argument.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Variant 0 constructor. Its parameter order matches the argument order X receives, apart from
     * the Composer and int that invoke appends.
     */
    public SearchBarComposeLambda(SearchBarState searchBarState, Function2 function2, Modifier modifier, Function2 function22, Function3 function3, Shape shape, AppBarWithSearchColors appBarWithSearchColors, float f, float f2, PaddingValues paddingValues, WindowInsets windowInsets, SearchBarScrollBehavior searchBarScrollBehavior, int i, int i2, int i3) {
        this.variant = 0;
        this.stateOrAnimatable = searchBarState;
        this.inputField = function2;
        this.modifier = modifier;
        this.navigationIconOrFloatState = function22;
        this.content = function3;
        this.shape = shape;
        this.colorsOrMutableState = appBarWithSearchColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.paddingOrMutableState = paddingValues;
        this.windowInsets = windowInsets;
        this.behaviorOrColors = searchBarScrollBehavior;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    /**
     * Variant 1 constructor, whose parameters are likewise ordered as c0 takes them.
     */
    public SearchBarComposeLambda(Animatable animatable, MutableFloatState mutableFloatState, MutableState mutableState, MutableState mutableState2, Modifier modifier, Function2 function2, Shape shape, SearchBarColors searchBarColors, float f, float f2, WindowInsets windowInsets, Function3 function3, int i, int i2, int i3) {
        this.variant = 1;
        this.stateOrAnimatable = animatable;
        this.navigationIconOrFloatState = mutableFloatState;
        this.colorsOrMutableState = mutableState;
        this.paddingOrMutableState = mutableState2;
        this.modifier = modifier;
        this.inputField = function2;
        this.shape = shape;
        this.behaviorOrColors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A nonzero variant calls c0 and 0 calls X. Only the constructors set variant, so it is
        // always 0 or 1.
        return this.variant != 0
                ? SearchBarKt.c0((Animatable) this.stateOrAnimatable, (MutableFloatState) this.navigationIconOrFloatState, (MutableState) this.colorsOrMutableState, (MutableState) this.paddingOrMutableState, this.modifier, this.inputField, this.shape, (SearchBarColors) this.behaviorOrColors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue())
                : SearchBarKt.X((SearchBarState) this.stateOrAnimatable, this.inputField, this.modifier, (Function2) this.navigationIconOrFloatState, this.content, this.shape, (AppBarWithSearchColors) this.colorsOrMutableState, this.tonalElevation, this.shadowElevation, (PaddingValues) this.paddingOrMutableState, this.windowInsets, (SearchBarScrollBehavior) this.behaviorOrColors, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
