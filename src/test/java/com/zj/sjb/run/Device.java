/*
 * Keeps its own stack of Robolectric activity controllers and a list of started services, and does
 * between app steps what the system would do. Control passes through settle() after every action:
 * it runs the main looper, lets follow() carry out the starts, finishes and permission requests
 * Robolectric recorded, waits while OkGo calls or AsyncTask work are pending, and advances time
 * for delayed tasks. collect() copies new toasts and spoken texts into lists that takeToasts() and
 * takeSpoken() each hand out once. View lookup goes through the window manager's roots from top to
 * bottom and matches id names or texts; click, longClick, type, scroll, swipe and back act on the
 * view found, then settle.
 */
package com.zj.sjb.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * What the activity manager, the window manager and adb do for the app on a phone, under Robolectric:
 * follows started / finished activities (with results) and started services, grants asked permissions
 * like a user tapping "allow", waits for the app's pending requests, and finds and drives views of the
 * visible windows (activity + dialogs + popups). Used by the start console and by the tests.
 */
public class Device {
    /**
     * Robolectric's application for this run; the shadows for toasts, services and activity starts
     * are read through it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bottom to top; the last controller is the visible activity.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Service> services = new ArrayList<>();
    final List<String> toasts = new ArrayList<>();
    final List<String> spoken = new ArrayList<>();
    /**
     * How many entries of Robolectric's toast and spoken lists were already copied, so collect()
     * copies each entry once.
     */
    int toastsSeen, spokenSeen;
    /**
     * The speech engine already initialised; a new instance resets spokenSeen.
     */
    TextToSpeech ttsReady;

    public Device() {
        // Storage checks pass until a test sets another state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // a phone's storage is there
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public Device launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails clearly when the manifest declares no launcher.
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        return start(launch);
    }

