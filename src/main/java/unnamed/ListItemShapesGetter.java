/*
 * Function0 that calls one of six static functions on the held ListItemShapes, chosen by kind.
 * Kinds 0 to 4 map to e, b, f, d and c, and any other kind maps to a. Every call passes the same
 * shapes instance.
 */
package unnamed;

import androidx.compose.material3.ListItemShapes;

import kotlin.jvm.functions.Function0;

public final class ListItemShapesGetter
    implements Function0
{

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
        default:
            return ListItemShapes.a(shapes);

        case 0: // '\0'
            return ListItemShapes.e(shapes);

        case 1: // '\001'
            return ListItemShapes.b(shapes);

        case 2: // '\002'
            return ListItemShapes.f(shapes);

        case 3: // '\003'
            return ListItemShapes.d(shapes);

        case 4: // '\004'
            return ListItemShapes.c(shapes);
        }
    }

    public ListItemShapesGetter(ListItemShapes listitemshapes, int i)
    {
        kind = i;
        shapes = listitemshapes;
    }

    public final int kind;
    public final ListItemShapes shapes;
}
