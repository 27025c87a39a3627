/*
 * Wraps a composable call as a two-argument Kotlin function. The constructor stores one int
 * argument and a selector. invoke casts its arguments to a Composer and an Integer change mask and
 * forwards them, together with the stored int, to one of 30 static functions chosen by the
 * selector. Because both fields are final, an instance always calls the same target, and it
 * returns that target's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.ui.typography.TextHelpersPreviewKt;

import io.intercom.android.sdk.m5.components.TeamPresenceRowKt;
import io.intercom.android.sdk.m5.components.TextWithSeparatorKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.survey.block.TableBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher11 implements Function2 {

    public final int selector;
    public final int argument;

    /**
     * The int payload comes first and the selector second, even though the fields are assigned in
     * the opposite order. Swapping them at a call site would pick a different target.
     */
    public ComposableDispatcher11(int argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A non-Composer argument throws ClassCastException here.
        Composer composerArg = (Composer) composer;
        // The cast and unboxing throw ClassCastException for a non-Integer and
        // NullPointerException for null.
        int changed = (Integer) flags;
        // Dispatch to the composable selected by the selector
        switch (selector) {
            case 0:
                // Case 0 is the only target outside the Intercom components. Every branch passes
                // the same three values in the same order: argument, composer, mask.
                return TMPVehicleDefectFormContentKt.p(this.argument, composerArg, changed);
            case 1:
                return TableBlockKt.g(this.argument, composerArg, changed);
            case 2:
                // Targets are grouped by class: TableBlockKt 1–2, TeamPresenceComponentKt 4–5,
                // TextAttributeCollectorKt 8–13, TextBlockKt 14–21, TextInputPillKt 23–27, and
                // TextWithSeparatorKt 28 plus the default.
                return TableBlockKt.b(this.argument, composerArg, changed);
            case 3:
                return TeamIntroKt.b(this.argument, composerArg, changed);
            case 4:
                return TeamPresenceComponentKt.f(this.argument, composerArg, changed);
            case 5:
                return TeamPresenceComponentKt.i(this.argument, composerArg, changed);
            case 6:
                return TeamPresenceRowKt.b(this.argument, composerArg, changed);
            case 7:
                return TeammateSheetContentKt.a(this.argument, composerArg, changed);
            case 8:
                return TextAttributeCollectorKt.l(this.argument, composerArg, changed);
            case 9:
                return TextAttributeCollectorKt.a(this.argument, composerArg, changed);
            case 10:
                return TextAttributeCollectorKt.g(this.argument, composerArg, changed);
            case 11:
                return TextAttributeCollectorKt.j(this.argument, composerArg, changed);
            case 12:
                return TextAttributeCollectorKt.h(this.argument, composerArg, changed);
            case 13:
                return TextAttributeCollectorKt.m(this.argument, composerArg, changed);
            case 14:
                return TextBlockKt.m(this.argument, composerArg, changed);
            case 15:
                return TextBlockKt.f(this.argument, composerArg, changed);
            case 16:
                return TextBlockKt.a(this.argument, composerArg, changed);
            case 17:
                return TextBlockKt.c(this.argument, composerArg, changed);
            case 18:
                return TextBlockKt.l(this.argument, composerArg, changed);
            case 19:
                return TextBlockKt.j(this.argument, composerArg, changed);
            case 20:
                return TextBlockKt.i(this.argument, composerArg, changed);
            case 21:
                return TextBlockKt.d(this.argument, composerArg, changed);
            case 22:
                return TextHelpersPreviewKt.a(this.argument, composerArg, changed);
            case 23:
                return TextInputPillKt.f(this.argument, composerArg, changed);
            case 24:
                return TextInputPillKt.a(this.argument, composerArg, changed);
            case 25:
                return TextInputPillKt.d(this.argument, composerArg, changed);
            case 26:
                return TextInputPillKt.b(this.argument, composerArg, changed);
            case 27:
                return TextInputPillKt.h(this.argument, composerArg, changed);
            case 28:
                return TextWithSeparatorKt.c(this.argument, composerArg, changed);
            // Selector 29 lands here, and so does every value outside 0–28, including negatives. A
            // new explicit case therefore has to be numbered so that it does not take over this
            // fallback.
            default:
                return TextWithSeparatorKt.d(this.argument, composerArg, changed);
        }
    }
}
