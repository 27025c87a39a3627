/*
 * Captures the full argument set for a speech text editor and, when invoked with a Composer and an
 * int, renders it through one of three SpeechTextEditorKt functions. The layout and extra fields
 * have general types and are cast back in invoke, so each kind needs a matching pair. Kind 0 needs
 * a Compact layout with a Modifier extra, kind 1 a Separated layout with a Function3 extra, and
 * any other kind a Standard layout with a Modifier extra. A mismatched pair is accepted by the
 * constructor but fails with ClassCastException on the first invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SpeechTextEditorContent implements Function2 {
    // Selects which editor layout is rendered: 0 compact, 1 separated, otherwise standard
    public final int kind;
    public final TextFieldValue value;
    public final Function1 onChange;
    public final Function1 onCommit;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean focused;
    public final boolean active;
    public final boolean recording;
    public final Function1 onKeyEvent;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final Function0 onMore;
    public final FocusRequester requester;
    public final SpeechTextEditorLayout layout;
    public final String title;
    public final Modifier modifier;
    /**
     * Typed as Object because it holds either a Modifier or a Function3 depending on kind; invoke
     * casts it back.
     */
    public final Object extra;
    public final boolean showHint;
    public final int minLines;
    public final int maxLines;
    public final int imeAction;

    /**
     * The caller supplies kind and must pass a layout of the matching subtype, because the
     * parameter only requires SpeechTextEditorLayout. extra is typed Modifier here, so this
     * constructor suits kind 0 and the default branch; kind 1 expects a Function3 extra, which
     * this parameter does not guarantee. Parameter order is modifier, extra, title, unlike the
     * other constructor.
     */
    public SpeechTextEditorContent(TextFieldValue value, Function1 onChange, Function1 onCommit, boolean enabled, boolean readOnly, boolean singleLine, boolean focused, boolean active, boolean recording, Function1 onKeyEvent, Function0 onDone, Function0 onCancel, Function0 onMore, FocusRequester requester, SpeechTextEditorLayout layout, Modifier modifier, Modifier extra, String title, boolean showHint, int minLines, int maxLines, int imeAction, int kind) {
        this.kind = kind;
        this.value = value;
        this.onChange = onChange;
        this.onCommit = onCommit;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.focused = focused;
        this.active = active;
        this.recording = recording;
        this.onKeyEvent = onKeyEvent;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onMore = onMore;
        this.requester = requester;
        this.layout = layout;
        this.modifier = modifier;
        this.extra = extra;
        this.title = title;
        this.showHint = showHint;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
    }

    /**
     * Fixes kind at 1 and takes the layout as Separated and extra as Function3, so the two casts
     * in the kind 1 branch succeed for every object built here. title comes before modifier, the
     * order showSeparatedEditor takes.
     */
    public SpeechTextEditorContent(TextFieldValue value, Function1 onChange, Function1 onCommit, boolean enabled, boolean readOnly, boolean singleLine, boolean focused, boolean active, boolean recording, Function1 onKeyEvent, Function0 onDone, Function0 onCancel, Function0 onMore, FocusRequester requester, SpeechTextEditorLayout.Separated layout, String title, Modifier modifier, Function3 extra, boolean showHint, int minLines, int maxLines, int imeAction) {
        this.kind = 1;
        this.value = value;
        this.onChange = onChange;
        this.onCommit = onCommit;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.focused = focused;
        this.active = active;
        this.recording = recording;
        this.onKeyEvent = onKeyEvent;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onMore = onMore;
        this.requester = requester;
        this.layout = layout;
        this.title = title;
        this.modifier = modifier;
        this.extra = extra;
        this.showHint = showHint;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // A layout of another subtype makes this cast throw ClassCastException before
                // showCompactEditor is called.
                SpeechTextEditorLayout.Compact layout = (SpeechTextEditorLayout.Compact) this.layout;
                Modifier modifier2 = (Modifier) this.extra;
                return SpeechTextEditorKt.showCompactEditor(this.value, this.onChange, this.onCommit, this.enabled, this.readOnly, this.singleLine, this.focused, this.active, this.recording, this.onKeyEvent, this.onDone, this.onCancel, this.onMore, this.requester, layout, this.modifier, modifier2, this.title, this.showHint, this.minLines, this.maxLines, this.imeAction, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                SpeechTextEditorLayout.Separated layout2 = (SpeechTextEditorLayout.Separated) this.layout;
                Function3 extra = (Function3) this.extra;
                // Passes title before modifier and extra, the reverse of the compact and standard
                // calls.
                return SpeechTextEditorKt.showSeparatedEditor(this.value, this.onChange, this.onCommit, this.enabled, this.readOnly, this.singleLine, this.focused, this.active, this.recording, this.onKeyEvent, this.onDone, this.onCancel, this.onMore, this.requester, layout2, this.title, this.modifier, extra, this.showHint, this.minLines, this.maxLines, this.imeAction, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached for every kind other than 0 and 1, so a wrong kind lands here and then
                // needs layout to be Standard.
                SpeechTextEditorLayout.Standard layout3 = (SpeechTextEditorLayout.Standard) this.layout;
                Modifier extra2 = (Modifier) this.extra;
                return SpeechTextEditorKt.showStandardEditor(this.value, this.onChange, this.onCommit, this.enabled, this.readOnly, this.singleLine, this.focused, this.active, this.recording, this.onKeyEvent, this.onDone, this.onCancel, this.onMore, this.requester, layout3, this.modifier, extra2, this.title, this.showHint, this.minLines, this.maxLines, this.imeAction, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
