/*
 * A Volley error that also carries the HTTP status, the server's own error code and the raw
 * response body. Each of these is set after construction through its setter and stays 0 or null
 * until then.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error of the app's JSON client: HTTP status, server error code, message and the raw answer. */
public class CommonServerError extends VolleyError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String message) {
        super(message);
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    /**
     * Prefers the message held here, so setMessage changes what callers see; with none set it
     * falls back to Volley's own, which the no-argument constructor leaves null.
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
