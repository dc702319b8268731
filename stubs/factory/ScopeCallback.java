// Stand-in for Koin's InstanceFactory as the merged Koin uses it: a definition's created-at-start flag,
// and create(), which has the served Koin make the instance.
package factory;

import di.ScopeInstance;

import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;

public final class ScopeCallback {
    public final Definition definition;
    private final Koin koin;
    private final BeanDefinition<?> bean;

    public ScopeCallback(Koin koin, BeanDefinition<?> bean) {
        this.koin = koin;
        this.bean = bean;
        this.definition = new Definition(bean.getOptions().isCreatedAtStart());
    }

    public Object create(ScopeInstance context) {
        return koin.get(bean.getPrimaryType(), bean.getQualifier(), null);
    }

    public static final class Definition {
        public final Options options;

        Definition(boolean createdAtStart) {
            this.options = new Options(createdAtStart);
        }
    }

    public static final class Options {
        public final boolean createdAtStart;

        Options(boolean createdAtStart) {
            this.createdAtStart = createdAtStart;
        }
    }
}
