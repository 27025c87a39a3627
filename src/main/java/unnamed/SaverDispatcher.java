/*
 * Collects thirty unrelated one-argument callbacks behind a single Function1 selected by kind.
 * They include form state checks, a server-sent-events plugin setup, saved-state configuration
 * builders and many Compose state savers. Instances carry no captured values, so a given kind
 * behaves the same wherever it is used.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.text.SaversKt;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI;
import de.daldaro.core.shared.forms.FormAiState;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.sse.SSEKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SaverDispatcher implements Function1 {
	// Selects which function invoke delegates to.
	public final int kind;

	public SaverDispatcher(int i) {
		this.kind = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.kind;
		Object obj2 = obj;
		switch (i) {
			case 0:
				// Kinds 0 and 1 both read a FormAiState, and the cast fails for any other argument
				// type.
				return SISFormAI.toUpdateCache((FormAiState) obj2);
			case 1:
				return SISFormAI.isOutputDirty((FormAiState) obj2);
			case 2:
				return SSEKt.a((ClientPluginBuilder) obj2);
			case 3:
				return SavedStateConfigurationKt.a((List) obj2);
			case 4:
				return SavedStateConfiguration_androidKt.a((List) obj2);
			case 5:
				// From kind 5 on, the argument is passed uncast, so any type check happens inside
				// the callee.
				return SaverKt.b(obj2);
			case 6:
				return SaversKt.x(obj2);
			case 7:
				return SaversKt.k(obj2);
			case 8:
				return SaversKt.G(obj2);
			case 9:
				return SaversKt.j0(obj2);
			case 10:
				return SaversKt.D(obj2);
			case 11:
				return SaversKt.B(obj2);
			case 12:
				return SaversKt.c0(obj2);
			case 13:
				return SaversKt.w(obj2);
			case 14:
				return SaversKt.L(obj2);
			case 15:
				return SaversKt.h(obj2);
			case 16:
				return SaversKt.b0(obj2);
			case 17:
				return SaversKt.I(obj2);
			case 18:
				return SaversKt.f0(obj2);
			case 19:
				return SaversKt.b(obj2);
			case 20:
				return SaversKt.d(obj2);
			case 21:
				return SaversKt.J(obj2);
			case 22:
				return SaversKt.S(obj2);
			case 23:
				return SaversKt.T(obj2);
			case 24:
				return SaversKt.q(obj2);
			case 25:
				return SaversKt.o(obj2);
			case 26:
				return SaversKt.f(obj2);
			case 27:
				return SaversKt.z(obj2);
			case 28:
				return SaversKt.F(obj2);
			default:
				// Any kind above 28 or below 0 lands here.
				return SaversKt.P(obj2);
		}
	}
}
