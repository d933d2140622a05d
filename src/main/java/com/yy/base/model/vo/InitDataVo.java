/*
 * Holds the config's init values behind getters only; a parser fills them, and absent numbers read
 * 0 while absent strings read null.
 */
package com.yy.base.model.vo;

/**
 * The config's init data: the device id, the update dialog's state and picture, and the update
 * archive's address and password.
 */
public class InitDataVo {
    /**
     * Kept as a long, so ids above 2^31 - 1 keep their value.
     */
    private long uniqueId;
    private String staticUrl;
    private int backState;
    private String backFace;
    private int forceState;
    private String zipPassword;

    public long getUniqueId() {
        return uniqueId;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public int getBackState() {
        return backState;
    }

    public String getBackFace() {
        return backFace;
    }

    public int getForceState() {
        return forceState;
    }

    public String getZipPassword() {
        return zipPassword;
    }
}
