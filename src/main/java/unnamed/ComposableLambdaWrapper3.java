/*
 * Binds a string and a boolean into a two-argument Function2 that takes a Composer and an Integer
 * and forwards all four values to one of two composable helpers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper3 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final String text;

    /**
     * Argument order picks the target: this (String, boolean) overload sets kind 0, which routes
     * invoke to AuthScreenUserSelectorButtonKt.c.
     */
    public ComposableLambdaWrapper3(String str, boolean z) {
        this.kind = 0;
        this.text = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed with intValue, so a null Integer throws
                // NullPointerException.
                return AuthScreenUserSelectorButtonKt.c(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NameRecordingsCollectionKt.I(this.text, this.flag, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The (boolean, String) overload sets kind 1, so invoke reaches NameRecordingsCollectionKt.I;
     * only the parameter order tells the two constructors apart.
     */
    public ComposableLambdaWrapper3(boolean z, String str) {
        this.kind = 1;
        this.flag = z;
        this.text = str;
    }
}
