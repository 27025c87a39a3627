/*
 * Wraps three single-argument callbacks, each combining a stored colour and a stored object with
 * the invocation argument. Variant 0 hands the syntax colours, the colour and a regex MatchResult
 * to CodeBlockSyntaxHighlightingKt. Variant 1 hands the colour, a Function0 and a DrawScope to
 * ScrimKt. Any other variant hands a Path, the colour and a DrawScope to TeamPresenceComponentKt.
 */
package unnamed;

import androidx.compose.material3.ScrimKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.survey.block.CodeBlockSyntaxHighlightingKt;
import io.intercom.android.sdk.ui.theme.IntercomSyntaxColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DrawScopeLambda implements Function1 {
    public final int variant;
    public final long color;
    public final Object subject;

    /**
     * Always yields variant 1, so subject holds the Function0 that case 1 casts back.
     */
    public DrawScopeLambda(long color, Function0 function0) {
        this.variant = 1;
        this.color = color;
        this.subject = function0;
    }

    public DrawScopeLambda(Object subject, long color, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.variant;
        long color = this.color;
        Object subject = this.subject;
        switch (i) {
            case 0:
                IntercomSyntaxColors colors = (IntercomSyntaxColors) subject;
                MatchResult matchResult = (MatchResult) arg;
                return CodeBlockSyntaxHighlightingKt.a(colors, color, matchResult);
            case 1:
                DrawScope drawWithCache = (DrawScope) arg;
                // Here the colour comes first, whereas case 0 and the default case pass it after
                // the subject.
                return ScrimKt.f(color, (Function0) subject, drawWithCache);
            default:
                DrawScope drawBehind = (DrawScope) arg;
                return TeamPresenceComponentKt.e((Path) subject, color, drawBehind);
        }
    }
}
