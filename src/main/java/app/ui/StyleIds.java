/*
 * Holds two public int arrays of attribute ids, five for chips and three for chip groups.
 */
package app.ui;

/**
 * Attribute id arrays.
 */
public final class StyleIds {

    /**
     * Final fixes only the array reference; its entries can still be changed.
     */
    public static final int[] chipAttrs = {
            2130903321,
            2130903322,
            2130903323,
            2130903324,
            2130903325,
    };

    public static final int[] chipGroupAttrs = {
            2130903639,
            2130903645,
            2130903733,
    };
}
