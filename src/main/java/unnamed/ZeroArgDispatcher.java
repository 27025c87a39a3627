/*
 * Wraps thirty parameterless static calls behind Function0 so each can be passed as a callback.
 * The only state is the case index given at construction, and invoke returns whatever the selected
 * method returns.
 */
package unnamed;

import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.ktor.http.Cookie;

import kotlin.jvm.functions.Function0;

/** R8-merged no-argument lambdas, selected by case index. */
public final class ZeroArgDispatcher implements Function0 {
  /**
   * Read on every invoke: 0 to 28 pick one call each, and any other value, such as 29 or -1, falls
   * to the default branch.
   */
  public final int caseIndex;

  public ZeroArgDispatcher(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke() {
    switch (caseIndex) {
      // The index is the only link between a caller and its target, so renumbering cases changes
      // the behaviour of every place that constructs this class with a literal index.
      case 0: return ConversationBottomBarKt.f();
      case 1: return ConversationBottomBarKt.g();
      case 2: return ConversationBottomBarKt.a();
      case 3: return ConversationButtonBarKt.zeroFraction();
      case 4: return ConversationReducer.a();
      case 5: return ConversationReducer.b();
      case 6: return ConversationScreenKt.B();
      case 7: return ConversationScreenKt.O();
      case 8: return ConversationScreenKt.C();
      case 9: return ConversationScreenKt.h0();
      case 10: return ConversationScreenKt.A();
      case 11: return ConversationScreenKt.u0();
      case 12: return ConversationScreenKt.n();
      case 13: return ConversationScreenKt.l0();
      case 14: return ConversationScreenKt.w0();
      case 15: return ConversationScreenKt.H();
      case 16: return ConversationScreenKt.M();
      case 17: return ConversationScreenKt.e();
      case 18: return ConversationScreenKt.s0();
      case 19: return ConversationScreenKt.f();
      case 20: return ConversationScreenKt.X();
      case 21: return ConversationScreenKt.j0();
      case 22: return ConversationScreenKt.k0();
      case 23: return ConversationScreenKt.m();
      case 24: return ConversationScreenKt.n0();
      case 25: return ConversationScreenKt.Q();
      case 26: return ConversationTopAppBarKt.a();
      case 27: return ConversationTopAppBarKt.c();
      // The last two targets live on Cookie. Because default takes every unmatched index, a new
      // case needs a number that no caller currently relies on for Cookie.b.
      case 28: return Cookie.a();
      default: return Cookie.b();
    }
  }
}
