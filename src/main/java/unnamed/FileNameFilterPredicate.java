package unnamed;

import java.util.function.Predicate;

import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

/**
 * kind selects the filter. receiver must have the type its case casts to, otherwise the first test
 * throws ClassCastException.
 */
public final class FileNameFilterPredicate implements Predicate {
  public final int kind;
  public final Object receiver;
  public final String argument;

  /**
   * Parameter order is receiver, kind, argument.
   */
  public FileNameFilterPredicate(Object receiver, int kind, String argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final boolean test(Object $argument0) {
    int kind = this.kind;
    String argument = this.argument;
    Object receiver = this.receiver;
    switch(kind) {
      case 0: {
        NameFileFilter receiver0 = (NameFileFilter) receiver;
        String argument1 = (String) $argument0;
        return NameFileFilter.a(receiver0, argument, argument1);
      }
      case 1: {
        PrefixFileFilter receiver0 = (PrefixFileFilter) receiver;
        String argument1 = (String) $argument0;
        return PrefixFileFilter.a(receiver0, argument, argument1);
      }
      case 2: {
        HighlightSearchHelper receiver0 = (HighlightSearchHelper) receiver;
        // This result is inverted, so elements that do match are rejected. The element is passed
        // as Object, not cast to String.
        return !receiver0.containsMatch($argument0, argument);
      }
      case 3: {
        SuffixFileFilter receiver0 = (SuffixFileFilter) receiver;
        String argument1 = (String) $argument0;
        return SuffixFileFilter.a(receiver0, argument, argument1);
      }
      default: {
        WildcardFileFilter receiver0 = (WildcardFileFilter) receiver;
        String argument1 = (String) $argument0;
        return WildcardFileFilter.a(receiver0, argument, argument1);
      }
    }
  }
}
