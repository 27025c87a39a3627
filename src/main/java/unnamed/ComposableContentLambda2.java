/*
 * Captures a modifier, a list, a one-argument callback and two int flag words. When invoked with a
 * composer and a boxed int, it passes all of them in one fixed argument order to one of seven
 * composable functions chosen by kind. The two constructors differ only in parameter order and
 * fill the same fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButtonKt;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsIndicatorKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
	public final Function1 onClick;
	public final Modifier modifier;
	public final List items;
	/**
	 * Passed unchanged, ahead of the composer, to every target. The int that arrives in invoke is
	 * passed after the composer.
	 */
	public final int changed;
	public final int changedNext;

	public ComposableContentLambda2(List items, Function1 onClick, Modifier modifier, int changed, int changedNext, int kind) {
		this.kind = kind;
		this.items = items;
		this.onClick = onClick;
		this.modifier = modifier;
		this.changed = changed;
		this.changedNext = changedNext;
	}

	/**
	 * Same stored state as the list-first constructor, with modifier given first; kind is last in
	 * both.
	 */
	public ComposableContentLambda2(Modifier modifier, List items, Function1 onClick, int changed, int changedNext, int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.items = items;
		this.onClick = onClick;
		this.changed = changed;
		this.changedNext = changedNext;
	}

	public final int kind;

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		// Kinds 0 to 5 each select one fixed target. Any other kind, such as 6 or a negative
		// value, falls to ReportAIErrorButtonKt.a. A second argument that is not a boxed Integer
		// makes the cast throw.
		switch (this.kind) {
			case 0: {
				Composer composer = (Composer) composerObject;
				return OutgoingContentKt.d(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			case 1: {
				Composer composer = (Composer) composerObject;
				return PausedSisConversationsIndicatorKt.d(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			case 2: {
				Composer composer = (Composer) composerObject;
				return PausedSisConversationsIndicatorKt.a(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			case 3: {
				Composer composer = (Composer) composerObject;
				return QuickRepliesKt.a(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			case 4: {
				Composer composer = (Composer) composerObject;
				return QuickRepliesKt.f(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			case 5: {
				Composer composer = (Composer) composerObject;
				return QuickRepliesKt.g(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
			default: {
				Composer composer = (Composer) composerObject;
				return ReportAIErrorButtonKt.a(this.modifier, this.items, this.onClick, changed, changedNext, composer, ((Integer) changedObject).intValue());
			}
		}
	}
}
