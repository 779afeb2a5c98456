package com.welmenia.media.network;

/**
 * The server's response wrapper: a code, a message and the data. Code 200 is success.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only code 200 is success; every other code, including other 2xx, is failure.
        return code == 200;
    }
}
