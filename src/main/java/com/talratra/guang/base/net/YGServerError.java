package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** An error answer of the server: its error code and message, delivered as a Volley error. */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    @Override
    public String toString() {
        return "YGServerError{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
