/*
 * Adapts several two-argument-plus-input static helpers to java.util.function.Function. Two
 * captured objects and an id are stored at construction. apply passes both objects, cast to the
 * types the selected helper needs, together with the input.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;
import io.opentelemetry.sdk.common.internal.ComponentRegistry;

import java.io.File;
import java.util.Comparator;
import java.util.function.Function;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class FunctionDispatcher5 implements Function {
  public final int dispatchId;
  public final Object first;
  public final Object second;

  /**
   * first and second are untyped, so their real types must match the dispatchId. For example, id 1
   * needs two File objects and an input that is a Comparator.
   */
  public FunctionDispatcher5(
          Object first, Object second, int dispatchId) {
    this.dispatchId = dispatchId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object apply(Object input) {
    int id = this.dispatchId;
    Object second = this.second;
    Object first = this.first;
    // Each case casts first, second and input separately. A mismatch surfaces as
    // ClassCastException only when apply runs, not at construction.
    switch (id) {
      case 0:
        return ComponentRegistry.f((ComponentRegistry) first, (Attributes) second, (String) input);
      case 1:
        return CompositeFileComparator.c((File) first, (File) second, (Comparator) input);
      case 2:
        // Here the input goes through without a cast, so any object is accepted.
        return Context.h((Context) first, (Function) second, input);
      case 3:
        return DefaultConfigProperties.d((DefaultConfigProperties) first, (String) second, (String) input);
      // Ids 4 and up, and negative ids, all land here.
      default:
        return FileAlterationObserver.e(
                (FileAlterationObserver) first, (FileEntry) second, (File) input);
    }
  }
}
