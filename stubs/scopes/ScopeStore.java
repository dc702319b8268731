// Stand-in for Koin's ScopeRegistry as the merged Koin (di.ScopeInstance) uses it: the root scope,
// whose registry holds one factory per definition of the loaded modules; a served Koin 2.2.3 instance
// holds the modules and makes the instances.
package scopes;

import core.Scope;
import di.ScopeInstance;
import factory.ScopeCallback;
import registry.InstanceRegistry;

import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

import java.util.List;

public final class ScopeStore {
    private final ScopeInstance owner;
    private final Koin koin = new Koin();
    public Scope rootScope;

    public ScopeStore(ScopeInstance owner) {
        this.owner = owner;
    }

    public void createRootScope() {
        rootScope = new Scope(true);
        rootScope.instanceRegistry = new InstanceRegistry(owner, rootScope);
    }

    public Scope getRootScope() {
        if (rootScope == null) {
            throw new IllegalStateException("No root scope");
        }
        return rootScope;
    }

    public void loadModules(List modules) {
        koin.loadModules((List<Module>) modules, false);
        if (rootScope == null) {
            createRootScope();
        }
        for (Module module : (List<Module>) modules) {
            for (BeanDefinition<?> definition : module.getDefinitions()) {
                rootScope.instanceRegistry.instances.put(definition, new ScopeCallback(koin, definition));
            }
        }
    }
}
