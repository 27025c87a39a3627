// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo, part of the OEM window-extensions library
// that devices ship and no registry serves. The project only names the type (a list of it is handed on), so
// the class carries no members. No WindowExtensionsProvider is stood in, so the window library sees no
// extensions and never builds one.
package androidx.window.extensions.layout;

public class WindowLayoutInfo {
}
