/*
 * Holds a selector index as a Kotlin Function0, so one class can stand in for many no-argument
 * lambdas. Each one returns a different generated string resource accessor from
 * String5_commonMainKt when invoked.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String5_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter implements Function0 {
   /**
    * Set in the constructor. The chosen accessor is called again on each invoke, and nothing is
    * stored in this object.
    */
   public final int index;

   public StringResourceGetter(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Indexes 0 to 28 each map to their own accessor. Any other value, negatives included, goes
      // to the default branch and returns that resource instead of throwing.
      switch (this.index) {
         case 0:
            return String5_commonMainKt.S0();
         case 1:
            return String5_commonMainKt.z();
         case 2:
            return String5_commonMainKt.I0();
         case 3:
            return String5_commonMainKt.l();
         case 4:
            return String5_commonMainKt.Q0();
         case 5:
            return String5_commonMainKt.u();
         case 6:
            return String5_commonMainKt.D0();
         case 7:
            return String5_commonMainKt.O();
         case 8:
            return String5_commonMainKt.h0();
         case 9:
            return String5_commonMainKt.A();
         case 10:
            return String5_commonMainKt.F0();
         case 11:
            return String5_commonMainKt.a();
         case 12:
            return String5_commonMainKt.t();
         case 13:
            return String5_commonMainKt.d0();
         case 14:
            return String5_commonMainKt.b();
         case 15:
            return String5_commonMainKt.f();
         case 16:
            return String5_commonMainKt.Z();
         case 17:
            return String5_commonMainKt.i0();
         case 18:
            return String5_commonMainKt.j0();
         case 19:
            return String5_commonMainKt.i();
         case 20:
            return String5_commonMainKt.W();
         case 21:
            return String5_commonMainKt.p0();
         case 22:
            return String5_commonMainKt.e0();
         case 23:
            return String5_commonMainKt.c0();
         case 24:
            return String5_commonMainKt.d();
         case 25:
            return String5_commonMainKt.T();
         case 26:
            return String5_commonMainKt.Q();
         case 27:
            return String5_commonMainKt.A0();
         case 28:
            return String5_commonMainKt.s();
         default:
            return String5_commonMainKt.H();
      }
   }
}
