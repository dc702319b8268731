// Stand-in for Koin's PropertyRegistry as the merged Koin makes it (nothing reads it).
package session;

import di.ScopeInstance;

public final class ScopeSession {
    public ScopeSession(ScopeInstance koin) {
    }
}
