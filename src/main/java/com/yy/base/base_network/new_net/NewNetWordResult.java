/*
 * Read-only holder for one API answer: the fields have no setters, so a parser fills them; T fixes
 * the type of data, and NetWordResult sets it to Object.
 */
package com.yy.base.base_network.new_net;

/**
 * The typed form of the API's answer, unwrapped by BaseFunc.
 */
public class NewNetWordResult<T> {
    private int code;
    private String message;
    private boolean login;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLogin() {
        return login;
    }

    public T getData() {
        return data;
    }
}
