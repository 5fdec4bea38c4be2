/*
 * Small replacement for the QLink deep-link library (com.qianka.framework.android.qlink), which no
 * registry serves: written from the app's uses. Query parameter passed to this parameter of a
 * @QLinkMethod method.
 */
package com.qianka.framework.android.qlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QLinkParam {
    String value();
}
