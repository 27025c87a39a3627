/*
 * Bundles the arguments for one of five static composable calls into a single Function2 that takes
 * a Composer and a boxed int. Each constructor fixes kind and spreads its arguments over the
 * shared object and flag slots. invoke switches on kind, casts those slots back and forwards them,
 * with the composer and int it receives, to the matching target. Kinds 0 and 1 go to the
 * senior-care and hospital FormCardScaffoldKt classes, 2 and 3 go to LazyDslKt with opposite axis
 * types, and 4 or any other value goes to the button helper. All fields are final, so each invoke
 * replays the same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape;
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize;
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffoldKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The object slots hold different argument types depending on kind; see the casts in invoke.
public final class ButtonScaffoldComposable implements Function2 {
    /**
     * Selects the branch in invoke. The list and button constructors set it to 2, 3 or 4; the
     * form-card constructor takes it from the caller, and there it must be 0 or 1 to match the
     * casts.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * The seven object slots have no fixed meaning. For example, seventh holds the fling behavior
     * for kind 3 but the overscroll effect for kind 2, so a change to one constructor's slot order
     * must be mirrored in the matching invoke branch.
     */
    public final Object first;
    public final Object second;
    /**
     * firstFlag and secondFlag also change meaning by kind: reverse layout and user scroll enabled
     * for kinds 2 and 3, and the enabled state plus a second button flag for kind 4.
     */
    public final boolean firstFlag;
    public final Object third;
    public final Object fourth;
    public final Object seventh;
    public final boolean secondFlag;
    public final Object fifth;
    public final Object sixth;
    /**
     * changed and defaults are forwarded untouched to every target. They stay separate from the
     * int that invoke receives, which is always passed last.
     */
    public final int changed;
    public final int defaults;

    /**
     * Horizontal-arrangement overload, fixed to kind 3. The arrangement goes in third, vertical
     * alignment in fourth, fling behavior in seventh, overscroll in fifth and the content function
     * in sixth.
     */
    public ButtonScaffoldComposable(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults) {
        this.kind = 3;
        this.modifier = modifier;
        this.first = state;
        this.second = contentPadding;
        this.firstFlag = reverseLayout;
        this.third = horizontalArrangement;
        this.fourth = verticalAlignment;
        this.seventh = flingBehavior;
        this.secondFlag = userScrollEnabled;
        this.fifth = overscrollEffect;
        this.sixth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Every branch casts obj to Composer and unboxes obj2, so obj2 must be a non-null Integer; the
     * target's result is returned as-is.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 expects the senior-care form type and naming config, and passes the two flags
            // in the first and fifth positions, where the constructor received them.
            case 0:
                {
                    Function0 onEditClick = (Function0) this.first;
                    SeniorCareFormTypeIdentifier formType = (SeniorCareFormTypeIdentifier) this.second;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.third;
                    Function3 firstSlot = (Function3) this.fourth;
                    String title = (String) this.fifth;
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.sixth;
                    Function3 secondSlot = (Function3) this.seventh;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return FormCardScaffoldKt.a(firstFlag, onEditClick, formType, namingConfig, secondFlag, modifier,
                            firstSlot, title, verticalArrangement, secondSlot, changed, defaults, composer, intValue);
                }
            // Kind 1 reads the same slots as kind 0 but expects the hospital form type and naming
            // config, and calls the hospital FormCardScaffoldKt.
            case 1:
                {
                    Function0 onEditClick = (Function0) this.first;
                    HospitalFormTypeIdentifier formType = (HospitalFormTypeIdentifier) this.second;
                    HospitalNamingConfig namingConfig = (HospitalNamingConfig) this.third;
                    Function3 firstSlot = (Function3) this.fourth;
                    String title = (String) this.fifth;
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.sixth;
                    Function3 secondSlot = (Function3) this.seventh;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffoldKt.d(firstFlag,
                            onEditClick, formType, namingConfig, secondFlag, modifier, firstSlot, title,
                            verticalArrangement, secondSlot, changed, defaults, composer, intValue);
                }
            // Kind 2 pairs a vertical arrangement with a horizontal alignment, and reads fling
            // from fourth and content from fifth, matching the kind-2 constructor's layout.
            case 2:
                {
                    LazyListState state = (LazyListState) this.first;
                    PaddingValues contentPadding = (PaddingValues) this.second;
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.sixth;
                    Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.third;
                    FlingBehavior flingBehavior = (FlingBehavior) this.fourth;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.seventh;
                    Function1 content = (Function1) this.fifth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LazyDslKt.b(modifier, state, contentPadding, firstFlag, verticalArrangement,
                            horizontalAlignment, flingBehavior, secondFlag, overscrollEffect, content, changed, defaults,
                            composer, intValue);
                }
            // Kind 3 mirrors kind 2 with the axis types swapped, and reads fling, overscroll and
            // content from seventh, fifth and sixth.
            case 3:
                {
                    LazyListState state = (LazyListState) this.first;
                    PaddingValues contentPadding = (PaddingValues) this.second;
                    Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.third;
                    Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.fourth;
                    FlingBehavior flingBehavior = (FlingBehavior) this.seventh;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.fifth;
                    Function1 content = (Function1) this.sixth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LazyDslKt.f(modifier, state, contentPadding, firstFlag, horizontalArrangement,
                            verticalAlignment, flingBehavior, secondFlag, overscrollEffect, content, changed, defaults,
                            composer, intValue);
                }
            // Kind 4 and any unmatched value land here; the button's enabled value travels in
            // firstFlag and its content function in fourth.
            default:
                {
                    Function0 onClick = (Function0) this.first;
                    DaldaroButtonSize size = (DaldaroButtonSize) this.second;
                    DaldaroButtonShape shape = (DaldaroButtonShape) this.third;
                    DaldaroButtonStyle style = (DaldaroButtonStyle) this.seventh;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                    ImageVector icon = (ImageVector) this.sixth;
                    Function3 content = (Function3) this.fourth;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return DaldaroButtonKt.o(onClick, modifier, size, shape, style, firstFlag, interactionSource, icon,
                            secondFlag, content, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Vertical-arrangement overload, fixed to kind 2; it uses a different slot layout from the
     * kind-3 constructor above.
     */
    public ButtonScaffoldComposable(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.first = state;
        this.second = contentPadding;
        this.firstFlag = reverseLayout;
        this.sixth = verticalArrangement;
        this.third = horizontalAlignment;
        this.fourth = flingBehavior;
        this.secondFlag = userScrollEnabled;
        this.seventh = overscrollEffect;
        this.fifth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Button overload, fixed to kind 4. onClick goes in first while the modifier keeps its
     * dedicated field, so invoke can pass it second.
     */
    public ButtonScaffoldComposable(Function0 onClick, Modifier modifier, DaldaroButtonSize size, DaldaroButtonShape shape,
            DaldaroButtonStyle style, boolean enabled, MutableInteractionSource interactionSource, ImageVector icon,
            boolean secondFlag, Function3 content, int changed, int defaults) {
        this.kind = 4;
        this.first = onClick;
        this.modifier = modifier;
        this.second = size;
        this.third = shape;
        this.seventh = style;
        this.firstFlag = enabled;
        this.fifth = interactionSource;
        this.sixth = icon;
        this.secondFlag = secondFlag;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Form-card overload for kinds 0 and 1. formType and namingConfig are typed loosely here as
     * Enum and Object, so the supplied kind must match their concrete senior-care or hospital
     * types or the casts in invoke throw ClassCastException.
     */
    public ButtonScaffoldComposable(boolean firstFlag, Function0 onEditClick, Enum formType, Object namingConfig,
            boolean secondFlag, Modifier modifier, Function3 firstSlot, String title,
            Arrangement.Vertical verticalArrangement, Function3 secondSlot, int changed, int defaults, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.first = onEditClick;
        this.second = formType;
        this.third = namingConfig;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.fourth = firstSlot;
        this.fifth = title;
        this.sixth = verticalArrangement;
        this.seventh = secondSlot;
        this.changed = changed;
        this.defaults = defaults;
    }
}
