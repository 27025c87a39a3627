/*
 * Captures the arguments for one of five composable calls and replays them when invoked with a
 * Composer and an Integer of change flags. invoke switches on kind: 0 to 3 each pick one target,
 * and any other value goes to the default branch. The Object fields content and modifier are cast
 * per branch, so their real types depend on which constructor filled them. The Function0
 * constructor sets kind 0, the Function1 constructor kind 2 and the two-Function0 constructor kind
 * 4. Kinds 1 and 3 come only from the general constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.speechui.views.BackdropKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaCall implements Function2 {
    public final int kind;
    /**
     * Declared as Object because kind 4 stores a Function0 here, while the other kinds cast it to
     * Modifier.
     */
    public final Object modifier;
    public final int bits2;

    public final Object content;
    public final int bits1;
    public final boolean flag2;
    public final boolean flag1;


    /**
     * General constructor. kind comes from the caller, so content must be an ImageVector for kind
     * 1 or a String for kind 3, and modifier a Modifier. Otherwise invoke throws
     * ClassCastException.
     */
    public ComposableLambdaCall(Object content, boolean flag1, boolean flag2, Modifier modifier, int bits1, int bits2, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.modifier = modifier;
        this.bits1 = bits1;
        this.bits2 = bits2;
    }

    public ComposableLambdaCall(boolean flag1, Modifier modifier, Function0 content, boolean flag2, int bits1, int bits2) {
        this.kind = 0;
        this.flag1 = flag1;
        this.modifier = modifier;
        this.content = content;
        this.flag2 = flag2;
        this.bits1 = bits1;
        this.bits2 = bits2;
    }

    public ComposableLambdaCall(boolean p2, boolean p3, Function1 p4, Modifier p5, int p6, int p7) {
        this.kind = 2;
        this.flag1 = p2;
        this.flag2 = p3;
        this.content = p4;
        this.modifier = p5;
        this.bits1 = p6;
        this.bits2 = p7;
    }

    /**
     * Here modifier receives a second Function0 rather than a Modifier, and the default branch
     * casts it back to Function0.
     */
    public ComposableLambdaCall(int bits1, int bits2, Function0 content, boolean flag1, Function0 modifier, boolean flag2) {
        this.kind = 4;
        this.bits1 = bits1;
        this.bits2 = bits2;
        this.content = content;
        this.flag1 = flag1;
        this.modifier = modifier;
        this.flag2 = flag2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer stack = (Composer) p1;
                int flags = (Integer) p2;
                return BackdropKt.a(flag1,
                        (Modifier) modifier,
                        (Function0) content,
                        flag2, bits1, bits2, stack, flags);
            }
            case 1: {
                Composer send = (Composer) p1;
                int changed = (Integer) p2;
                return CareAssessmentCategoryKt.h((ImageVector) content,
                        flag1,
                        flag2,
                        (Modifier) modifier,
                        bits1, bits2, send, changed);
            }
            case 2: {
                Composer p = (Composer) p1;
                int flags = (Integer) p2;
                return ModelsContentKt.e(flag1,
                        flag2,
                        (Function1) content, (Modifier) modifier,
                        bits1, bits2, p, flags);
            }
            case 3: {
                Composer p = (Composer) p1;
                int changed = (Integer) p2;
                return NameRecordingsCollectionKt.B((String) content,
                        flag1,
                        flag2,
                        (Modifier) modifier,
                        bits1, bits2, p, changed);
            }
            default: {
                Composer p = (Composer) p1;
                int i = (Integer) p2;
                // Kind 4 and any unmatched kind land here. This branch relies on the layout of the
                // two-Function0 constructor, and it is the only one where bits1 and bits2 lead the
                // argument list.
                return SpeechUiPaginationKt.a(bits1, bits2,
                        (Function0) content,
                        flag1, (Function0) modifier,
                        flag2, p, i);
            }
        }
    }

}
