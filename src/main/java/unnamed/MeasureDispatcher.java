/*
 * Captures up to five values in generic fields and, on invoke, hands them with the argument to one
 * of three static helpers chosen by the constructor used. Kind 0 takes a Placeable.PlacementScope,
 * kind 1 a TextContextMenuSession and kind 2 a ContentDrawScope. Field meaning depends on kind, so
 * the casts in invoke line up only with the constructor that set it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessText_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasureDispatcher implements Function1 {
	/**
	 * first is the grid context, the shape or the Context, depending on kind. second is the list,
	 * the layout direction or the ResolveInfo. third is the measure scope, the density or the
	 * text.
	 */
	public final Object first;
	public final Object second;
	public final boolean flag;
	public final Object third;
	public final long longValue;
	public final int kind;


	public MeasureDispatcher(
			final LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext,
			final ArrayList arrayList,
			final boolean flag,
			final long longValue,
			final LazyLayoutMeasureScope lazyLayoutMeasureScope) {
		this.kind = 0;
		first = lazyStaggeredGridMeasureContext;
		second = arrayList;
		this.flag = flag;
		this.longValue = longValue;
		third = lazyLayoutMeasureScope;
	}

	public MeasureDispatcher(final boolean flag, final Shape shape, final LayoutDirection layoutDirection, final Density density, final long longValue) {
		this.kind = 2;
		this.flag = flag;
		first = shape;
		second = layoutDirection;
		third = density;
		this.longValue = longValue;
	}


	public MeasureDispatcher(Context context, ResolveInfo resolveInfo, boolean flag, CharSequence text, long longValue) {
		this.kind = 1;
		first = context;
		second = resolveInfo;
		this.flag = flag;
		third = text;
		this.longValue = longValue;
	}

	@Override
	public final Object invoke(Object obj) {
        int i = this.kind;
        // Kind 0 is handled by default, which also catches any other value; only the three
        // constructors set kind, so it is always 0, 1 or 2.
        return switch (i) {
            case 1 -> {
                yield ProcessText_androidKt.a((Context) first,
                		(ResolveInfo) second, flag, (CharSequence) third,
		                longValue, (TextContextMenuSession) obj);
            }
            case 2 -> {
               yield SplitButtonDefaults.b(flag,
		                (Shape) first, (LayoutDirection) second, (Density) third,
		                longValue, (ContentDrawScope) obj);
            }
            default -> {
               yield LazyStaggeredGridMeasureKt.b((LazyStaggeredGridMeasureContext) first,
                        (ArrayList) second, flag, longValue,
                        (LazyLayoutMeasureScope) third, (Placeable.PlacementScope) obj);
            }
        };
    }
}
