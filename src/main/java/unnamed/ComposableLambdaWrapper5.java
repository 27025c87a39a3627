/*
 * Adapts a Compose content lambda to a two-argument function that the runtime calls with a
 * Composer and an Integer. invoke passes content, the stored changed value, the Composer and the
 * unboxed Integer to one of four static functions chosen by kind. It returns whatever that
 * function returns.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.settings.AdminSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper5 implements Function2
{
    public final int kind;
    public final Function0 content;
    /**
     * Passed unchanged as the second argument on every call, so each invocation reuses the value
     * given at construction.
     */
    public final int changed;

    public ComposableLambdaWrapper5( int changed,
                                     int kind,
                                     Function0 function0 )
    {
        this.kind = kind;
        this.content = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke( Object p0,
                                Object p1 )
    {
        // kind 0, 1 and 2 select AdminSettingsScreenKt.a, ExposedDropdownMenu_androidKt.b and
        // ReportDrawnKt.f, and any other value goes to ReportDrawnKt.a. If p1 is not an Integer,
        // the cast throws ClassCastException; a null p1 throws NullPointerException on unboxing.
        return switch( kind )
                {
                    case 0 -> AdminSettingsScreenKt.a( content,
                                                       changed,
                                                       (Composer)p0,
                                                       ( (Integer)p1 ).intValue() );
                    case 1 -> ExposedDropdownMenu_androidKt.b( content,
                                                               changed,
                                                               (Composer)p0,
                                                               ( (Integer)p1 ).intValue() );
                    case 2 -> ReportDrawnKt.f( content,
                                               changed,
                                               (Composer)p0,
                                               ( (Integer)p1 ).intValue() );
                    default -> ReportDrawnKt.a( content,
                                                changed,
                                                (Composer)p0,
                                                ( (Integer)p1 ).intValue() );
                };
    }
}
