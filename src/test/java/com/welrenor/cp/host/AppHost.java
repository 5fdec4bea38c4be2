/*
 * The program's host under Robolectric, doing what Android does around the app: it grants the
 * permissions the user would, launches the manifest's MAIN/LAUNCHER activity, starts the
 * activities the app starts, delivers their results and pauses or destroys them, and lets the
 * app's background work reach the main thread. It can also tell what the top screen shows.
 */
package com.welrenor.cp.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.CPApplication;
import com.welrenor.cp.R;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.server.ShopServer;
import com.welrenor.cp.core.AppSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    public static final long TIMEOUT_MS = 20000;

    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents the app started that no activity of the app handles (browser, installer, dialer). */
    public final List<Intent> outside = new ArrayList<>();
    private final List<Screen> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> pendingStarts = new ArrayList<>();
    private boolean verbose;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        Intent requestIntent;
        String shown;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Points the app's API setting at the given server, grants the manifest's permissions and
     * mounts the device's external storage. Robolectric built the Application before both, so the
     * app's image loader is set up again as the app's start does on such a device: its cache goes
     * to the external storage, and no test keeps an earlier test's loader.
     */
    public AppHost(String apiUrl) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (apiUrl != null) {
            new AppSettings(app).apiUrl().put(apiUrl);
        }
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ImageLoader.getInstance().destroy();
        CPApplication.initImageLoader(app);
    }

    /** Prints each new screen's text as it comes up. */
    public AppHost verbose() {
        verbose = true;
        return this;
    }

    /** Starts the program as the launcher does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Launches the program as on any launch after the first, and waits for its home tabs. */
    public HomeActivity_ launchHome() {
        new AppSettings(app).first().put(false);
        launch();
        return awaitTop(HomeActivity_.class);
    }

    /**
     * Logs in through the app's own login screen, as a user does: opens it by its route, asks for
     * a code, types the code the server sent and confirms the register dialog of a new number.
     */
    public void logIn(ShopServer server, String phone) {
        QLink.getInstance().open(top() != null ? top() : app, "kgcp://login");
        settle();
        logInOnScreen(server, phone);
    }

    /** Logs in on the login screen the app has opened, as a user does (see logIn). */
    public void logInOnScreen(ShopServer server, String phone) {
        Activity login = awaitTop(LoginActivity_.class);
        this.<LineEditText>view(R.id.mEtPhone).setText(phone);
        String before = server.lastSmsCode(phone);
        click(R.id.mTvCode);
        String code = await("the SMS code", () -> {
            String sent = server.lastSmsCode(phone);
            return sent == null || sent.equals(before) ? null : sent;
        });
        this.<LineEditText>view(R.id.mEtCode).setText(code);
        click(R.id.mTvLogin);
        await("the login to finish", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.mTvRegister) != null) {
                click(R.id.mTvRegister);
            }
            return login.isDestroyed();
        });
    }

    /** Starts an activity of the app with the given intent, as another app or the system would. */
    public Activity start(Intent intent) {
        return start(intent, -1, null);
    }

    private Activity start(Intent intent, int requestCode, Intent requestIntent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                outside.add(intent);
                return top();
            }
            ActivityInfo activityInfo = info.activityInfo;
            component = new ComponentName(activityInfo.packageName, activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            outside.add(intent);
            return top();
        }
        Screen running = runningSingleTask(component);
        if (running != null) {
            bringToTop(running, intent);
            return top();
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            controllerOf(below).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Screen screen = new Screen(controller, requestCode);
        screen.requestIntent = requestIntent;
        stack.add(screen);
        controller.setup();
        if (below != null && !below.isFinishing()) {
            controllerOf(below).stop();
        }
        settle();
        return top();
    }

    /** The screen of an activity that the manifest makes singleTask, if one is on the stack. */
    private Screen runningSingleTask(ComponentName component) {
        try {
            if (app.getPackageManager().getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (Screen screen : stack) {
            if (screen.activity().getComponentName().equals(component) && !screen.activity().isFinishing()) {
                return screen;
            }
        }
        return null;
    }

    /**
     * What Android does when a singleTask activity that is running is started again: the screens
     * above it are finished, it comes to the top and its onNewIntent gets the intent.
     */
    private void bringToTop(Screen screen, Intent intent) {
        boolean wasTop = stack.get(stack.size() - 1) == screen;
        while (stack.get(stack.size() - 1) != screen) {
            Screen above = stack.remove(stack.size() - 1);
            above.activity().finish();
            if (!above.activity().isDestroyed()) {
                above.controller.pause().stop().destroy();
            }
        }
        if (wasTop) {
            screen.controller.pause();
        } else {
            screen.controller.restart();
        }
        screen.controller.newIntent(intent).resume();
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found "
                    + (top == null ? "nothing" : top.getClass().getSimpleName()));
        }
        return (T) top;
    }

    /**
     * Runs what is due on the main thread, then starts the activities the app asked for and
     * closes the finished ones, handing their results back, until nothing changes.
     */
    public void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = nextStarted();
            if (next != null) {
                start(next.intent, next.requestCode, next.intent);
                changed = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.activity().isFinishing() || screen.activity().isDestroyed()) {
                    close(i);
                    changed = true;
                    break;
                }
            }
        }
        if (verbose) {
            Screen screen = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (screen != null) {
                String text = screenText();
                if (!text.equals(screen.shown)) {
                    screen.shown = text;
                    System.out.println("== " + screen.activity().getClass().getSimpleName() + "\n" + text);
                }
            }
        }
    }

    private void close(int index) {
        Screen screen = stack.remove(index);
        Activity finished = screen.activity();
        boolean wasTop = index == stack.size();
        if (!finished.isDestroyed()) {
            screen.controller.pause().stop().destroy();
        }
        if (index > 0 && screen.requestIntent != null && screen.requestCode >= 0) {
            Screen caller = stack.get(index - 1);
            ShadowActivity result = shadowOf(finished);
            shadowOf(caller.activity()).receiveResult(screen.requestIntent,
                    result.getResultCode(), result.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (Screen screen : stack) {
            if (screen.activity() == activity) {
                return screen.controller;
            }
        }
        throw new IllegalStateException("not hosted: " + activity);
    }

    /**
     * The next activity start the app made, from any of its contexts, with its request code, in
     * the order the app made them (Robolectric hands out the latest first).
     */
    private ShadowActivity.IntentForResult nextStarted() {
        List<ShadowActivity.IntentForResult> newer = new ArrayList<>();
        for (ShadowActivity.IntentForResult started; (started = latestStarted()) != null; ) {
            newer.add(0, started);
        }
        pendingStarts.addAll(newer);
        return pendingStarts.isEmpty() ? null : pendingStarts.remove(0);
    }

    /** Robolectric keeps each start in two lists; both are taken from so they stay in step. */
    private ShadowActivity.IntentForResult latestStarted() {
        try {
            ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
            next.setAccessible(true);
            ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) next.invoke(instrumentation);
            if (started != null) {
                shadowOf(app).getNextStartedActivity();
            }
            return started;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses back on the top screen. */
    public void back() {
        top().onBackPressed();
        settle();
    }

    /** Clicks a view of the top screen (or of its showing dialog) and lets the app react. */
    public void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        settle();
    }

    public void click(int id) {
        click(view(id));
    }

    public <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id)
                    + " on " + top().getClass().getSimpleName());
        }
        @SuppressWarnings("unchecked") T typed = (T) view;
        return typed;
    }

    /**
     * Waits, running the main thread and letting the app's clock go on, until the condition gives
     * a value other than null or false.
     */
    public <T> T await(String what, Callable<T> condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            settle();
            try {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + screenText());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // the app's clock goes on as the real one does, so its delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public <T extends Activity> T awaitTop(Class<T> type) {
        return type.cast(await(type.getSimpleName() + " on top", () -> type.isInstance(top()) ? top() : null));
    }

    public void awaitText(String text) {
        await("\"" + text + "\" on screen", () -> screenText().contains(text));
    }

    /** Lets the app's delayed main-thread work (timers of toasts, debounces, animations) run. */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /** The content of the showing popup window (the app's sheets and pickers), or null. */
    public View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** The visible text view below root whose text is exactly the given one, or null. */
    public static <T extends View> T withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            @SuppressWarnings("unchecked") T found = (T) root;
            return found;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the top screen shows: its showing dialog first, then its views. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
            out.append("--\n");
        }
        Activity top = top();
        if (top != null && top.getWindow() != null) {
            collect(top.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
