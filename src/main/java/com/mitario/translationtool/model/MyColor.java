/*
 * Wraps one colour int that never changes after construction.
 */
package com.mitario.translationtool.model;

/**
 * One colour swatch of the poster's colour picker.
 */
public class MyColor {
    private int color;

    public MyColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
