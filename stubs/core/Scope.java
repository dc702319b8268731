// Stand-in for Koin's Scope as the merged Koin uses it: whether it is the root, and its registry.
package core;

import registry.InstanceRegistry;

public final class Scope {
    public final Definition definition;
    public InstanceRegistry instanceRegistry;

    public Scope(boolean root) {
        this.definition = new Definition(root);
    }

    public static final class Definition {
        public final boolean root;

        Definition(boolean root) {
            this.root = root;
        }
    }
}
