/*
 * Reset handler whose reset leaves all state unchanged.
 */
package app.inapp;

public final class NoOpTracker implements ResetHandler {

    @Override
    public void reset() {
        // intentionally empty
    }
}
