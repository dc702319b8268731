// Stands in for the Emarsys SDK's LogExceptionProxy (com.emarsys.core.api.proxy): calls the API
// and logs instead of throwing what it throws.
package com.emarsys.core.api.proxy;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LogExceptionProxy implements InvocationHandler {
    private final Object target;

    public LogExceptionProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Log.e("Emarsys", "Exception in " + method.getName(), e.getCause());
            return null;
        }
    }
}
