// Stand-in for the policy message of BatchRequest (its class was not kept): the default instance.
package app.concurrent;

public final class Policy {
    private static final Policy DEFAULT_INSTANCE = new Policy();

    public static Policy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
