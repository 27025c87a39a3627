/*
 * Static wrappers that each forward their arguments to one platform call and keep no state. They
 * register view properties with a layout-inspector PropertyMapper, create and offset a RenderNode,
 * and set a LocusId, the long-lived flag and persons on a ShortcutInfo.Builder.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public abstract class ComposeCompatHelper {

    /**
     * The mapper returns an int id for the registered property, and the caller must keep it to
     * write the property's value when the inspector later reads properties.
     */
    public static int imeOptionsProperty(PropertyMapper mapper) {
        return mapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int iconifiedByDefaultProperty(PropertyMapper mapper, int defaultValue) {
        return mapper.mapBoolean("iconifiedByDefault", defaultValue);
    }

    public static RenderNode createRenderNode() {
        // The string given to RenderNode is only a debugging name and does not affect drawing.
        return new RenderNode("Compose");
    }

    public static int maxWidthProperty(PropertyMapper mapper) {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int queryHintProperty(PropertyMapper mapper, int defaultId) {
        return mapper.mapObject("queryHint", defaultId);
    }

    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void applyLongLived(ShortcutInfo.Builder builder, boolean isLongLived) {
        builder.setLongLived(isLongLived);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Top and bottom move by the same amount, so a positive offset shifts the node down and a
     * negative one shifts it up without changing its height.
     */
    public static void offsetRenderNode(RenderNode renderNode, int verticalOffset) {
        renderNode.offsetTopAndBottom(verticalOffset);
    }
}
