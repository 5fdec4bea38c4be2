/*
 * Small replacement for the QLink deep-link library (com.qianka.framework.android.qlink), which no
 * registry serves: written from the app's uses. Route names under which an activity class opens;
 * QLink.register reads them.
 */
package com.qianka.framework.android.qlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface QLinkActivity {
    String[] value();
}
