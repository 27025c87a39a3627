/*
 * Holds a locale list and an id, and on each call unpacks a string and two integers and forwards
 * all three, with the locale list first, to one of four AnnotatedStringKt functions that the id
 * picks.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

/* Applies one of several locale-aware string transformations, chosen by id. */
public final class AnnotatedStringLocaleLambda implements Function3 {
    public final int $id;
    public final LocaleList $localeList;

    public AnnotatedStringLocaleLambda(int i, LocaleList localeList) {
        this.$id = i;
        this.$localeList = localeList;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        int intValue = ((Integer) obj2).intValue();
        int intValue2 = ((Integer) obj3).intValue();
        LocaleList localeList = this.$localeList;
        // Ids 0, 1 and 2 select their own target, and any other id, negative ones included, falls
        // through to default. The casts above throw ClassCastException if the arguments are not a
        // String and two Integers, and a null Integer throws NullPointerException when it is
        // unboxed.
        switch (this.$id) {
            case 0:
                return AnnotatedStringKt.d(localeList, str, intValue, intValue2);
            case 1:
                return AnnotatedStringKt.a(localeList, str, intValue, intValue2);
            case 2:
                return AnnotatedStringKt.b(localeList, str, intValue, intValue2);
            default:
                return AnnotatedStringKt.c(localeList, str, intValue, intValue2);
        }
    }
}