    /** Like `adb shell am start`: class name, or simple name of an activity declared in the manifest. */
    public Device start(String name) throws Exception {
        // Matches the full class name or a dotted suffix, so "Test1Activity" finds
        // a.b.Test1Activity, but "1Activity" finds nothing; the first match in manifest order
        // wins.
        for (android.content.pm.ActivityInfo a : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                return start(new Intent().setClassName(app, a.name));
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    public Device start(Intent intent) {
        open(intent);
        return settle();
    }

    @SuppressWarnings("unchecked")
    void open(Intent intent) {
        // Implicit intents are resolved to a component first, since the class is loaded by name.
        if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        Activity below = top();
        if (below != null) {
            // The old top is paused before the new activity is built, in the order a phone uses.
            current().pause();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            // setup() takes the activity through create, start and resume, and makes it visible.
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A finishing activity is left for follow() to finish; otherwise it is stopped and hidden,
        // so roots() skips its window and find() only sees the new screen.
        if (below != null && !below.isFinishing()) {
            controllerOf(below).stop();
            below.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
    }

    /** Like `adb push` into the Pictures folder, where the gallery lists images to pick. */
    public File put(File file) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File to = new File(dir, file.getName());
        // A file with the same name already there is replaced.
        Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    /** A push custom message, as the push service hands it to the app's receiver. */
    public Device push(String json) {
        // setPackage limits the broadcast to the app's own receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(app.getPackageName()).putExtra("message", json));
        return settle();
    }

    public Activity top() {
        // null before launch and after the last activity finishes.
        return stack.isEmpty() ? null : current().get();
    }

    public ActivityController<? extends Activity> current() {
        // Needs a non-empty stack; it throws otherwise.
        return stack.get(stack.size() - 1);
    }

    ActivityController<? extends Activity> controllerOf(Activity a) {
        // null when the activity is not on this stack.
        for (ActivityController<? extends Activity> c : stack) if (c.get() == a) return c;
        return null;
    }

    /** Runs the app until nothing is pending: main looper, requests, started/finished activities. */
    public Device settle() {
        // quiet counts rounds in a row with nothing left to do; three end the loop, and 2000
        // rounds end it anyway.
        int quiet = 0;
        long waited = 0;
        boolean stepped = false;
        for (int i = 0; i < 2000 && quiet < 3; i++) {
            collect();
            ShadowLooper.idleMainLooper();
            boolean changed = follow();
            // Network calls or background tasks are running, so it waits 10 ms of real time for
            // their threads.
            if (busy()) {
                quiet = 0;
                sleep(10);
            } else if (changed || !ShadowLooper.shadowMainLooper().isIdle()) {
                quiet = 0;
            } else {
                quiet++;
                sleep(15);
                // time passes: what the app posted for the next moment (up to a second ahead) runs
                long ahead = ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                // Only tasks due within a second, and at most 5000 ms in total per settle, so a
                // repeating timer cannot keep settle() running; past that, quiet counts up.
                if (ahead > 0 && ahead <= 1000 && (waited += ahead) <= 5000) {
                    ShadowLooper.idleMainLooper(ahead, TimeUnit.MILLISECONDS);
                    quiet = 0;
                } else if (!stepped) {  // and for the app's other threads (image loaders batch their results)
                    stepped = true;
                    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
                    quiet = 0;
                }
            }
        }
        // Picks up toasts and spoken text from the last round.
        collect();
        return this;
    }

    boolean busy() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Busy while OkGo's OkHttp client has running or queued calls, or the AsyncTask pool has
        // active or queued work.
        return d.runningCallsCount() + d.queuedCallsCount() + tasks.getActiveCount() + tasks.getQueue().size() > 0;
    }

    boolean follow() {
        boolean changed = false;
        ShadowApplication sa = shadowOf(app);
        // asked permissions: the user allows them
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity s = shadowOf(c.get());
            // A request stays here until it is cleared below.
            ShadowActivity.PermissionsRequest r = s.getLastRequestedPermission();
            if (r != null) {
                sa.grantPermissions(r.requestedPermissions);
                int[] granted = new int[r.requestedPermissions.length];  // all PERMISSION_GRANTED
                // Cleared so that the same request is not answered again in the next round.
                clearLastPermissionRequest(s);
                // Delivered straight to the activity, as if the user had allowed every permission.
                c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
                changed = true;
            }
        }
        Intent service;
        // Every recorded start reaches startService, which creates the service or passes it the
        // new intent.
        while ((service = sa.getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        ShadowActivity.IntentForResult next;
        while ((next = sa.getNextStartedActivityForResult()) != null) {
            // The caller is taken before open(), which changes the top.
            Activity caller = top();
            Intent in = next.intent;
            if (in.getComponent() == null) in.setComponent(in.resolveActivity(app.getPackageManager()));
            // Intents that do not resolve to this app are passed to outside() instead of opening.
            if (in.getComponent() == null || !in.getComponent().getPackageName().equals(app.getPackageName())) {
                outside(in, caller);
                changed = true;
                continue;
            }
            open(in);
            // Only starts with a non-negative request code are kept, so the result goes to the
            // caller when the started activity finishes.
            if (next.requestCode >= 0 && caller != null) results.add(new Object[]{caller, next.intent});
            changed = true;
        }
        // Top down, so a finishing top is removed first and the one below is resumed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                finish(c);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Pairs of caller activity and the intent it started, waiting for that activity to finish.
     */
    final List<Object[]> results = new ArrayList<>();
    /** Intents for other apps (dialer, installer, browser...), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    /** Another app's screen: the permission dialog is answered above; the camera takes a picture. */
    void outside(Intent in, Activity caller) {
        // Permission dialogs are not recorded; the request itself is answered in follow().
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(in.getAction())) return;
        outside.add(in);
        // For the camera a 64 by 48 JPEG is written to the caller's EXTRA_OUTPUT address, and
        // RESULT_OK is returned with no data.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(in.getAction()) && caller != null) {
            Uri out = in.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
                Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.rgb(70, 130, 180));
                photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(caller).receiveResult(in, Activity.RESULT_OK, null);
        }
    }

    void finish(ActivityController<? extends Activity> c) {
        // Only the top activity is resumed, so only it needs a pause.
        boolean wasTop = c == current();
        Activity gone = c.get();
        if (wasTop) c.pause();
        stack.remove(c);
        // Goes over a copy, since entries are removed along the way.
        for (Object[] r : new ArrayList<>(results)) {
            // Drops pending results that were meant for the finished activity itself.
            if (r[0] == gone) results.remove(r);
            else if (((Intent) r[1]).getComponent().getClassName().equals(gone.getClass().getName())) {
                results.remove(r);
                ShadowActivity s = shadowOf(gone);
                shadowOf((Activity) r[0]).receiveResult((Intent) r[1], s.getResultCode(), s.getResultIntent());
            }
        }
        // The activity below is shown again, then restarted and resumed before the finished one is
        // stopped and destroyed.
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = current();
            below.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            below.restart().resume();
        }
        c.stop().destroy();
    }

    void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service s : services) {
                if (s.getClass() == cls) {
                    // A service of that class already running gets the intent through
                    // onStartCommand, with no second instance.
                    s.onStartCommand(intent, 0, services.size());
                    return;
                }
            }
            // The first start creates the service and delivers the intent with start id 1.
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void clearLastPermissionRequest(ShadowActivity s) {
        try {
            // Depends on Robolectric's private field name; if the field is not there, it throws
            // IllegalStateException.
            Field f = ShadowActivity.class.getDeclaredField("lastRequestedPermission");
            f.setAccessible(true);
            f.set(s, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void collect() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Copies only the toasts shown since the last call.
        for (; toastsSeen < shown.size(); toastsSeen++) {
            toasts.add(textOf(shown.get(toastsSeen)));
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A new speech engine instance: the shadow does not call its init listener, so it is
        // called here with SUCCESS.
        if (tts != null && tts != ttsReady) {  // the device's speech engine comes up
            ttsReady = tts;
            spokenSeen = 0;
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        if (tts != null) {
            List<String> all = shadowOf(tts).getSpokenTextList();
            // Copies only the texts spoken since the last call.
            for (; spokenSeen < all.size(); spokenSeen++) spoken.add(all.get(spokenSeen));
        }
    }

    static String textOf(Toast t) {
        try {
            // The toast's text is kept in a private field of ShadowToast.
            Field f = ShadowToast.class.getDeclaredField("text");
            f.setAccessible(true);
            return String.valueOf(f.get(shadowOf(t)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Toasts shown since the last call. */
    public List<String> takeToasts() {
        // Copies, then clears, so each toast is returned once; it relies on settle() having
        // collected them.
        List<String> out = new ArrayList<>(toasts);
        toasts.clear();
        return out;
    }

    /** Texts spoken aloud since the last call. */
    public List<String> takeSpoken() {
        // Collects first, so texts spoken outside a settle are included too.
        collect();
        List<String> out = new ArrayList<>(spoken);
        spoken.clear();
        return out;
    }

    // ---- views ----

    /** Visible window roots (activity, dialogs, popups), bottom to top. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            // WindowManagerGlobal is hidden from the SDK, so its views are reached by reflection;
            // mViews holds every window root in the order added.
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) f.get(g)) {
                // Hidden or detached roots are skipped, including activities under the top, which
                // open() hides.
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Topmost visible view whose id name or text equals (ignoring case) the query, or null. */
    public static View find(String q) {
        return find(q, false);
    }

    /** As find, and with onScreen only a view the screen shows (not one on a pager's page beside it). */
    static View find(String q, boolean onScreen) {
        List<View> roots = roots();
        // The topmost window is searched first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), q, onScreen);
            if (v != null) return v;
        }
        return null;
    }

    static View find(View v, String q, boolean onScreen) {
        // An invisible view is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Compares the id name or the trimmed text, ignoring case, so "XRV" matches the id xrv.
        boolean named = q.equalsIgnoreCase(idName(v))
                || v instanceof TextView && q.equalsIgnoreCase(((TextView) v).getText().toString().trim());
        // With onScreen, a view clipped out of view, such as one on a pager's neighbouring page,
        // does not count.
        if (named && (!onScreen || v.getGlobalVisibleRect(new Rect()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth first, in child order; the first match wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), q, onScreen);
                if (r != null) return r;
            }
        }
        return null;
    }

    static String idName(View v) {
        // Views without an id give an empty name, which never equals a non-empty query.
        if (v.getId() == View.NO_ID || v.getId() == 0) return "";
        try {
            // The bare entry name, for example tv_count, without package or type.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    View need(String q) {
        View v = find(q);
        // The message carries the dump of every window.
        if (v == null) throw new AssertionError("not on screen: " + q + "\n" + screen());
        return v;
    }

    /** Clicks the view (or the nearest clickable parent, as a finger would), or a link inside a text. */
    public Device click(String q) {
        List<View> roots = roots();
        // Links inside texts are tried first, in all windows from the top; they must match the
        // trimmed span text exactly, with case.
        for (int i = roots.size() - 1; i >= 0; i--) {
            ClickableSpan link = link(roots.get(i), q);
            if (link != null) {
                link.onClick(linkOwner);
                return settle();
            }
        }
        View v = need(q);
        while (!v.isClickable() && v.getParent() instanceof View && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    /**
     * The text view of the last link found, passed to the link's onClick.
     */
    TextView linkOwner;

    ClickableSpan link(View v, String q) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (q.equals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().trim())) {
                    linkOwner = (TextView) v;
                    return span;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ClickableSpan r = link(g.getChildAt(i), q);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The list scrolls to its last row, as a fling does, so that its own load-more runs. */
    public Device scroll(String id) {
        // onScreen() prefers the list the screen shows over one on a page beside it.
        RecyclerView list = (RecyclerView) onScreen(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return settle();
    }

    /** A finger dragged across the view (left, right or down), given to its window as a touch is. */
    public Device swipe(String id, String direction) {
        View v = onScreen(id);
        // Left moves by 60% of the width, right by 60%, down by 80% of the height; any other
        // direction throws.
        float dx = "left".equals(direction) ? -0.6f : "right".equals(direction) ? 0.6f : 0;
        float dy = "down".equals(direction) ? 0.8f : 0;
        if (dx == 0 && dy == 0) throw new IllegalArgumentException("swipe <id> left|right|down");
        dx *= v.getWidth();
        dy *= v.getHeight();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Horizontal swipes are centred on the view: 1000 wide, left gives dx = -600, so it starts
        // 800 in and ends 200 in; a down swipe starts 10% below the top.
        float x = at[0] + (v.getWidth() - dx) / 2, y = at[1] + (dy == 0 ? v.getHeight() / 2f : v.getHeight() * 0.1f);
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        // Events go to the window's root, as a touch would; twenty moves 15 ms apart, then the up
        // at 310 ms.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 15 * i, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        return settle();
    }

    /** The view with that id that the screen shows, else the topmost. */
    View onScreen(String id) {
        View v = find(id, true);
        // Falls back to need(), which throws when no such view exists.
        return v != null ? v : need(id);
    }

    public Device longClick(String q) {
        View v = need(q);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        return settle();
    }

    public Device type(String id, String text) {
        View v = need(id);
        // Only an EditText can be typed into; setText replaces its content.
        if (!(v instanceof EditText)) throw new AssertionError("no EditText " + id);
        ((EditText) v).setText(text);
        return settle();
    }

    /** The back key, to the topmost window. */
    public Device back() {
        List<View> roots = roots();
        // Key events go to the topmost visible window, so a dialog takes back before its activity.
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    public boolean shows(String q) {
        return find(q) != null;
    }

    /** The visible texts of every window, one line a view. */
    public String screen() {
        // Every root window is dumped in order with its index and class.
        StringBuilder sb = new StringBuilder();
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            sb.append("[window ").append(i).append("] ").append(roots.get(i).getClass().getSimpleName()).append('\n');
            dump(roots.get(i), sb);
        }
        return sb.toString();
    }

    static void dump(View v, StringBuilder sb) {
        // A hidden view, or a laid-out view with zero height, is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE || (v.isLaidOut() && v.getHeight() == 0)) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            String hint = t.getHint() == null ? "" : t.getHint().toString();
            // Check boxes and similar views show [x] or [ ] before their text, even when it is
            // empty.
            if (v instanceof android.widget.CompoundButton) {
                sb.append("  ").append(v.getClass().getSimpleName()).append(idName(v).isEmpty() ? "" : " #" + idName(v))
                        .append(((android.widget.CompoundButton) v).isChecked() ? " [x] " : " [ ] ").append(text).append('\n');
            } else if (!text.isEmpty() || !hint.isEmpty()) {
                sb.append("  ").append(v.getClass().getSimpleName()).append(idName(v).isEmpty() ? "" : " #" + idName(v))
                        .append(": \"").append(text).append('"')
                        .append(text.isEmpty() && !hint.isEmpty() ? " (hint \"" + hint + "\")" : "")
                        .append(v.isClickable() ? " [clickable]" : "").append('\n');
            }
        } else if (!idName(v).isEmpty() && v.isClickable()) {
            sb.append("  ").append(v.getClass().getSimpleName()).append(" #").append(idName(v)).append(" [clickable]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
        }
    }
}
