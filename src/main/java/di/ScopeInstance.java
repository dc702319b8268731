/*
 * Holds four untyped slots whose meaning depends on the constructor that built the object. The n
 * == 4 form is a dependency container with a scope store, a session and a module set. Other values
 * of n give a graph form: nodes pooled with a node-to-dependencies map. There is also a parameter
 * holder used when creating one definition, an exception record with message, class name, mapped
 * stack and nested cause, and forms holding caller-supplied keys or strings. Methods cast the
 * slots back to the types they expect, so calling a method on an object from a different
 * constructor fails with ClassCastException.
 */
package di;

import app.concurrent.ScopeKey;
import com.google.common.util.concurrent.FutureCallback;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;

import kotlin.jvm.internal.Intrinsics;

import factory.ScopeCallback;

import org.koin.core.parameter.DefinitionParameters;
import scopes.ScopeStore;
import core.Scope;
import kotlin.jvm.functions.Function0;
import registry.InstanceRegistry;
import session.ScopeSession;
import org.koin.core.logger.EmptyLogger;
import traces.StackTraceMapper;

public final class ScopeInstance implements FutureCallback {
    /**
     * The fields are typed Object so each constructor can store its own types; readers cast them
     * back.
     */
    public final Object scopeStorage;
    public final Object koin;
    public Object scope;
    public final Object properties;

    public ScopeInstance(ScopeKey scopekey, Object application, ScopeKey androidstorage, Object androidScope){
        this.scopeStorage = scopekey;
        this.koin = application;
        this.scope = androidstorage;
        this.properties = androidScope;
    }

    /**
     * When n is 4, the container form is built, and the store and session receive this object as
     * their owner. Any other n builds the graph form: a pool of 10, a node-to-dependencies map, a
     * list and a set.
     */
    public ScopeInstance(int n) {
        if (n != 4) {
            this.scopeStorage = new Pools.SimplePool(10);
            this.koin = new SimpleArrayMap();
            this.scope = new ArrayList();
            this.properties = new HashSet();
            return;
        }
        this.scopeStorage = new ScopeStore(this);
        this.koin = new ScopeSession(this);
        this.scope = new EmptyLogger();
        this.properties = new HashSet();
    }

    /**
     * Used when a definition is created. koin and scope must be non-null, and properties is a
     * supplier of parameters that is invoked once here.
     */
    public ScopeInstance(ScopeInstance koin, Scope scope, Function0 properties) {
        Intrinsics.checkNotNullParameter(koin, "koin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.koin = koin;
        this.scope = scope;
        this.properties = properties;
        DefinitionParameters storage;
        // Fall back to an empty storage when no properties supply one
        if (properties == null || (storage = (DefinitionParameters) properties.invoke()) == null) {
            storage = new DefinitionParameters();
        }
        this.scopeStorage = storage;
    }

    /**
     * Walks the cause chain recursively, so each cause becomes a nested record in properties. The
     * innermost record has null there.
     */
    public ScopeInstance(Throwable e, StackTraceMapper mapper) {
        this.scopeStorage = e.getLocalizedMessage();
        this.koin = e.getClass().getName();
        this.scope = mapper.map(e.getStackTrace());
        Throwable cause = e.getCause();
        this.properties = cause != null ? new ScopeInstance(cause, mapper) : null;
    }

    public ScopeInstance(String s, String s1, String s2, String s3) {
        this.scopeStorage = s;
        this.koin = s1;
        this.scope = s2;
        this.properties = s3;
    }

    /**
     * Creates the root scope on first use. If that scope's definition is marked root, it runs
     * create on every registered factory callback flagged createdAtStart. Each call gets a new
     * parameter holder with no supplier, so the parameters are empty.
     */
    public final void createEagerInstances() {
        ScopeStore store = (ScopeStore) this.scopeStorage;
        if (store.rootScope == null) {
            store.createRootScope();
        }
        Scope rootScope = ((ScopeStore) this.scopeStorage).getRootScope();
        if (rootScope.definition.root) {
            InstanceRegistry registry = rootScope.instanceRegistry;
            Iterable values = ((HashMap) registry.instances).values();
            ArrayList callbacks = new ArrayList<>();
            for (Object o : values) {
                if (o instanceof ScopeCallback) {
                    callbacks.add(o);
                }
            }
            // Keep only the factories flagged for creation at start
            ArrayList eagerCallbacks = new ArrayList<>();
            for (Object o : callbacks) {
                if (((ScopeCallback) o).definition.options.createdAtStart) {
                    eagerCallbacks.add(o);
                }
            }
            for (ScopeCallback callback : (ArrayList<ScopeCallback>) eagerCallbacks) {
                callback.create(new ScopeInstance((ScopeInstance) registry.koin, (Scope) registry.scope, null));
            }
        }
    }

    // Depth-first visit that appends each node after its dependencies
    public final void visit(Object node, ArrayList result, HashSet visiting) {
        // A node already in result is skipped, so a shared dependency is added once. A node met
        // again while still in visiting means the walk has looped back to it. Example: if A
        // depends on B and B depends on C, visiting A appends C, then B, then A.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // In the graph form, the node-to-dependencies map lives in koin. A node with no entry
        // counts as a leaf.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.koin).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    @Override
    public void onSuccess(Object o) {
        String.format("A session storage token (%s) is stored for key: %s:%s", (String) this.koin, (String)scope, (String)properties);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure is ignored.
    }

    public void addModules(List modules) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        // Locking on this keeps the module set and the store's loaded modules updated together
        // when several callers add modules at once.
        synchronized (this) {
            ((HashSet)this.properties).addAll(modules);
            ((ScopeStore)this.scopeStorage).loadModules(modules);
        }
    }
}
