// Stand-in for Koin's InstanceRegistry as the merged Koin uses it: the factories by definition, with
// the Koin and scope they belong to.
package registry;

import java.util.HashMap;

public final class InstanceRegistry {
    public final HashMap<Object, Object> instances = new HashMap<>();
    public final Object koin;
    public final Object scope;

    public InstanceRegistry(Object koin, Object scope) {
        this.koin = koin;
        this.scope = scope;
    }
}
