/*
 * A mutable holder of overlay settings with defaults: scale 2.0, zero offsets, opacity and stroke,
 * corner index -1, hidden, empty label.
 */
package unnamed;

public final class OverlaySettings {
	public float scaleFactor = 2.0f;
	public int offsetX = 0;
	public int offsetY = 0;
	public int offsetZ = 0;
	public float opacity = 0.0f;
	public int cornerIndex = -1;
	public int strokeWidth = 0;
	public boolean isVisible = false;
	public String label = "";
}
