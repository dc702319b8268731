// Stands in for Fast Android Networking's request error: the failure that ended the request.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
