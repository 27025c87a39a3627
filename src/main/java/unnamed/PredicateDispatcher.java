/*
 * Implements a Predicate that delegates to one of three static helpers, chosen by an id fixed at
 * construction. The two-predicate constructor is used for ids 0 and 1. The Class constructor
 * always sets id 2, which reaches the IntentSanitizer helper.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateDispatcher implements Predicate {
  public final int dispatchId;
  public final Predicate predicate;
  public final Object other;

  /**
   * Both predicates are kept. The second is stored in the untyped field other, which case 0 and
   * case 1 cast back to Predicate.
   */
  public PredicateDispatcher(
          Predicate predicate, Predicate predicate2, int dispatchId) {
    this.dispatchId = dispatchId;
    this.predicate = predicate;
    this.other = predicate2;
  }

  // Variant that checks a value against a class together with a predicate
  public PredicateDispatcher(Class type, Predicate predicate) {
    // Fixing the id at 2 sends test to the default branch. That branch reads other as the Class
    // stored just below.
    this.dispatchId = 2;
    this.other = type;
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object input) {
    int id = this.dispatchId;
    Predicate predicate = this.predicate;
    Object other = this.other;
    // The same field other holds a Predicate for ids 0 and 1 and a Class for id 2, so the id and
    // constructor must agree.
    switch (id) {
      case 0:
        return Predicate.d(predicate, (Predicate) other, input);
      case 1:
        return Predicate.b(predicate, (Predicate) other, input);
      default:
        return IntentSanitizer.Builder.e((Class) other, predicate, input);
    }
  }
}
