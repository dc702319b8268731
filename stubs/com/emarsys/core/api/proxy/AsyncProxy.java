// Stands in for the Emarsys SDK's AsyncProxy (com.emarsys.core.api.proxy): runs each API call on
// the SDK's worker thread.
package com.emarsys.core.api.proxy;

import com.emarsys.core.handler.CoreSdkHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AsyncProxy implements InvocationHandler {
    private final Object target;
    private final CoreSdkHandler handler;

    public AsyncProxy(Object target, CoreSdkHandler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        handler.post(() -> {
            try {
                method.invoke(target, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        });
        return null;
    }
}
