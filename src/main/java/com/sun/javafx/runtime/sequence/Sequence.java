/*
 * Fixed snapshot of a list: the constructor copies its input, so later changes to the source list
 * do not show here.
 */
package com.sun.javafx.runtime.sequence;

import java.util.ArrayList;
import java.util.List;

public final class Sequence<T> {

    private final List<T> items;

    public Sequence(final List<? extends T> items) {
        this.items = new ArrayList<T>(items);
    }

    public int size() {
        return items.size();
    }

    public T get(final int index) {
        return items.get(index);
    }
}
