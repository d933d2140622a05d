/*
 * Holds a read-only pair of strings filled in from the response; neither field has a setter.
 */
package com.mitario.translationtool.model;

/**
 * One translated paragraph: the source text and its translation.
 */
public class trans_result {
    private String src;
    private String dst;

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
