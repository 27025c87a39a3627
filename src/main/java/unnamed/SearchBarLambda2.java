/*
 * Holds the captured arguments of two call sites in one three-argument function. The constructor
 * taking a Role and Function0 callbacks sets index 0, which forwards to ClickableKt.d with
 * invoke's first argument cast to a Modifier. The constructor taking a MutableInteractionSource
 * and composable lambdas sets index 1, which forwards to SearchBarDefaults.b with that argument
 * cast to a Function2. Shared fields are typed Object or Function so each can hold either call
 * site's value.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda2 implements Function3 {
    public final int index;
    public final String text;
    public final boolean firstFlag;
    /**
     * Holds a String label for index 0 and a MutableInteractionSource for index 1; clickOrColors
     * holds a Function0 or a TextFieldColors the same way.
     */
    public final Object labelOrInteractionSource;
    public final Object roleOrLeadingContent;
    /**
     * Typed as kotlin.Function so the same field can hold a Function0 for index 0 and a Function2
     * for index 1.
     */
    public final Function firstAction;
    public final Function secondAction;
    public final Object clickOrColors;
    public final boolean secondFlag;

    public SearchBarLambda2(String text, boolean firstFlag, MutableInteractionSource labelOrInteractionSource,
            Function2 roleOrLeadingContent, Function2 firstAction, Function2 secondAction, TextFieldColors clickOrColors,
            boolean secondFlag) {
        index = 1;
        this.text = text;
        this.firstFlag = firstFlag;
        this.labelOrInteractionSource = labelOrInteractionSource;
        this.roleOrLeadingContent = roleOrLeadingContent;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.clickOrColors = clickOrColors;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object argument, Object composerValue, Object changedValue) {
        switch (this.index) {
            case 0: {
                Role role = (Role) this.roleOrLeadingContent;
                String label = (String) this.labelOrInteractionSource;
                Function0 firstHandler = (Function0) this.firstAction;
                Function0 secondHandler = (Function0) this.secondAction;
                Function0 clickHandler = (Function0) this.clickOrColors;
                Modifier modifier = (Modifier) argument;
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) changedValue;
                // The forwarded order differs from the index-0 constructor's: the label moves
                // ahead of the two handlers and the click handler comes after secondFlag. Any
                // reordering on either side must keep the two aligned.
                return ClickableKt.d(firstFlag, text, role, label, firstHandler, secondHandler, secondFlag,
                        clickHandler, modifier, composer, intValue);
            }
            default: {
                MutableInteractionSource source = (MutableInteractionSource) this.labelOrInteractionSource;
                Function2 leadingContent = (Function2) this.roleOrLeadingContent;
                Function2 firstContent = (Function2) this.firstAction;
                Function2 secondContent = (Function2) this.secondAction;
                TextFieldColors colors = (TextFieldColors) this.clickOrColors;
                Function2 content = (Function2) argument;
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) changedValue;
                // Here the order matches the index-1 constructor, with invoke's first argument
                // appended as content before the Composer and int.
                return SearchBarDefaults.b(text, firstFlag, source, leadingContent, firstContent, secondContent,
                        colors, secondFlag, content, composer, intValue);
            }
        }
    }

    public SearchBarLambda2(boolean firstFlag, String text, Role roleOrLeadingContent, Function0 firstAction,
            Function0 secondAction, Function0 clickOrColors, String labelOrInteractionSource, boolean secondFlag) {
        index = 0;
        this.firstFlag = firstFlag;
        this.text = text;
        this.roleOrLeadingContent = roleOrLeadingContent;
        this.labelOrInteractionSource = labelOrInteractionSource;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondFlag = secondFlag;
        this.clickOrColors = clickOrColors;
    }
}
