// Stands in for the Emarsys SDK's request task (com.emarsys.core.request.RequestTask): the request,
// its response or error, the response handlers and the listener told of the outcome.
package requests;

import java.util.ArrayList;
import java.util.List;

import responses.ResponseHandler;
import responses.ResponseModel;

public final class RequestTask {
    public final Request request;
    public final Listener listener;
    public final HandlerRegistry handlerRegistry = new HandlerRegistry();
    public ResponseModel response;
    public Exception error;

    public RequestTask(Request request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    public interface Request {
        String getId();
    }

    public interface Listener {
        void onSuccess(String id, ResponseModel response);

        void onFailure(String id, ResponseModel response);

        void onError(String id, Exception error);
    }

    public static final class HandlerRegistry {
        public final List<ResponseHandler> handlers = new ArrayList<>();
    }
}
