package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * The root of the generated classes. It holds no slot, so each subclass numbers its own after 0.
 */
public abstract class FXBase implements FXObject {

    public static int VCNT$() { return 0; }

    @Override public int count$() { return VCNT$(); }

    @Override public boolean isInitialized$(final int varNum) { return false; }

    @Override public void applyDefaults$(final int varNum) { }

    /**
     * count$() runs first, so the VCNT$ fields that the subclasses' switches read are fixed.
     */
    @Override public void applyDefaults$() {
        final int count = count$();
        for (int varNum = 0; varNum < count; varNum++)
            applyDefaults$(varNum);
    }

    @Override public Location loc$(final int varNum) { return null; }

    @Override public void addTriggers$() { }

    @Override public void complete$() { }

    public FXBase(final boolean dummy) {
    }
}
