package com.fennenex.cifraclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import stubs.StubServer;

/**
 * Starts the app as a phone would (README, "Start the app"); left out of the normal test run.
 * -Dapp.url=LINK        opens a link (VIEW intent) instead of the launcher intent
 * -Dapp.activity=CLASS  starts this activity instead of the launcher one; -Dapp.extras=k=v;k2:bool=true adds extras
 *                       (strings, or typed :bool :int :long)
 * -Dapp.click=A,B       then clicks, in order: a view id name, "text:Label" (view or Compose text, or content description)
 *                       or "class:Name" (a view of that class); a step A=text types, a step url:LINK opens a link,
 *                       scroll:Label scrolls the shown list until Label shows, launch sends the launcher intent again
 * -Dapp.grant=P,Q       permissions the user allows (e.g. android.permission.RECORD_AUDIO)
 * -Dapp.type=A=text     types into a view id name, or "text:Label=..." into a Compose field
 * Each step follows the activities and services the app starts; the last screen is printed and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private Activity current;
    /** The activities opened, the latest first: when one finishes, the one below shows again. */
    private final java.util.ArrayDeque<Activity> shown = new java.util.ArrayDeque<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    /** The services started, each created once and given each start as a new command, as the system does. */
    private final java.util.Map<ComponentName, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int starts;

    @Test
    public void run() throws Exception {
        StubServer.start();
        ShadowChoreographer.setPaused(true); // frames follow the clock, so a spinner that never stops does not hold the run
        Application app = RuntimeEnvironment.getApplication();
        // Permissions the user allows when the app asks (e.g. android.permission.RECORD_AUDIO for the mic).
        for (String p : System.getProperty("app.grant", "").split(",")) if (!p.isEmpty()) shadowOf(app).grantPermissions(p);
        // The app's start fetches its remote configuration on Firebase's threads; under Robolectric the analytics
        // SDK that Remote Config asks first waits 5 s a call for Play services, so the start lets it land (up to 30 s).
        boolean[] landed = {false};
        DaggerAppComponent.from(app).remoteConfig().addListener(() -> landed[0] = true);
        for (int t = 0; t < 600 && !landed[0]; t++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
        Intent intent, launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String url = System.getProperty("app.url", "");
        if (!url.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(launcher);
            String cls = System.getProperty("app.activity", "");
            if (!cls.isEmpty()) intent = new Intent().setClassName(app, cls);
        }
        for (String kv : System.getProperty("app.extras", "").split(";")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            String key = kv.substring(0, i).replaceFirst(":.*", ""), value = kv.substring(i + 1);
            switch (kv.substring(0, i).replaceFirst("^[^:]*:?", "")) {
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        open(intent);
        for (String step : System.getProperty("app.type", "").split(",")) if (!step.isEmpty()) {
            int i = step.lastIndexOf('=');
            type(step.substring(0, i), step.substring(i + 1));
        }
        for (String step : System.getProperty("app.click", "").split(",")) if (!step.isEmpty()) {
            if (step.startsWith("url:")) open(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(4))));
            else if (step.equals("launch")) open(launcher);
            else if (step.startsWith("scroll:")) scrollTo(step.substring(7));
            else if (step.contains("=")) type(step.substring(0, step.lastIndexOf('=')), step.substring(step.lastIndexOf('=') + 1));
            else click(step);
            follow();
        }
        print();
    }

    /** Starts the activity that intent resolves to, as the system would, then follows the app. */
    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = intent.getComponent();
        if (target == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("leaves the app: " + intent);
                return;
            }
            target = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(target);
        }
        System.out.println("starts " + target.getClassName() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.getClassName());
        // The screen below stops, as on a phone; it comes back (with the result it asked for) when this one finishes.
        if (current != null && !current.isFinishing() && controllers.containsKey(current)) controllers.get(current).pause().stop();
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        controllers.put(controller.get(), controller);
        shown.push(current = controller.get());
        follow();
    }

    /** Lets the app run (posted work, timers) and opens each activity it starts. */
    private void follow() throws Exception {
        for (int i = 0; i < 10; i++) {
            // 3 s of the app's clock, with real time for its background work (network, database) to answer.
            for (int t = 0; t < 30; t++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Activity top = shown.peek();
            shown.removeIf(Activity::isFinishing);
            if (!shown.isEmpty()) current = shown.peek();
            if (top != null && top != current && top.isFinishing()) {
                try {
                    shadowOf(current).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                } catch (RuntimeException notForResult) { // started without asking for a result, or by a PendingIntent's sender
                    org.robolectric.shadows.ShadowActivity.IntentSenderRequest sender = shadowOf(current).getLastIntentSenderRequest();
                    if (sender != null) shadowOf(current).callOnActivityResult(sender.requestCode, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                controllers.get(current).restart().resume();
                continue; // its time to load again
            }
            // Robolectric hands the latest first: of the screens started meanwhile the first opens first, so the last ends on top.
            java.util.ArrayDeque<Intent> started = new java.util.ArrayDeque<>();
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) startService(s);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.push(next);
            for (Intent next : started) open(next);
            // A service in the foreground (a sync) is still at work: it gets more time.
            if (started.isEmpty() && services.values().stream().noneMatch(c -> shadowOf(c.get()).getLastForegroundNotification() != null && !shadowOf(c.get()).isForegroundStopped())) return;
        }
    }

    /** Runs a service the app started as the system would: created on its first start, then each start a command. */
    private void startService(Intent intent) throws Exception {
        // Bindings are recorded too: the store's billing service (installed by PlayBilling) is not the app's to run.
        if (intent.getComponent() == null || !RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) return;
        System.out.println("runs service " + intent.getComponent().getClassName());
        if (!services.containsKey(intent.getComponent())) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            services.put(intent.getComponent(), Robolectric.buildService(cls, intent).create());
        }
        services.get(intent.getComponent()).withIntent(intent).startCommand(0, ++starts);
    }

    /** Scrolls the shown list (views half a screen, or else a Compose lazy list a row, at a time) until the label shows. */
    private void scrollTo(String label) {
        System.out.println("scroll to " + label);
        for (int i = 1; findText(top(), label) == null && findNode(label) == null; i++) {
            View list = last(top(), v -> !(v instanceof RootForTest) && v.canScrollVertically(1));
            AccessibilityAction<Function1<Integer, Boolean>> toRow = null;
            if (list == null) for (SemanticsNode node : composeNodes(top())) {
                ScrollAxisRange range = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
                if (toRow == null && range != null && range.getValue().invoke() < range.getMaxValue().invoke())
                    toRow = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
            }
            if (i > 100 || (list == null && (toRow == null || toRow.getAction() == null))) throw new AssertionError("no list scrolls to " + label);
            if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(list.getHeight() / 2);
            else if (list != null) list.scrollBy(0, list.getHeight() / 2);
            else toRow.getAction().invoke(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(String step) {
        System.out.println("click " + step);
        if (step.startsWith("text:")) {
            String label = step.substring(5);
            View v = findText(top(), label);
            if (v != null && v.getParent() instanceof android.widget.AdapterView) { // a row of a list (a dialog's items)
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getFirstVisiblePosition() + list.indexOfChild(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v != null) {
                clickable(v).performClick();
                return;
            }
            SemanticsNode node = findNode(label);
            if (node == null) throw new AssertionError("nothing shows " + label);
            AccessibilityAction<Function0<Boolean>> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            // A label that takes no click (a check box's): the control on its row, as a finger would tap.
            float row = (node.getBoundsInRoot().getTop() + node.getBoundsInRoot().getBottom()) / 2;
            if (action == null && node.getParent() != null) for (SemanticsNode s : node.getParent().getChildren())
                if (action == null && s.getBoundsInRoot().getTop() <= row && row <= s.getBoundsInRoot().getBottom())
                    action = SemanticsConfigurationKt.getOrNull(s.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (action == null || action.getAction() == null) throw new AssertionError(label + " is not clickable");
            action.getAction().invoke();
            return;
        }
        // A view with neither id nor text (the search bar's mic): the first shown of that class.
        int id = current.getResources().getIdentifier(step, "id", current.getPackageName());
        View v = step.startsWith("class:") ? first(top(), f -> f.getClass().getSimpleName().equals(step.substring(6)))
                : last(top(), f -> f.getId() == id);
        if (v == null) throw new AssertionError("no view " + step);
        v.performClick();
    }

    private void type(String where, String text) {
        System.out.println("type " + where + " = " + text);
        if (where.startsWith("text:")) {
            SemanticsNode node = findNode(where.substring(5));
            if (node == null) throw new AssertionError("nothing shows " + where);
            AccessibilityAction<Function1<AnnotatedString, Boolean>> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (action == null || action.getAction() == null) throw new AssertionError(where + " takes no text");
            action.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        } else {
            int id = current.getResources().getIdentifier(where, "id", current.getPackageName());
            // A name that is no view's id types into the first field shown (the search tab's has no id).
            ((EditText) (id != 0 ? last(top(), f -> f.getId() == id) : first(top(), f -> f instanceof EditText))).setText(text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top window: a showing dialog (e.g. the launch ad) or else the current activity's. */
    private View top() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The last shown view that matches: of screens stacked in one window, the one on top. */
    private static View last(View v, java.util.function.Predicate<View> matches) {
        if (v.getVisibility() != View.VISIBLE) return null;
        View found = matches.test(v) ? v : null;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = last(((ViewGroup) v).getChildAt(i), matches);
            if (f != null) found = f;
        }
        return found;
    }

    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static View findText(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) || label.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static View first(View v, java.util.function.Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private SemanticsNode findNode(String label) {
        SemanticsNode partial = null; // a text that holds the label, unless one is the label itself
        for (SemanticsNode node : composeNodes(top())) {
            String text = nodeText(node);
            if (label.equals(text)) return node;
            if (partial == null && text != null && text.contains(label)) partial = node;
        }
        return partial;
    }

    private static List<SemanticsNode> composeNodes(View v) {
        List<SemanticsNode> out = new ArrayList<>();
        if (v instanceof RootForTest) ((RootForTest) v).measureAndLayoutForTest(); // what came since the last frame (a list's new rows)
        if (v instanceof RootForTest) out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(composeNodes(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static String nodeText(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) sb.append(sb.length() > 0 ? " " : "").append(t.getText());
        AnnotatedString field = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (field != null && field.length() > 0) sb.append(sb.length() > 0 ? " " : "").append(field.getText()); // the text a field holds
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) for (String d : descriptions) sb.append(sb.length() > 0 ? " " : "").append("(").append(d).append(")");
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Prints the shown views (class #id "text" [WxH]) and Compose texts, and writes the PNG. */
    private void print() throws Exception {
        if (current == null) return;
        System.out.println("screen: " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        View root = top();
        printView(root, "");
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        File dir = new File(System.getProperty("project.root", "."), "target/screenshots");
        dir.mkdirs();
        File png = new File(dir, current.getClass().getSimpleName() + ".png");
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png);
    }

    private static void printView(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? " #" + name(v) : "";
        String text = (v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v.getContentDescription() != null ? " (" + v.getContentDescription() + ")" : "");
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof RootForTest) ((RootForTest) v).measureAndLayoutForTest();
        if (v instanceof RootForTest) for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true)) {
            String t = nodeText(node);
            if (t != null) System.out.println(indent + "  compose \"" + t + "\"");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printView(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
