/*
 * Binds a reflective constructor and a selector index into a Kotlin Function1. It takes a
 * Throwable, passes it with the constructor to one of four ExceptionsConstructorKt helpers, and
 * returns that helper's result.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ThrowableConstructorFunction implements Function1 {
   public final int index;
   public final Constructor constructor;

   public ThrowableConstructorFunction(Constructor constructor, int index) {
      this.index = index;
      this.constructor = constructor;
   }

   @Override
   public final Object invoke(Object o) {
      int index = this.index;
      Constructor constructor = this.constructor;
      // The cast runs before the switch, so an argument that is not a Throwable fails whatever the
      // index. Indexes other than 0, 1 and 2 use the default helper.
      Throwable throwable = (Throwable) o;
      switch (index) {
         case 0:
            return ExceptionsConstructorKt.c(constructor, throwable);
         case 1:
            return ExceptionsConstructorKt.a(constructor, throwable);
         case 2:
            return ExceptionsConstructorKt.f(constructor, throwable);
         default:
            return ExceptionsConstructorKt.b(constructor, throwable);
      }
   }
}
