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
        // library branch (org.apache.commons.io.filefilter.NameFileFilter): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
      }
      case 1: {
        // library branch (org.apache.commons.io.filefilter.PrefixFileFilter): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
      }
      case 2: {
        HighlightSearchHelper receiver0 = (HighlightSearchHelper) receiver;
        // This result is inverted, so elements that do match are rejected. The element is passed
        // as Object, not cast to String.
        return !receiver0.containsMatch($argument0, argument);
      }
      case 3: {
        // library branch (org.apache.commons.io.filefilter.SuffixFileFilter): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
      }
      default: {
        // library branch (org.apache.commons.io.filefilter.WildcardFileFilter): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
      }
    }
  }
}
