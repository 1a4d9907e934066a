// Stand-in for Firebase's component runtime: gives an app's component by its type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime(Class<?> type, Object component) {
        components.put(type, component);
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
