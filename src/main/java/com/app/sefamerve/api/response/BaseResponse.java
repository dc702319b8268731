package com.app.sefamerve.api.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The part every shop answer shares: success, status (9 when login is needed) and errors.
 * Java getters, because callers read both isSuccess() and isSuccess.
 */
public class BaseResponse {
    private boolean success;
    private int status;
    private List<ErrorResponse> errors = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }
}
