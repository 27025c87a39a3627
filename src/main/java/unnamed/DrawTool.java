/*
 * Four drawing tools, whose ordinals run from None at 0 to Polygon at 3.
 */
package unnamed;

public enum DrawTool {
   None,
   Hand,
   Measure,
   Polygon;
}
