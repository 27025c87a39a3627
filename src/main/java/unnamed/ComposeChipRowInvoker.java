/*
 * Holds every argument of one composable call and replays that call when invoked with a Composer
 * and an Integer. The selector set at construction picks the target: 0 goes to ChipKt.E, 1 goes to
 * ChipKt.v, and any other value goes to BubbleMessageRowKt.a. The sixteen-argument constructor
 * takes the chip arguments and an explicit selector. The bubble-row constructor fixes the selector
 * at 2 and puts different types into the same fields. invoke casts each field back to the type its
 * branch expects.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FailedMessage;
import io.intercom.android.sdk.models.Part;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and invoke only reads them, so repeated calls forward the same arguments
 * and differ only in the composer and int they receive.
 */
public final class ComposeChipRowInvoker implements Function2 {
    /**
     * Typed Object because both constructors share it: it holds a Shape under selector 0 or 1 and
     * a Function1 under selector 2. colors, elevation, stroke, horizontal, values and source are
     * shared the same way.
     */
    public final Object shape;
    public final boolean flag;
    public final Object payload2;
    public final Object payload3;
    public final Object payload1;
    public final int int1;
    public final Object values;
    public final Object source;
    /**
     * invoke's switch is the only reader. Any value other than 0 or 1, including negatives, falls
     * to the bubble-row branch, which casts payload1 to Part and so needs the bubble-row
     * constructor's arguments.
     */
    public final int selector;
    public final int int3;
    public final Object elevation;
    public final Object stroke;
    public final Object colors;
    public final Modifier modifier;
    public final Object horizontal;
    public final int int2;

    /**
     * Parameters follow the argument order of ChipKt.E and ChipKt.v, with selector added last, so
     * invoke can forward them in the same order.
     */
    public ComposeChipRowInvoker(final Function0 payload1, final Function2 payload2, final Modifier modifier, final boolean flag, final Function2 payload3, final Shape shape, final ChipColors colors, final ChipElevation elevation, final BorderStroke stroke, final Arrangement.Horizontal horizontal, final PaddingValues values, final MutableInteractionSource source, final int int1, final int int2, final int int3, final int selector) {
        this.selector = selector;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.modifier = modifier;
        this.flag = flag;
        this.payload3 = payload3;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.stroke = stroke;
        this.horizontal = horizontal;
        this.values = values;
        this.source = source;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
    }

    // Message bubble variant: the chip fields carry the bubble row's arguments instead.
    public ComposeChipRowInvoker(final Part payload1, final GroupingPosition payload2, final boolean flag, final Modifier modifier, final String payload3, final Function1 shape, final List colors, final List elevation, final Function1 stroke, final PendingMessage.FailedMediaUploadData horizontal, final FailedMessage values, final Function1 source, final int int1, final int int2, final int int3) {
        // Fixed to 2 so invoke takes its default branch. Here flag comes before modifier, the
        // reverse of the chip constructor, and invoke keeps each branch's own order.
        this.selector = 2;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.flag = flag;
        this.modifier = modifier;
        this.payload3 = payload3;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.stroke = stroke;
        this.horizontal = horizontal;
        this.values = values;
        this.source = source;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The casts are unchecked, so a field holding the wrong type for the chosen branch throws
        // ClassCastException before the target runs.
        switch (this.selector) {
            case 0: {
                // The (int) cast unboxes changed from Integer, so a non-Integer value fails here;
                // the target's result is returned unchanged.
                return ChipKt.E((Function0)this.payload1, (Function2)this.payload2, this.modifier, this.flag, (Function2)this.payload3, (Shape)this.shape, (ChipColors)this.colors, (ChipElevation)this.elevation, (BorderStroke)this.stroke, (Arrangement.Horizontal)this.horizontal, (PaddingValues)this.values, (MutableInteractionSource)this.source, this.int1, this.int2, this.int3, (Composer)composer, (int)changed);
            }
            case 1: {
                return ChipKt.v((Function0)this.payload1, (Function2)this.payload2, this.modifier, this.flag, (Function2)this.payload3, (Shape)this.shape, (ChipColors)this.colors, (ChipElevation)this.elevation, (BorderStroke)this.stroke, (Arrangement.Horizontal)this.horizontal, (PaddingValues)this.values, (MutableInteractionSource)this.source, this.int1, this.int2, this.int3, (Composer)composer, (int)changed);
            }
            default: {
                return BubbleMessageRowKt.a((Part)this.payload1, (GroupingPosition)this.payload2, this.flag, this.modifier, (String)this.payload3, (Function1)this.shape, (List)this.colors, (List)this.elevation, (Function1)this.stroke, (PendingMessage.FailedMediaUploadData)this.horizontal, (FailedMessage)this.values, (Function1)this.source, this.int1, this.int2, this.int3, (Composer)composer, (int)changed);
            }
        }
    }
}
