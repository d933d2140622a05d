/*
 * Carries the login token, which is read only through getToken and is null until filled.
 */
package com.yy.base.model.vo;

public class UserTokenVo {
    private String token;

    public String getToken() {
        return token;
    }
}
