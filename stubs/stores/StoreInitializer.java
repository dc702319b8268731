// Stand-in for the store initializer ServiceRegistrar loads (its library was not identified).
package stores;

public final class StoreInitializer {
    public static final StoreInitializer instance = new StoreInitializer();
}
