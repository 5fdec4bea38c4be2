/*
 * Small replacement for the QLink deep-link library (com.qianka.framework.android.qlink), which no
 * registry serves: written from the app's uses. Route name of a static method that QLink.open
 * calls.
 */
package com.qianka.framework.android.qlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface QLinkMethod {
    String value();
}
