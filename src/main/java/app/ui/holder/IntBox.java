package app.ui.holder;

/**
 * Mutable int box; sharing one instance lets callers see each other's updates.
 */
public class IntBox {

    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
