package com.sun.javafx.runtime;

/**
 * Names the element type of a sequence variable.
 */
public class TypeInfo<T> {

    public static <T> TypeInfo<T> getTypeInfo() {
        return new TypeInfo<T>();
    }
}
