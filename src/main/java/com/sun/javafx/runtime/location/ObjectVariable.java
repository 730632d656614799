/*
 * Mutable holder of one value and a fixed default that setDefault restores. The make factories
 * leave the default null, so setDefault clears their value. makeWithDefault(d) starts the value at
 * d, and makeWithDefault(d, v) starts it at v while keeping d for resets.
 */
package com.sun.javafx.runtime.location;

public class ObjectVariable<T> implements Location {

    private final T defaultValue;
    private T value;

    private ObjectVariable(final T defaultValue, final T value) {
        this.defaultValue = defaultValue;
        this.value = value;
    }

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<T>(null, null);
    }

    public static <T> ObjectVariable<T> make(final T value) {
        return new ObjectVariable<T>(null, value);
    }

    public static <T> ObjectVariable<T> makeWithDefault(final T defaultValue) {
        return new ObjectVariable<T>(defaultValue, defaultValue);
    }

    public static <T> ObjectVariable<T> makeWithDefault(final T defaultValue, final T value) {
        return new ObjectVariable<T>(defaultValue, value);
    }

    public T get() {
        return value;
    }

    public T set(final T newValue) {
        value = newValue;
        return value;
    }

    public void setDefault() {
        value = defaultValue;
    }
}
