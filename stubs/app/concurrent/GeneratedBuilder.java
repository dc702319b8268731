// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the merged code uses it: the setters
// write into instance; once build() has handed the instance out (needsCopy), callers take a fresh copy
// with copyInstance() before writing again.
package app.concurrent;

public abstract class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> {
    public final M defaultInstance;
    public M instance;
    public boolean needsCopy;

    protected GeneratedBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) defaultInstance.dispatch(4);
    }

    public final void copyInstance() {
        M copy = (M) instance.dispatch(4);
        copy.copyFields(instance, false);
        instance = copy;
    }

    public final M buildPartial() {
        if (!needsCopy) {
            instance.makeImmutable();
            needsCopy = true;
        }
        return instance;
    }

    public final M build() {
        return buildPartial();
    }

    public final B mergeFrom(M other) {
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        instance.copyFields(other, true);
        return (B) this;
    }
}
