package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * What every generated class offers: its slot count, per-slot state and locations, and the steps
 * of initialization.
 */
public interface FXObject {
    int count$();
    boolean isInitialized$(int varNum);
    void applyDefaults$(int varNum);
    void applyDefaults$();
    Location loc$(int varNum);
    void addTriggers$();
    void complete$();
    void initialize$();
}
