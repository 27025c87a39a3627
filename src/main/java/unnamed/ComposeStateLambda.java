/*
 * Wraps a pair of Compose MutableState values as a no-argument Kotlin function. The constructor
 * stores both states and a kind selector, and each invoke passes the same two states to one of
 * five static calls chosen by kind.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function0;

public final class ComposeStateLambda implements Function0 {
	public final int kind;
	public final MutableState state;
	public final MutableState stateAge;

	public ComposeStateLambda(MutableState state, MutableState stateAge, int kind) {
		this.kind = kind;
		this.state = state;
		this.stateAge = stateAge;
	}

	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0 -> SpeechTextEditorKt.syncEditorFlagsSecondary(this.state, this.stateAge);
			case 1 -> SpeechTextEditorKt.updateEditorStates(this.state, this.stateAge);
			case 2 -> SpeechTextEditorKt.syncEditorState(this.state, this.stateAge);
			case 3 -> SpeechTextEditorKt.syncEditorStateFlags(this.state, this.stateAge);
			// Every kind outside 0 to 3, negative values included, takes this branch.
			default -> TooltipKt.n(this.state, this.stateAge);
		};
	}
}
