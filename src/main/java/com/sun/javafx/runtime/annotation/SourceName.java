package com.sun.javafx.runtime.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The name a variable has in the source, for fields whose Java name carries a prefix.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SourceName {
    String value();
}
