package com.yy.base.base_network;

/**
 * The API's answer: code 0 or 1000 is success, login asks for a new login, data holds the payload.
 */
public class NetWordResult {
    private int code;
    private String message;
    private boolean login;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLogin() {
        return login;
    }

    public Object getData() {
        return data;
    }
}
