/*
 * Packs a SafeActivityEmbeddingComponentProvider and a numeric kind into a no-argument function,
 * so that a later invoke runs one of twenty-one static methods of
 * SafeActivityEmbeddingComponentProvider on that provider and returns its result. The kind is
 * fixed at construction, and invoke reads nothing but the two fields.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingCheck implements Function0 {
   /**
    * Chooses the static method that invoke calls: 0 through 19 each name one method, and any other
    * value, including a negative one, reaches the default branch.
    */
   public final int kind;
   public final SafeActivityEmbeddingComponentProvider provider;

   public ActivityEmbeddingCheck(SafeActivityEmbeddingComponentProvider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      // The switch keeps no state, so each invoke with the same kind calls the same method again;
      // for example, kind 3 calls n and kind 42 calls C.
      switch (this.kind) {
         case 0:
            return SafeActivityEmbeddingComponentProvider.w(this.provider);
         case 1:
            return SafeActivityEmbeddingComponentProvider.E(this.provider);
         case 2:
            return SafeActivityEmbeddingComponentProvider.Q(this.provider);
         case 3:
            return SafeActivityEmbeddingComponentProvider.n(this.provider);
         case 4:
            return SafeActivityEmbeddingComponentProvider.K(this.provider);
         case 5:
            return SafeActivityEmbeddingComponentProvider.A(this.provider);
         case 6:
            return SafeActivityEmbeddingComponentProvider.Z(this.provider);
         case 7:
            return SafeActivityEmbeddingComponentProvider.s(this.provider);
         case 8:
            return SafeActivityEmbeddingComponentProvider.d(this.provider);
         case 9:
            return SafeActivityEmbeddingComponentProvider.k0(this.provider);
         case 10:
            return SafeActivityEmbeddingComponentProvider.l(this.provider);
         case 11:
            return SafeActivityEmbeddingComponentProvider.F(this.provider);
         case 12:
            return SafeActivityEmbeddingComponentProvider.U(this.provider);
         case 13:
            return SafeActivityEmbeddingComponentProvider.c0(this.provider);
         case 14:
            return SafeActivityEmbeddingComponentProvider.L(this.provider);
         case 15:
            return SafeActivityEmbeddingComponentProvider.b(this.provider);
         case 16:
            return SafeActivityEmbeddingComponentProvider.j0(this.provider);
         case 17:
            return SafeActivityEmbeddingComponentProvider.e(this.provider);
         case 18:
            return SafeActivityEmbeddingComponentProvider.T(this.provider);
         case 19:
            return SafeActivityEmbeddingComponentProvider.o(this.provider);
         // Reached for every kind outside 0 to 19.
         default:
            return SafeActivityEmbeddingComponentProvider.C(this.provider);
      }
   }
}
