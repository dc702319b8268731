// Stand-in for one of the stores ServiceRegistrar sets up (its library was not identified).
package stores;

public final class NetworkStore {
}
