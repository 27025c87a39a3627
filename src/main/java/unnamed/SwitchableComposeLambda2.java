/*
 * Packs two unrelated composable calls into one `Function2`, chosen by which constructor built the
 * object. Variant 0 draws a file attachment entry from a modifier, file name, file type, two
 * colours and two `Function3` contents. Variant 1 draws a floating action button menu item from a
 * menu scope, click action, two `Function2` contents, a modifier and two colours. Shared fields
 * hold variant-specific types, and `invoke` casts them back according to `variant`, passing along
 * the `Composer` and the unboxed `Integer` it receives.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchableComposeLambda2 implements Function2 {
    /**
     * Set to 0 only by the file attachment constructor and to 1 only by the menu constructor.
     */
    public final int variant;
    public final long firstColor;
    public final long secondColor;
    /**
     * Holds the file name `String` in variant 0 and the `FloatingActionButtonMenuScope` in variant
     * 1.
     */
    public final Object scopeOrFileName;
    /**
     * Holds the `FileType` in variant 0 and the `Function0` click action in variant 1.
     */
    public final Object onClickOrFileType;
    /**
     * Holds a `Function3` in variant 0 and a `Function2` in variant 1. It is typed as the common
     * `Function` so that either fits.
     */
    public final Function firstContent;
    public final Function secondContent;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchableComposeLambda2(Modifier modifier, String fileName, FileType fileType, long firstColor, long secondColor, Function3 firstContent, Function3 secondContent, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.scopeOrFileName = fileName;
        this.onClickOrFileType = fileType;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every value other than 0 takes the menu branch. The casts hold only because each
        // constructor stored the matching types.
        switch (this.variant) {
            case 0:
                return FIleAttachmentListKt.a(this.modifier, (String) this.scopeOrFileName, (FileType) this.onClickOrFileType, this.firstColor, this.secondColor, (Function3) this.firstContent, (Function3) this.secondContent, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here the modifier is passed after the contents, while the attachment call passes
                // it first.
                return FloatingActionButtonMenuKt.w((FloatingActionButtonMenuScope) this.scopeOrFileName, (Function0) this.onClickOrFileType, (Function2) this.firstContent, (Function2) this.secondContent, this.modifier, this.firstColor, this.secondColor, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Stores the same kinds of values as the attachment constructor, but with function types where
     * the other has a file name and type, so the menu branch's casts find `Function0` and
     * `Function2`.
     */
    public SwitchableComposeLambda2(FloatingActionButtonMenuScope scope, Function0 onClick, Function2 firstContent, Function2 secondContent, Modifier modifier, long firstColor, long secondColor, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.scopeOrFileName = scope;
        this.onClickOrFileType = onClick;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
