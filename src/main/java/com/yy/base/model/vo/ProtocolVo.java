/*
 * Holds the protocol texts behind getters only; each stays null until a parser fills it, so the
 * screens that show them read whatever arrived.
 */
package com.yy.base.model.vo;

/**
 * The protocol document: the consent dialog's texts, the login page's agreement line, and the
 * user agreement and privacy policy shown on the article page.
 */
public class ProtocolVo {
    private String userAuthTipTitle;
    private String userAuthTip;
    private String refuseButtonTitle;
    private String agreeButtonTitle;
    private String pactTipTitle;
    /**
     * This is the HTML that ArticleActivity loads into its WebView when PROTOCOL_TYPE is 2;
     * privacyPact serves every other value.
     */
    private String userPact;
    private String privacyPact;

    public String getUserAuthTipTitle() {
        return userAuthTipTitle;
    }

    public String getUserAuthTip() {
        return userAuthTip;
    }

    public String getRefuseButtonTitle() {
        return refuseButtonTitle;
    }

    public String getAgreeButtonTitle() {
        return agreeButtonTitle;
    }

    public String getPactTipTitle() {
        return pactTipTitle;
    }

    public String getUserPact() {
        return userPact;
    }

    public String getPrivacyPact() {
        return privacyPact;
    }
}
