/*
 * Holds seven boolean switches for entrances, each read and written through its own getter and
 * setter. The constructor turns the match entrance on, and the other six fields start false.
 * toString prints only three of the seven switches.
 */
package com.yy.base.model.vo;

import app.util.strings.StringUtils;

public class SwitchVo {
    private boolean hasAlbumEntrance;
    private boolean hasAlbumVideoEntrance;
    private boolean hasImEntrance;
    private boolean hasMallEntrance;
    private boolean hasMatchEntrance;
    private boolean hasVideoEntrance;
    private boolean hasVipEntrance;

    /**
     * Setting hasImEntrance to false only restates the field default, so a new instance returns
     * true from isHasMatchEntrance and false from every other getter.
     */
    public SwitchVo() {
        this.hasMatchEntrance = true;
        this.hasImEntrance = false;
    }

    public boolean isHasAlbumEntrance() {
        return this.hasAlbumEntrance;
    }

    public boolean isHasAlbumVideoEntrance() {
        return this.hasAlbumVideoEntrance;
    }

    public boolean isHasImEntrance() {
        return this.hasImEntrance;
    }

    public boolean isHasMallEntrance() {
        return this.hasMallEntrance;
    }

    public boolean isHasMatchEntrance() {
        return this.hasMatchEntrance;
    }

    public boolean isHasVideoEntrance() {
        return this.hasVideoEntrance;
    }

    public boolean isHasVipEntrance() {
        return this.hasVipEntrance;
    }

    public void setHasAlbumEntrance(boolean hasAlbumEntrance) {
        this.hasAlbumEntrance = hasAlbumEntrance;
    }

    public void setHasAlbumVideoEntrance(boolean hasAlbumVideoEntrance) {
        this.hasAlbumVideoEntrance = hasAlbumVideoEntrance;
    }

    public void setHasImEntrance(boolean hasImEntrance) {
        this.hasImEntrance = hasImEntrance;
    }

    public void setHasMallEntrance(boolean hasMallEntrance) {
        this.hasMallEntrance = hasMallEntrance;
    }

    public void setHasMatchEntrance(boolean hasMatchEntrance) {
        this.hasMatchEntrance = hasMatchEntrance;
    }

    public void setHasVideoEntrance(boolean hasVideoEntrance) {
        this.hasVideoEntrance = hasVideoEntrance;
    }

    public void setHasVipEntrance(boolean hasVipEntrance) {
        this.hasVipEntrance = hasVipEntrance;
    }

    @Override
    public String toString() {
        // The album video, IM, match and video switches are left out of the output. A new instance
        // prints SwitchVo{hasMallEntrance=false, hasAlbumEntrance=false, hasVipEntrance=false}.
        return StringUtils.newBuilder("SwitchVo{hasMallEntrance=").append(this.hasMallEntrance).append(", hasAlbumEntrance=")
                .append(this.hasAlbumEntrance).append(", hasVipEntrance=").append(this.hasVipEntrance).append('}').toString();
    }
}
