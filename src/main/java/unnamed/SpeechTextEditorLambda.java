/*
 * Given a TextFieldValue, forwards it with a held MutableState and MutableIntState to one of four
 * static functions in SpeechTextEditorKt. The constructor's last argument sets kind: 0, 1 and 2
 * each have a branch, and any other value uses the default.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function1;

public final class SpeechTextEditorLambda implements Function1 {
	public final int kind;
	public final MutableState state;
	public final MutableIntState indexState;

	public SpeechTextEditorLambda(MutableState mutableState, MutableIntState mutableIntState, int i) {
		this.kind = i;
		this.state = mutableState;
		this.indexState = mutableIntState;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		// The argument is cast to TextFieldValue in every branch, so any other type fails with
		// ClassCastException.
		switch (this.kind) {
			case 0:
				return SpeechTextEditorKt.s1(this.state, this.indexState, (TextFieldValue) obj);
			case 1:
				return SpeechTextEditorKt.K0(this.state, this.indexState, (TextFieldValue) obj);
			case 2:
				return SpeechTextEditorKt.m0(this.state, this.indexState, (TextFieldValue) obj);
			default:
				return SpeechTextEditorKt.o1(this.state, this.indexState, (TextFieldValue) obj);
		}
	}
}
