/*
 * Packs two unrelated three-argument callbacks into one Function3. The constructor stores up to
 * three captured values plus a selector. invoke unboxes its own arguments and forwards them,
 * together with the captured values, to one of two static targets. Which casts apply to the
 * captured fields depends entirely on the selector.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.room.AmbiguousColumnResolver;

import de.daldaro.core.mobile.ui.utils.TightWrappedTextKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ArgumentFunction3Dispatcher implements Function3 {
	// Selects which call invoke delegates to.
	public final int kind;
	public final Serializable serializableArg;
	public final Object objectArg;
	public final int intArg;

	/**
	 * The last argument is the selector and the third is the captured int, so new
	 * ArgumentFunction3Dispatcher(names, list, 5, 0) stores kind 0 and intArg 5.
	 */
	public ArgumentFunction3Dispatcher(Serializable serializable, Object obj, int i, int i2) {
		this.kind = i2;
		this.serializableArg = serializable;
		this.objectArg = obj;
		this.intArg = i;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int i = this.kind;
		Object obj4 = this.objectArg;
		Serializable serializable = this.serializableArg;
		int i2 = this.intArg;
		switch (i) {
			case 0:
				String[] strArr = (String[]) serializable;
				ArrayList arrayList = (ArrayList) obj4;
				int iIntValue = ((Integer) obj).intValue();
				int iIntValue2 = ((Integer) obj2).intValue();
				List list = (List) obj3;
				// The captured intArg goes before the two call arguments: with intArg 5, invoke(2,
				// 3, cols) calls b(names, list, 5, 2, 3, cols).
				return AmbiguousColumnResolver.b(strArr, arrayList, i2, iIntValue, iIntValue2, list);
			default:
				String str = (String) serializable;
				TextStyle textStyle = (TextStyle) obj4;
				BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
				Composer composer = (Composer) obj2;
				int iIntValue3 = ((Integer) obj3).intValue();
				return TightWrappedTextKt.tightWrappedTextContent(str, textStyle, i2, boxWithConstraintsScope, composer, iIntValue3);
		}
	}
}
