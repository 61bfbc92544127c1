package app.puzzle;

/**
 * Holds a grid's ratio and dimensions; all fields default to 0 until set.
 */
public class GridSize {
    private float ratio;
    private int rows;
    private int columns;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
