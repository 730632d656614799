/*
 * Null and equality tests; equals counts two nulls as equal, through Objects.equals.
 */
package com.sun.javafx.runtime;

import java.util.Objects;

public class Checks {

    public static boolean isNull(final Object value) {
        return value == null;
    }

    public static boolean equals(final Object a, final Object b) {
        return Objects.equals(a, b);
    }
}
