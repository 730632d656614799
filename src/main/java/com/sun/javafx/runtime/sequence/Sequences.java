package com.sun.javafx.runtime.sequence;

public class Sequences {

    /**
     * A null sequence counts as empty.
     */
    public static int size(final Sequence<?> sequence) {
        return sequence != null ? sequence.size() : 0;
    }
}
