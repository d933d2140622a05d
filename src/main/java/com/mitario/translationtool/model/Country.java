/*
 * Plain holder for one country entry: two display names, an icon value and a tag.
 */
package com.mitario.translationtool.model;

public class Country {
    private String ch;//中文名称
    private String en;//英文名称
    /**
     * Boxed, so it stays null until set; unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer image;//图标
    private String tag;//标签

    public String getCh() {
        return ch;
    }

    public String getEn() {
        return en;
    }

    public Integer getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
