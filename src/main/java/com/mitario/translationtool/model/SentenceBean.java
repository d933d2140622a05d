/*
 * Mutable holder for one sentence record: its text content, translation, note, caption, picture
 * links, tts value, tag list and date. There is no logic beyond getters and setters, and every
 * field stays null until its setter runs.
 */
package com.mitario.translationtool.model;

import java.util.Date;
import java.util.List;

public class SentenceBean {

    /**
     * Every field is a String except dateline and tags, so values such as love arrive as text and
     * any number must be parsed by the reader.
     */
    private String sid;
    private String picture;
    private String picture2;
    private String caption;
    /**
     * java.util.Date is mutable and the getter returns this same instance, so changing it through
     * getDateline changes this bean.
     */
    private Date dateline;
    private String s_pv;
    private String sp_pv;
    private String fenxiang_img;
    private String picture3;
    private String content;
    private String note;
    private String love;
    private String translation;
    private String picture4;
    private String tts;
    /**
     * getTags returns this list itself, so a caller adding or removing tags edits the bean
     * directly.
     */
    private List<String> tags;

    public String getSid() {
        return sid;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getCaption() {
        return caption;
    }

    public Date getDateline() {
        return dateline;
    }

    /**
     * Accessor names keep the underscores of their fields, as in getS_pv and setFenxiang_img, so
     * renaming a field means renaming its accessors too.
     */
    public String getS_pv() {
        return s_pv;
    }

    public String getSp_pv() {
        return sp_pv;
    }

    public String getFenxiang_img() {
        return fenxiang_img;
    }

    public String getPicture3() {
        return picture3;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getLove() {
        return love;
    }

    public String getTranslation() {
        return translation;
    }

    public String getPicture4() {
        return picture4;
    }

    public String getTts() {
        return tts;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDateline(Date dateline) {
        this.dateline = dateline;
    }

    public void setS_pv(String s_pv) {
        this.s_pv = s_pv;
    }

    public void setSp_pv(String sp_pv) {
        this.sp_pv = sp_pv;
    }

    public void setFenxiang_img(String fenxiang_img) {
        this.fenxiang_img = fenxiang_img;
    }

    public void setPicture3(String picture3) {
        this.picture3 = picture3;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setPicture4(String picture4) {
        this.picture4 = picture4;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
