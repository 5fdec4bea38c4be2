/*
 * Small replacement for the QLink deep-link library (com.qianka.framework.android.qlink), which no
 * registry serves; written from the app's uses. A link is <scheme>://<route>?name=value&...
 * register(Class) reads the route names from @QLinkActivity, @QLinkFragment and @QLinkMethod.
 * open starts an activity route (or calls a method route) with the query parameters as extras,
 * getIntent builds that intent, and getFragment makes a fragment route with them as arguments.
 * Each parameter takes the type of the @QLinkExtra field of the same name in the target class or
 * its superclasses (int, long, boolean, float, double or String). A parameter with no such field
 * goes in by its look: a whole number as int, true/false as boolean, anything else as String.
 */
package com.qianka.framework.android.qlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;
import com.qianka.framework.android.qlink.annotation.QLinkMethod;
import com.qianka.framework.android.qlink.annotation.QLinkParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class QLink {

    private static final String TAG = "QLink";
    private static final Pattern INT = Pattern.compile("-?\\d{1,9}");

    private static final QLink INSTANCE = new QLink();

    private Context context;
    private String scheme;

    /**
     * One route may stand for an activity and a fragment at once (productCategoryList), so each
     * kind has its own table; open prefers the activity, getFragment uses the fragment.
     */
    private final Map<String, Class<?>> activities = new LinkedHashMap<>();
    private final Map<String, Class<?>> fragments = new LinkedHashMap<>();
    private final Map<String, Method> methods = new LinkedHashMap<>();
    private final Map<String, Class<?>> routable = new LinkedHashMap<>();

    public static QLink getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String scheme) {
        this.context = context.getApplicationContext();
        this.scheme = scheme;
    }

    public void register(Class<?> cls) {
        QLinkActivity activity = cls.getAnnotation(QLinkActivity.class);
        if (activity != null) {
            for (String route : activity.value()) {
                activities.put(route, cls);
                routable.put(route, cls);
            }
        }
        QLinkFragment fragment = cls.getAnnotation(QLinkFragment.class);
        if (fragment != null) {
            for (String route : fragment.value()) {
                fragments.put(route, cls);
                if (!routable.containsKey(route)) {
                    routable.put(route, cls);
                }
            }
        }
        for (Method method : cls.getDeclaredMethods()) {
            QLinkMethod linkMethod = method.getAnnotation(QLinkMethod.class);
            if (linkMethod != null && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                methods.put(linkMethod.value(), method);
                routable.put(linkMethod.value(), cls);
            }
        }
    }

    /**
     * Every registered route name, mapped to the class that declares it.
     */
    public Map<String, Class<?>> getRoutable() {
        return Collections.unmodifiableMap(routable);
    }

    public boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return open(context, Uri.parse(url));
    }

    /**
     * Starts the route's activity or calls its method. A fragment route, an unknown route or a
     * link of another scheme opens nothing and gives false.
     */
    public boolean open(Context context, Uri uri) {
        String route = routeOf(uri);
        if (route == null) {
            return false;
        }
        Context from = context != null ? context : this.context;
        Class<?> activity = activities.get(route);
        if (activity != null) {
            Intent intent = buildIntent(from, activity, uri);
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return true;
        }
        Method method = methods.get(route);
        if (method != null) {
            return invoke(method, from, uri);
        }
        return false;
    }

    /**
     * The intent that open would start for an activity route, or null for any other link.
     */
    public Intent getIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String route = routeOf(uri);
        Class<?> activity = route == null ? null : activities.get(route);
        if (activity == null) {
            return null;
        }
        return buildIntent(context != null ? context : this.context, activity, uri);
    }

    /**
     * A new fragment of the route with the link's query parameters as its arguments, or null
     * when the link names no fragment route.
     */
    public Fragment getFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String route = routeOf(uri);
        Class<?> cls = route == null ? null : fragments.get(route);
        if (cls == null) {
            return null;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "cannot make fragment " + cls.getName(), e);
            return null;
        }
        Bundle args = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            putTyped(args, extraType(cls, name), name, uri.getQueryParameter(name));
        }
        fragment.setArguments(args);
        return fragment;
    }

    private String routeOf(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        if (scheme != null && !scheme.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        return uri.getHost();
    }

    private Intent buildIntent(Context context, Class<?> activity, Uri uri) {
        Intent intent = new Intent(context, activity);
        Bundle extras = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            putTyped(extras, extraType(activity, name), name, uri.getQueryParameter(name));
        }
        intent.putExtras(extras);
        return intent;
    }

    /**
     * The type of the @QLinkExtra field named name in cls or a superclass, or null if none.
     */
    private static Class<?> extraType(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                QLinkExtra extra = field.getAnnotation(QLinkExtra.class);
                if (extra != null && extra.value().equals(name)) {
                    return field.getType();
                }
            }
        }
        return null;
    }

    /**
     * Puts value under name as type; a value that does not parse as that type is left out, so the
     * screen keeps its default.
     */
    private static void putTyped(Bundle bundle, Class<?> type, String name, String value) {
        if (value == null) {
            return;
        }
        if (type == null) {
            type = INT.matcher(value).matches() ? int.class
                    : ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) ? boolean.class
                    : String.class;
        }
        try {
            if (type == int.class || type == Integer.class) {
                bundle.putInt(name, Integer.parseInt(value.trim()));
            } else if (type == long.class || type == Long.class) {
                bundle.putLong(name, Long.parseLong(value.trim()));
            } else if (type == boolean.class || type == Boolean.class) {
                bundle.putBoolean(name, "true".equalsIgnoreCase(value) || "1".equals(value));
            } else if (type == float.class || type == Float.class) {
                bundle.putFloat(name, Float.parseFloat(value.trim()));
            } else if (type == double.class || type == Double.class) {
                bundle.putDouble(name, Double.parseDouble(value.trim()));
            } else {
                bundle.putString(name, value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "parameter " + name + "=" + value + " is not a " + type.getSimpleName());
        }
    }

    /**
     * Calls a @QLinkMethod method: a parameter marked @QLinkParam gets that query value (converted
     * to its type), the others get the context when it fits their type.
     */
    private static boolean invoke(Method method, Context context, Uri uri) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            QLinkParam param = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof QLinkParam) {
                    param = (QLinkParam) annotation;
                }
            }
            if (param != null) {
                args[i] = convert(types[i], uri.getQueryParameter(param.value()));
            } else if (types[i].isInstance(context)) {
                args[i] = context;
            } else {
                Log.w(TAG, method.getName() + " needs a " + types[i].getSimpleName() + ", not " + context);
                return false;
            }
        }
        try {
            method.invoke(null, args);
            return true;
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method.getName(), e);
            return false;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    private static Object convert(Class<?> type, String value) {
        Bundle holder = new Bundle();
        putTyped(holder, type, "v", value);
        Object converted = holder.get("v");
        if (converted == null && type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE
                    : type == long.class ? Long.valueOf(0)
                    : type == float.class ? Float.valueOf(0)
                    : type == double.class ? Double.valueOf(0)
                    : Integer.valueOf(0);
        }
        return converted;
    }
}
