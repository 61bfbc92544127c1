/*
 * Mutable data for one keyboard cell: grid position, letter, label, symbol and a kind that
 * KeyAdapter uses as the view type (0 letter, 1 back, 2 check).
 */
package app.puzzle;

public class Key {
    private int row;
    private char letter;
    private int column;
    private String label;
    /**
     * Defaults to 0, so keys built without setKind render as letter keys.
     */
    private int kind = 0;
    private char symbol;
    private boolean checked = false;

    public Key() {

    }

    public int getRow() {
        return row;
    }

    public char getLetter() {
        return letter;
    }

    public int getColumn() {
        return column;
    }

    public String getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }

    public char getSymbol() {
        return symbol;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setLetter(char letter) {
        this.letter = letter;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setSymbol(char symbol) {
        this.symbol = symbol;
    }

    /**
     * Sets only the grid position; other fields keep their defaults.
     */
    public Key(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
