/*
 * Turns a Typography and a content lambda into the two-argument Composable function form. It takes
 * a Composer and an Integer change flag and passes all four to MaterialThemeKt.g for kind 0 or
 * MaterialThemeKt.h for any other kind.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda forwarding to one of two MaterialThemeKt functions.
 */
public final class ThemeContentLambda implements Function2 {
    public final int kind;
    public final Typography typography;
    public final Function2 content;

    public ThemeContentLambda(Typography typography, Function2 content, int kind) {
        this.kind = kind;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.kind;
        Composer comp = (Composer) composer;
        // changed is unboxed here, so a null second argument throws a NullPointerException before
        // either target runs.
        int flag = (Integer) changed;
        switch (mode) {
            case 0: {
                return MaterialThemeKt.g(this.typography, this.content, comp, flag);
            }
            default: {
                return MaterialThemeKt.h(this.typography, this.content, comp, flag);
            }
        }
    }
}
