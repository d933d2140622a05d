/*
 * Carries the user's numeric id as a long, which reads 0 until filled.
 */
package com.yy.base.model.vo;

public class UserVo {
    private long userId;

    public long getUserId() {
        return userId;
    }
}
