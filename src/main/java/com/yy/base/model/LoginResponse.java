/*
 * Pairs the saved user and its token; nothing here sets them, so both stay null until a parser
 * fills them.
 */
package com.yy.base.model;

import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The saved login: the user and its token.
 */
public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }
}
