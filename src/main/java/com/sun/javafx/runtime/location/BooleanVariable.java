/*
 * Mutable boolean held as a Location; make() starts it false, and setAsBoolean stores its argument
 * and returns it.
 */
package com.sun.javafx.runtime.location;

public class BooleanVariable implements Location {

    private boolean value;

    /**
     * Private, so instances come only from the make factories.
     */
    private BooleanVariable(final boolean value) {
        this.value = value;
    }

    public static BooleanVariable make() {
        return new BooleanVariable(false);
    }

    public static BooleanVariable make(final boolean value) {
        return new BooleanVariable(value);
    }

    public boolean getAsBoolean() {
        return value;
    }

    public boolean setAsBoolean(final boolean newValue) {
        value = newValue;
        return value;
    }
}
