/*
 * Configures a SpanBuilder with a captured string key and count, and uses a selector to choose one
 * of three span setups. Each invoke forwards key, count and the builder to the chosen
 * FormFilling$fillFormsWithFocusPoints$1 method.
 */
package de.daldaro.core.shared.forms.filling;

import de.daldaro.core.shared.tracing.SpanBuilder;

import kotlin.jvm.functions.Function1;

public final class FormFillingSpanFunction implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		// Selector 0 picks the form span, 1 picks the focus point span, and any other value picks
		// the filling span.
		switch (kind) {
		case 0:
			return FormFilling$fillFormsWithFocusPoints$1.configureFormSpan(key, wordcount, (SpanBuilder) obj);
		case 1:
			return FormFilling$fillFormsWithFocusPoints$1.configureFocusPointSpan(key, wordcount, (SpanBuilder) obj);
		default:
			return FormFilling$fillFormsWithFocusPoints$1.configureFillingSpan(key, wordcount, (SpanBuilder) obj);
		}
		
	}
	
	
	public final int wordcount;
	public final String key;
	public final int kind;
	
	public FormFillingSpanFunction(String word, int count, int i) {
		kind = i;
		key = word;
		wordcount = count;
	}
}
