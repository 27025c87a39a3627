/*
 * PrivilegedAction whose run picks a call by kind and returns its result. Kind 0 casts the
 * argument to ClassLoader for LoggerFactory.a; any other kind casts it to Runnable for
 * SupportabilityMetrics.b.
 */
package unnamed;

import io.opentelemetry.instrumentation.api.internal.SupportabilityMetrics;

import java.security.PrivilegedAction;

import org.slf4j.LoggerFactory;

public final class PrivilegedLoaderAction implements PrivilegedAction {
  public final int kind;

  public final Object argument;

  public PrivilegedLoaderAction(Object argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final Object run() {
    switch (this.kind) {
      case 0:
        return LoggerFactory.a((ClassLoader) this.argument);
      // Any non-zero kind lands here.
      default:
        return SupportabilityMetrics.b((Runnable) this.argument);
    }
  }
}
