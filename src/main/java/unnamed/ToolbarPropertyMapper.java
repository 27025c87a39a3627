/*
 * Gathers thin static wrappers over platform classes added in Android API level 29, so callers
 * must gate them on that level. The map methods register Toolbar-style properties on an inspector
 * PropertyMapper: each forwards a fixed property name and the caller's attribute id and returns
 * the property id the mapper assigns, which the caller keeps for the matching PropertyReader
 * write. The font methods create a CustomFallbackBuilder or FontFamily.Builder, or add fallbacks
 * and set a system fallback name on a builder the caller owns.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.inspector.PropertyMapper;

public abstract class ToolbarPropertyMapper {
    /**
     * Object-valued properties use mapObject, integer ones such as titleMarginBottom use mapInt,
     * and popupTheme alone uses mapResourceId because its value is a resource id.
     */
    public static int mapNavigationIcon(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("navigationIcon", id);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("navigationContentDescription", id);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("subtitle", id);
    }

    public static int mapPopupTheme(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapResourceId("popupTheme", id);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("title", id);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("titleMarginBottom", id);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetStart", id);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", id);
    }

    public static int mapLogo(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("logo", id);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("logoDescription", id);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("menu", id);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("collapseContentDescription", id);
    }

    /**
     * Returns a new builder seeded with fontFamily as the first family; the caller adds fallbacks
     * and then builds it.
     */
    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * Appends after the families already added, so call order sets fallback priority; the builder
     * caps how many custom fallbacks it accepts.
     */
    public static void addFallbackFamily(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    /**
     * Names the system font family used after all custom fallbacks.
     */
    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder customFallbackBuilder, String familyName) {
        customFallbackBuilder.setSystemFallback(familyName);
    }

    public static void noOp() {
    }

    public static void noOpHook() {
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Same body as createFontFamilyBuilder: each call returns a new builder that starts from the
     * given font.
     */
    public static FontFamily.Builder createFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }
}
