/*
 * Lets one Function2 class serve two calls that share a key Saver and a value Saver. With kind 0
 * the second argument is taken as a single Map.Entry and passed to RememberUtilsKt.b. With any
 * other kind it is taken as a whole Map and passed to RememberUtilsKt.a. Both calls also receive
 * the SaverScope.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.internal.RememberUtilsKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class MapSaverFunction implements Function2 {
    public final int kind;
    public final Saver keySaver;
    public final Saver valueSaver;

    public MapSaverFunction(Saver saver, Saver saver2, int i) {
        this.kind = i;
        this.keySaver = saver;
        this.valueSaver = saver2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SaverScope saverScope = (SaverScope) obj;
        // Only 0 is special: every other kind, including negatives, takes the Map branch.
        switch (i) {
            case 0:
                Map.Entry entry = (Map.Entry) obj2;
                return RememberUtilsKt.b(this.keySaver, this.valueSaver, saverScope, entry);
            default:
                Map map = (Map) obj2;
                return RememberUtilsKt.a(this.keySaver, this.valueSaver, saverScope, map);
        }
    }
}
