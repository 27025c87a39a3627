// Stand-in for io.togoto.imagezoomcrop.cropoverlay.edge.Edge of the imagezoomcrop library (no registry serves
// it): the four edges of the crop area in view coordinates, set by CropOverlayView when it lays out and read
// by the code that scales and cuts the photo.
package io.togoto.imagezoomcrop.cropoverlay.edge;

public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    private volatile float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
