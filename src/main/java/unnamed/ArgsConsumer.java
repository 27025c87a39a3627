/*
 * Wraps one of five static calls in a java.util.function.Consumer. The call is fixed by the int
 * kind and two captured objects. accept casts the captured objects and its argument to the types
 * the selected branch needs, then forwards them. Kinds 0 to 3 each have their own target, and any
 * other value takes the FileUtils branch. If the captured objects do not match the types that kind
 * expects, the cast throws ClassCastException when accept runs, not at construction.
 */
package unnamed;

import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.context.Context;
import io.opentelemetry.instrumentation.resources.AttributeResourceProvider;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class ArgsConsumer implements Consumer {
    public final int kind;
    public final Object second;
    public final Object first;

    public ArgsConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // In kind 0 the consumed element is the Map.Entry and the first captured object is
                // passed last, while kind 1 captures the entry and passes the element last.
                AttributeResourceProvider.b((AttributesBuilder) this.second, (Map.Entry) obj, this.first);
                break;
            case 1:
                AttributeResourceProvider.e((AttributesBuilder) this.second, (Map.Entry) this.first, obj);
                break;
            case 2:
                Context.d((Context) this.first, (Consumer) this.second, obj);
                break;
            case 3:
                FileAlterationObserver.d((FileEntry) this.first, (File) this.second, (FileAlterationListener) obj);
                break;
            default:
                FileUtils.n((List) this.first, (FilenameFilter) this.second, (File) obj);
                break;
        }
    }

    /**
     * Fixes kind 1 and stores the builder as second and the entry as first, which matches the
     * casts in case 1 of accept.
     */
    public ArgsConsumer(AttributesBuilder attributesBuilder, Map.Entry entry) {
        this.kind = 1;
        this.second = attributesBuilder;
        this.first = entry;
    }
}
