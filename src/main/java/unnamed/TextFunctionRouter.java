/*
 * Routes one argument to one of thirty text-related functions, chosen by the variant given at
 * construction. The expected argument type changes with the variant: a prepared selection for 0 to
 * 5, a TextFieldValue for 6, 7 and 10, a List for 8 and 9, a Rect for 11, any object for 12 and a
 * TextLayoutResult from 13 on. An argument of the wrong type throws ClassCastException at the
 * cast.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.ui.typography.TextHelpersKt;

import io.intercom.android.sdk.m5.utils.TextFieldSaver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFunctionRouter implements Function1 {
    // Selects which target the argument is passed to.
    public final int variant;

    /**
     * Only the variant is stored and all input arrives through invoke, so one instance can be
     * reused for many arguments.
     */
    public TextFunctionRouter(int i) {
        this.variant = i;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Cases 0 to 5 pass the prepared selection to six different single-letter members
                // of TextFieldKeyInput.
                return TextFieldKeyInput.f((TextFieldPreparedSelection) obj);
            case 1:
                return TextFieldKeyInput.e((TextFieldPreparedSelection) obj);
            case 2:
                return TextFieldKeyInput.b((TextFieldPreparedSelection) obj);
            case 3:
                return TextFieldKeyInput.c((TextFieldPreparedSelection) obj);
            case 4:
                return TextFieldKeyInput.i((TextFieldPreparedSelection) obj);
            case 5:
                return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
            case 6:
                // Case 6 also calls TextFieldKeyInput but passes a TextFieldValue; case 7 calls
                // TextFieldKeyInputKt instead.
                return TextFieldKeyInput.d((TextFieldValue) obj);
            case 7:
                return TextFieldKeyInputKt.b((TextFieldValue) obj);
            case 8:
                // Cases 8 and 9 both take a List but send it to different classes.
                return TextFieldSaver.a((List) obj);
            case 9:
                return TextFieldScrollerPosition.b((List) obj);
            case 10:
                return TextFieldSelectionManager.a((TextFieldValue) obj);
            case 11:
                return TextFieldSelectionState.d((Rect) obj);
            case 12:
                // Case 12 passes the argument without a cast, so any value, including null,
                // reaches TextFieldValue.b unchanged.
                return TextFieldValue.b(obj);
            case 13:
                // Cases 13 to 28 and the default all take a TextLayoutResult and call
                // TextHelpersKt, one method per text style.
                return TextHelpersKt.labelLargeEmphasizedLayout((TextLayoutResult) obj);
            case 14:
                return TextHelpersKt.handleTextLayout((TextLayoutResult) obj);
            case 15:
                return TextHelpersKt.labelMediumLayout((TextLayoutResult) obj);
            case 16:
                return TextHelpersKt.bodySmallLayout((TextLayoutResult) obj);
            case 17:
                return TextHelpersKt.ignoreTitleSmallLayout((TextLayoutResult) obj);
            case 18:
                return TextHelpersKt.ignoreDisplaySmallEmphasizedLayout((TextLayoutResult) obj);
            case 19:
                return TextHelpersKt.displaySmallLayout((TextLayoutResult) obj);
            case 20:
                return TextHelpersKt.labelXSmallEmphasizedLayout((TextLayoutResult) obj);
            case 21:
                return TextHelpersKt.titleLargeEmphasizedLayout((TextLayoutResult) obj);
            case 22:
                return TextHelpersKt.titleMediumEmphasizedLayout((TextLayoutResult) obj);
            case 23:
                return TextHelpersKt.labelSmallLayout((TextLayoutResult) obj);
            case 24:
                return TextHelpersKt.titleSmallEmphasizedLayout((TextLayoutResult) obj);
            case 25:
                return TextHelpersKt.ignoreBodyMediumLayout((TextLayoutResult) obj);
            case 26:
                return TextHelpersKt.labelMediumEmphasizedLayout((TextLayoutResult) obj);
            case 27:
                return TextHelpersKt.bodyMediumEmphasizedTextLayout((TextLayoutResult) obj);
            case 28:
                return TextHelpersKt.bodySmallEmphasizedLayout((TextLayoutResult) obj);
            // Any variant other than 0 to 28, for example 29, lands here and calls
            // applyTextLayout.
            default:
                return TextHelpersKt.applyTextLayout((TextLayoutResult) obj);
        }
    }
}
