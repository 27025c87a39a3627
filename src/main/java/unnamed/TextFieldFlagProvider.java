/*
 * Exposes twelve static accessors of a text-field decorator node as a no-argument Function0, with
 * kind choosing which accessor is read each time invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldFlagProvider implements Function0 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final TextFieldDecoratorModifierNode node;

   public TextFieldFlagProvider(TextFieldDecoratorModifierNode node, int kind) {
      this.kind = kind;
      this.node = node;
   }

   @Override
   public final Object invoke() {
      TextFieldDecoratorModifierNode node = this.node;
      boolean flag;
      // The branches that go through flag get a primitive boolean back, which is boxed to Boolean
      // on return; the other branches return an object directly.
      switch(this.kind) {
      case 0:
         return TextFieldDecoratorModifierNode.j(node);
      case 1:
         flag = TextFieldDecoratorModifierNode.r(node);
         return flag;
      case 2:
         flag = TextFieldDecoratorModifierNode.z(node);
         return flag;
      case 3:
         return TextFieldDecoratorModifierNode.a(node);
      case 4:
         return TextFieldDecoratorModifierNode.p(node);
      case 5:
         return TextFieldDecoratorModifierNode.t(node);
      case 6:
         return TextFieldDecoratorModifierNode.m(node);
      case 7:
         return TextFieldDecoratorModifierNode.i(node);
      case 8:
         flag = TextFieldDecoratorModifierNode.f(node);
         return flag;
      case 9:
         flag = TextFieldDecoratorModifierNode.s(node);
         return flag;
      case 10:
         flag = TextFieldDecoratorModifierNode.o(node);
         return flag;
      // Any kind above 10 reads k, so an out-of-range kind still returns a value instead of
      // failing.
      default:
         flag = TextFieldDecoratorModifierNode.k(node);
         return flag;
      }
   }
}
