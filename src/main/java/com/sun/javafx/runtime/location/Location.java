package com.sun.javafx.runtime.location;

/**
 * A variable held outside its object, as loc$ returns it.
 */
public interface Location {
}
