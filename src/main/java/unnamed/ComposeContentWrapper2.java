/*
 * Packs the arguments of one Compose call so it can run later as a two-argument function of a
 * Composer and an int. The kind field picks the target: 0 forwards to MultiSelectPickerModalKt.e,
 * 1 to NavHostKt.g and any other value to NavHostKt.h. The same slots hold different types for
 * each kind, and invoke casts them back to what its target expects, so the constructor used must
 * match the kind. The three flag ints and both invoke arguments pass through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.Map;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.reflect.KClass;

public final class ComposeContentWrapper2 implements Function2 {
    /**
     * The picker constructor always sets this to 0, while the navigation constructor takes it from
     * its caller.
     */
    public final int kind;
    /**
     * These slots change type with kind. For example, third is an Alignment for the navigation
     * kinds but a Function0 for kind 0, and fourth is a KClass or a Set.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final Object fourth;
    public final Map map;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Object fifth;
    public final Object sixth;
    public final Function seventh;
    public final Function eighth;
    public final int firstFlags;
    public final int secondFlags;
    public final int thirdFlags;

    /**
     * Meant for kinds 1 and above: with kind 0, invoke would cast the controller to String and
     * throw ClassCastException.
     */
    public ComposeContentWrapper2(NavHostController controller, Object second, Modifier modifier, Alignment alignment,
            KClass route, Map map, Function1 firstCallback, Function1 secondCallback, Function1 fifth,
            Function1 sixth, Function1 seventh, Function1 eighth, int firstFlags, int secondFlags, int thirdFlags,
            int kind) {
        this.kind = kind;
        this.first = controller;
        this.second = second;
        this.modifier = modifier;
        this.third = alignment;
        this.fourth = route;
        this.map = map;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    /**
     * Stores the picker arguments in a fixed slot mapping that the kind 0 branch of invoke reads
     * back, so the two must stay in step.
     */
    public ComposeContentWrapper2(String str, Function0 function0, Map map, Set set, Function1 firstCallback,
            Modifier modifier, Integer num, UiText uiText, Function1 secondCallback, Function5 function5,
            Function2 function2, Function0 function02, int firstFlags, int secondFlags, int thirdFlags) {
        this.kind = 0;
        this.first = str;
        this.second = function0;
        this.map = map;
        this.fourth = set;
        this.firstCallback = firstCallback;
        this.modifier = modifier;
        this.fifth = num;
        this.sixth = uiText;
        this.secondCallback = secondCallback;
        this.seventh = function5;
        this.eighth = function2;
        this.third = function02;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
        this.thirdFlags = thirdFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.first;
                    Function0 function0 = (Function0) this.second;
                    Set set = (Set) this.fourth;
                    Integer num = (Integer) this.fifth;
                    UiText uiText = (UiText) this.sixth;
                    Function5 function5 = (Function5) this.seventh;
                    Function2 function2 = (Function2) this.eighth;
                    Function0 function02 = (Function0) this.third;
                    // obj must be the Composer and obj2 a boxed Integer; unboxing a null obj2
                    // throws.
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return MultiSelectPickerModalKt.e(str, function0, map, set, firstCallback, modifier, num, uiText,
                            secondCallback, function5, function2, function02, firstFlags, secondFlags, thirdFlags,
                            composer, intValue);
                }
            case 1:
                {
                    NavHostController navHostController = (NavHostController) this.first;
                    Alignment alignment = (Alignment) this.third;
                    KClass route = (KClass) this.fourth;
                    Function1 function1 = (Function1) this.fifth;
                    Function1 function12 = (Function1) this.sixth;
                    Function1 function13 = (Function1) this.seventh;
                    Function1 function14 = (Function1) this.eighth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Kind 1 passes second through as a plain Object, while the default branch
                    // casts it to KClass, so only kind 1 accepts a second value of any type.
                    return NavHostKt.g(navHostController, this.second, modifier, alignment, route, map, firstCallback,
                            secondCallback, function1, function12, function13, function14, firstFlags, secondFlags,
                            thirdFlags, composer, intValue);
                }
            default:
                {
                    NavHostController navHostController = (NavHostController) this.first;
                    KClass kClass = (KClass) this.second;
                    Alignment alignment = (Alignment) this.third;
                    KClass route = (KClass) this.fourth;
                    Function1 function1 = (Function1) this.fifth;
                    Function1 function12 = (Function1) this.sixth;
                    Function1 function13 = (Function1) this.seventh;
                    Function1 function14 = (Function1) this.eighth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Every kind other than 0 and 1 lands here, for example 2 or -1.
                    return NavHostKt.h(navHostController, kClass, modifier, alignment, route, map, firstCallback,
                            secondCallback, function1, function12, function13, function14, firstFlags, secondFlags,
                            thirdFlags, composer, intValue);
                }
        }
    }
}
