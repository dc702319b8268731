// Stand-in for a key of the Facebook SDK internal registry in Preferences: the app it belongs to.
package app.tasks;

public interface EntryKey {
    String getIdentifier();
}
