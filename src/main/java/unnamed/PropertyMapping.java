/*
 * Static helpers for the Android view inspection and RenderNode APIs, both of which need API level
 * 29. Each map method registers one named attribute with a PropertyMapper as a boolean, int or
 * object property. It returns the int id that the mapper assigns for later reads. The RenderNode
 * helpers create a named node and size it.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMapping {
    /**
     * The id argument is the attribute resource id, passed to the mapper alongside the fixed
     * property name.
     */
    public static int mapShowText(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapBoolean("showText", id);
    }

    public static int mapSplitTrack(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapBoolean("splitTrack", id);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("switchMinWidth", id);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("switchPadding", id);
    }

    /**
     * The text-on, text-off and thumb mappers take no id because they always use the framework
     * attribute from android.R.attr.
     */
    public static int mapTextOff(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapThumbTextPadding(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("thumbTextPadding", id);
    }

    /**
     * The string names the node for debugging and does not affect drawing.
     */
    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Bounds always start at the origin, so width 100 and height 40 give left 0, top 0, right 100,
     * bottom 40; the boolean that setPosition returns is discarded.
     */
    public static void setNodeSize(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static int mapTextOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("thumbTint", id);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("titleMarginEnd", id);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("titleMarginStart", id);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("titleMarginTop", id);
    }

    /**
     * Object mappings cover drawables, tints and tint modes, whose values are not plain booleans
     * or ints.
     */
    public static int mapCollapseIcon(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("collapseIcon", id);
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetEnd", id);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetEndWithActions", id);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetLeft", id);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetRight", id);
    }

    public static int mapThumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("thumbTintMode", id);
    }

    public static int mapTrack(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("track", id);
    }

    public static int mapTrackTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("trackTint", id);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("trackTintMode", id);
    }
}
