package app.puzzle;

/**
 * Holds the screen's density ratio and its width and height in pixels; all fields default to 0
 * until set.
 */
public class GridSize {
    private float ratio;
    private int height;
    private int width;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
