/*
 * Predicate that compares one fixed NachrichtAufgabe with each tested NachrichtVivendi through one
 * of two static NachrichtAufgabe matchers, chosen once at construction by variant.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;

import java.util.function.Predicate;

public final class NachrichtPredicate implements Predicate {

	public final int variant;
	/**
	 * Always the first argument of the matcher; the tested object is the second.
	 */
	public final NachrichtAufgabe nachricht;

	public NachrichtPredicate(NachrichtAufgabe nachrichtAufgabe, int variant) {
		this.variant = variant;
		this.nachricht = nachrichtAufgabe;
	}

	@Override
	public final boolean test(Object runnable) {
		// 0 uses matchesSortClient and any other value uses matchesSortClientAlt. The argument
		// must be a NachrichtVivendi.
		switch (variant) {
			case 0: return NachrichtAufgabe.matchesSortClient(nachricht, (NachrichtVivendi) runnable);
			default: return NachrichtAufgabe.matchesSortClientAlt(nachricht, (NachrichtVivendi) runnable);
		}
	}
}
