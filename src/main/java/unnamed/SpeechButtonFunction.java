/*
 * Captures a double and an integer kind as a single-argument function. Kinds 0 to 2 forward the
 * double with a speech-button UI context to the Flutter speech-button UI manager. Any other kind
 * forwards it with a regex MatchResult to the German unit-number parser.
 */
package unnamed;

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;
import de.daldaro.sdk.binding.flutter.FlutterSeniorCareSpeechButtonUIManager;
import de.daldaro.textprocessing.de.UnitNumberParsingDEKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class SpeechButtonFunction implements Function1 {
	public final int kind;
	/**
	 * Passed as the first argument in every branch, followed by the cast input.
	 */
	public final double value;

	public SpeechButtonFunction(double d, int i) {
		this.kind = i;
		this.value = d;
	}

	@Override
	public final Object invoke(Object t) {
		int kind = this.kind;
		double d = this.value;
		// The kind fixes the expected input type, so a context passed to the parser branch, or the
		// reverse, throws ClassCastException.
		switch (kind) {
			case 0:
				return FlutterSeniorCareSpeechButtonUIManager.b(d, (SeniorCareSpeechButtonUiContext) t);
			case 1:
				return FlutterSeniorCareSpeechButtonUIManager.a(d, (SeniorCareSpeechButtonUiContext) t);
			case 2:
				return FlutterSeniorCareSpeechButtonUIManager.d(d, (SeniorCareSpeechButtonUiContext) t);
			default:
				return UnitNumberParsingDEKt.b(d, (MatchResult) t);
		}
	}
}
