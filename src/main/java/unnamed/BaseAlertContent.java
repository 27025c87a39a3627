/*
 * Holds a modifier, two strings, a list and two int values, and forwards them with the caller's
 * Composer and int to one of two composable functions. The constructor used fixes which target
 * runs, not a parameter. The two constructors differ only in argument order and in the kind each
 * one writes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.modal.BaseAlertKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BaseAlertContent implements Function2 {
    // 0 renders the base alert, otherwise the footer notice
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String body;
    public final List buttons;
    public final int changed;
    public final int changed1;

    /**
     * Sets kind 0, so invoke calls BaseAlertKt.BaseAlertRecompose. The modifier comes last in this
     * constructor but is passed first to the target.
     */
    public BaseAlertContent(String title, String body, List buttons, Modifier modifier, int changed, int changed1) {
        this.kind = 0;
        this.title = title;
        this.body = body;
        this.buttons = buttons;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Sets kind 1, which reaches the default branch of invoke.
     */
    public BaseAlertContent(Modifier modifier, String title, String body, List buttons, int changed, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.body = body;
        this.buttons = buttons;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return BaseAlertKt.BaseAlertRecompose(this.modifier, this.title, this.body, this.buttons, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            default:
                return FooterNoticeKt.c(this.modifier, this.title, this.body, this.buttons, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
