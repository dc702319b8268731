// Stand-in for the event dispatcher EventDispatchTask runs for (its library was not identified): the
// sender that takes a request body and the address of its file.
package app.dispatch;

import f6.FileUrl;

public final class Dispatcher {
    public final EventSender eventSender;

    public Dispatcher(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    public interface EventSender {
        void dispatch(Object body, FileUrl url);
    }
}
