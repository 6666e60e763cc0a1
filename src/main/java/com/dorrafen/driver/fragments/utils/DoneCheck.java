/*
 * Marker annotation for methods, retained at runtime so reflection can detect it; it has no
 * elements.
 */
package com.dorrafen.driver.fragments.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DoneCheck {
}
