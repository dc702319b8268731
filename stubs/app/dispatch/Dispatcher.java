// Stand-in for the event dispatcher EventDispatchTask runs for (its library was not identified): the
// sender that takes a request body and the address of its file.
package app.dispatch;


public final class Dispatcher {
    public final EventSender eventSender;

    /** The last state a state monitor handed on: whether it is active. */
    public boolean active;

    public Dispatcher(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    public void dispatch(boolean active) {
        this.active = active;
    }

    public interface EventSender {
        void dispatch(Object body, FileUrl url);
    }
}
