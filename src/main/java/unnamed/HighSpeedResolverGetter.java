/*
 * Defers one of four static HighSpeedResolver calls on the captured resolver until invoke runs:
 * caseIndex 0, 1 and 2 pick b, c and a, and every other value, negative included, falls to d.
 */
package unnamed;

import androidx.camera.camera2.internal.HighSpeedResolver;

import kotlin.jvm.functions.Function0;

public final class HighSpeedResolverGetter implements Function0 {
   public final int caseIndex;
   public final HighSpeedResolver resolver;

   public HighSpeedResolverGetter(HighSpeedResolver resolver, int caseIndex) {
      this.caseIndex = caseIndex;
      this.resolver = resolver;
   }

   @Override
   public final Object invoke() {
      int caseIndex = this.caseIndex;
      HighSpeedResolver resolver = this.resolver;
      switch(caseIndex) {
      case 0:
         return HighSpeedResolver.b(resolver);
      case 1:
         return HighSpeedResolver.c(resolver);
      case 2:
         return HighSpeedResolver.a(resolver);
      default:
         return HighSpeedResolver.d(resolver);
      }
   }
}
