/*
 * Mutable int box; the field's initial 1 is always overwritten by the constructor.
 */
package app.ui.holder;

/**
 * 可以当做int的引用传递
 */
public class IntHolder {

    public int value = 1;

    public IntHolder(int value) {
        this.value = value;
    }
}
