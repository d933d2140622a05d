/*
 * Unchecked, so a result check inside an Rx mapping function can throw it, and it arrives at the
 * subscriber's onError with its code and login flag intact.
 */
package com.yy.base.base_network.new_net;

/**
 * A result that BaseFunc refuses: its message, login flag and code.
 */
public class BaseException extends RuntimeException {
    private final boolean isLogin;
    private final int code;

    public BaseException(String message, boolean isLogin, int code) {
        super(message);
        this.isLogin = isLogin;
        this.code = code;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public int getCode() {
        return code;
    }
}
