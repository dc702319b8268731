// Stand-in for the Emarsys SDK's internal reset interface NoOpTracker implements.
package app.inapp;

public interface ResetHandler {
    void reset();
}
