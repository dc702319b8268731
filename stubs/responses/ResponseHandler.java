// Stands in for the Emarsys SDK's response handlers (com.emarsys.core.response.AbstractResponseHandler):
// each takes the responses it accepts.
package responses;

public interface ResponseHandler {
    boolean shouldHandle(ResponseModel response);

    void handle(ResponseModel response);
}
