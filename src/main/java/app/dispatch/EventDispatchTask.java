/*
 * Runnable that, when run, hands the request body and a file URL built from the request file's
 * path to the dispatcher's event sender.
 */
package app.dispatch;


public final class EventDispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Request request;

    public EventDispatchTask(Dispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        dispatcher.eventSender.dispatch(request.getBody(), new FileUrl(request.getFile().getPath()));
    }
}
