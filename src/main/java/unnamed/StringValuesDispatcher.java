/*
 * Wraps a ktor StringValuesBuilderImpl as a Function2 taking a name and a list of values. invoke
 * passes the builder, name and list to one of two static members: kind 0 selects one and any other
 * value the other. The arguments must be a String and a List.
 */
package unnamed;

import io.ktor.util.StringValuesBuilderImpl;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StringValuesDispatcher implements Function2 {
    public final int kind;
    public final StringValuesBuilderImpl builder;

    public StringValuesDispatcher(StringValuesBuilderImpl stringValuesBuilderImpl, int kind) {
        this.kind = kind;
        this.builder = stringValuesBuilderImpl;
    }

    @Override
    public final Object invoke(Object name, Object values) {
        switch (this.kind) {
            case 0:
                return StringValuesBuilderImpl.b(this.builder, (String) name, (List) values);
            default:
                return StringValuesBuilderImpl.a(this.builder, (String) name, (List) values);
        }
    }
}
