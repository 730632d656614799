package com.sun.javafx.functions;

/**
 * A function of one argument, as the callback variables hold it.
 */
public interface Function1<R, A> {
    R invoke(A arg);
}
