/*
 * Captures a modifier, a Part, a text and two integers. When invoked with a Composer and an
 * Integer, it forwards them, followed by the Composer and the unboxed integer, to PostCardRowKt.b
 * or NoteCardRowKt.a, depending on variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.row.NoteCardRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;
import io.intercom.android.sdk.models.Part;

import kotlin.jvm.functions.Function2;

public final class PartCardLambda implements Function2 {
    // selects whether a note card or a post card row is rendered
    public final int variant;
    public final Modifier modifier;
    public final Part part;
    public final String text;
    public final int changed;
    public final int changed1;

    /**
     * variant is passed last even though it is assigned first.
     */
    public PartCardLambda(
            Modifier modifier, Part part, String text, int changed, int changed1, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.part = part;
        this.text = text;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        int variant = this.variant;
        // Any nonzero variant reaches PostCardRowKt.b and only 0 reaches NoteCardRowKt.a. A second
        // argument that is not an Integer throws ClassCastException when unboxed.
        return variant != 0
                ? PostCardRowKt.b(
                        this.modifier,
                        this.part,
                        this.text,
                        this.changed,
                        this.changed1,
                        (Composer) composer,
                        ((Integer) changedFlags).intValue())
                : NoteCardRowKt.a(
                        this.modifier,
                        this.part,
                        this.text,
                        this.changed,
                        this.changed1,
                        (Composer) composer,
                        ((Integer) changedFlags).intValue());
    }
}
