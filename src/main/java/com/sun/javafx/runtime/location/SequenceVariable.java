package com.sun.javafx.runtime.location;

import java.util.ArrayList;
import java.util.List;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

public class SequenceVariable<T> implements Location {

    private final List<T> items = new ArrayList<T>();

    public static <T> SequenceVariable<T> make(final TypeInfo<T> typeInfo) {
        return new SequenceVariable<T>();
    }

    /**
     * A copy: inserting later does not change a sequence already handed out.
     */
    public Sequence<T> getAsSequence() {
        return new Sequence<T>(items);
    }

    /**
     * Appends one item, null included.
     */
    public void insert(final T item) {
        items.add(item);
    }
}
