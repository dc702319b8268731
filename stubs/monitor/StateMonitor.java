// Stands in for an unidentified library's state monitor: the state it re-reads and the listener it
// tells whether the state is active.
package monitor;

public final class StateMonitor {
    public final State state;
    public final Object listener;

    public StateMonitor(State state, Object listener) {
        this.state = state;
        this.listener = listener;
    }

    public interface State {
        void refresh();

        boolean isActive();
    }
}
