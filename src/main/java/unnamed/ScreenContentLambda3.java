/*
 * Defers one of three composable calls, each with twelve captured arguments, using a fixed set of
 * generic fields whose meaning depends on kind. Each constructor sets kind itself: 0 for the
 * contract bottom sheet, 1 for the help modal section and 2 for the NavHost call. The overload
 * chosen therefore decides the branch. invoke casts the shared fields back to that branch's types
 * and appends the Composer and unboxed Integer it receives.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpStatus;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final int kind;
    public final Object receiver;
    public final String text1;
    public final String text2;
    /**
     * value1, value2, extra1 and extra2 change type by kind. For kind 2, value1 holds an Alignment
     * and the other three hold Function1 callbacks. For kind 1 all four are strings, and for kind
     * 0 extra1 is a checkbox and extra2 an arbitrary object.
     */
    public final Object extra1;
    public final Object extra2;
    /**
     * Typed as kotlin.Function so it can hold a Function0, Function1 or Function2 depending on the
     * constructor.
     */
    public final Function callback1;
    public final Function callback2;
    public final Modifier modifier;
    public final Object value1;
    public final Object value2;
    /**
     * changed and defaults are forwarded to the target as its own trailing ints, placed before the
     * Composer and Integer passed to invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Help-modal constructor: the six strings fill text1, text2, value1, value2, extra1 and extra2
     * in that order, which is the order kind 1 reads them back.
     */
    public ScreenContentLambda3(HelpStatus helpStatus, String str, String str2, String str3, String str4, String str5, String str6, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.receiver = helpStatus;
        this.text1 = str;
        this.text2 = str2;
        this.value1 = str3;
        this.value2 = str4;
        this.extra1 = str5;
        this.extra2 = str6;
        this.callback1 = function0;
        this.callback2 = function02;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ContractBottomsheetKt.updateContractBottomsheetWithTexts((ColumnScope) this.receiver, this.text1, this.text2, (ContractBottomsheetData.Checkbox) this.extra1, this.extra2, (Function1) this.callback1, (Function2) this.callback2, this.modifier, (String) this.value1, (String) this.value2, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HelpModalChatAndPhoneSectionKt.updateHelpModalChatAndPhoneSection((HelpStatus) this.receiver, this.text1, this.text2, (String) this.value1, (String) this.value2, (String) this.extra1, (String) this.extra2, (Function0) this.callback1, (Function0) this.callback2, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Serves kind 2; since every constructor fixes kind to 0, 1 or 2, no other value
                // reaches this default.
                return NavHostKt.u((NavHostController) this.receiver, this.text1, this.modifier, (Alignment) this.value1, this.text2, (Function1) this.callback1, (Function1) this.value2, (Function1) this.extra1, (Function1) this.extra2, (Function1) this.callback2, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Spreads the five Function1 callbacks over callback1, value2, extra1, extra2 and callback2,
     * and puts the Alignment into value1. The default branch must read them back in exactly this
     * arrangement.
     */
    public ScreenContentLambda3(NavHostController navHostController, String str, Modifier modifier, Alignment alignment, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        this.kind = 2;
        this.receiver = navHostController;
        this.text1 = str;
        this.modifier = modifier;
        this.value1 = alignment;
        this.text2 = str2;
        this.callback1 = function1;
        this.value2 = function12;
        this.extra1 = function13;
        this.extra2 = function14;
        this.callback2 = function15;
        this.changed = i;
        this.defaults = i2;
    }

    public ScreenContentLambda3(ColumnScope columnScope, String str, String str2, ContractBottomsheetData.Checkbox checkbox, Object obj, Function1 function1, Function2 function2, Modifier modifier, String str3, String str4, int i, int i2) {
        this.kind = 0;
        this.receiver = columnScope;
        this.text1 = str;
        this.text2 = str2;
        this.extra1 = checkbox;
        this.extra2 = obj;
        this.callback1 = function1;
        this.callback2 = function2;
        this.modifier = modifier;
        this.value1 = str3;
        this.value2 = str4;
        this.changed = i;
        this.defaults = i2;
    }
}
