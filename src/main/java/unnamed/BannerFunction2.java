/*
 * Packs the arguments for one of four composable calls into a two-argument function. When invoked
 * with a Composer and an Integer, it passes the captured fields plus those two arguments to the
 * call chosen by kind. Two constructors fix kind at 0 or 1. The third takes kind directly, so 2
 * and every other value reach the last two branches.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import de.daldaro.core.mobile.ui.ErrorBannerKt;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.block.Cell;
import io.intercom.android.sdk.survey.block.TableBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionHeaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerFunction2 implements Function2 {
    public final int kind;
    public final long color;
    /**
     * Held as Object: invoke casts value and callback to the types its branch expects, so a kind
     * that does not match the constructor arguments fails with ClassCastException only when
     * invoked.
     */
    public final Object value;
    public final Object callback;
    public final int flags;

    public BannerFunction2(long color, Shape value, Function0 callback, int flags) {
        this.kind = 1;
        this.color = color;
        this.value = value;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed, so a null second argument throws NullPointerException before any call
        // is made.
        switch (this.kind) {
            case 0:
                return ErrorBannerKt.h((String) this.value, this.color, (Function0) this.callback, flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavigationItemKt.p(this.color, (Shape) this.value, (Function0) this.callback, flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // In this branch callback holds a TextStyle, not a function.
                return TableBlockKt.i((Cell) this.value, (TextStyle) this.callback, this.color, flags, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind other than 0, 1 or 2 lands here, negatives included.
            default:
                return UploadFileQuestionHeaderKt.a((QuestionState) this.value, (FontWeight) this.callback, this.color, flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Stores the arguments without checks; their types must suit the branch that kind selects.
     */
    public BannerFunction2(Object value, Object callback, long color, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.color = color;
        this.flags = flags;
    }

    public BannerFunction2(Function0 callback, int flags, String value, long color) {
        this.kind = 0;
        this.value = value;
        this.color = color;
        this.callback = callback;
        this.flags = flags;
    }
}
