/*
 * Runs the app from a text script and serves GameScreenTest with the same helpers. play reads the
 * steps, sends each by its first word to a click, key typing or back, then settles and records the
 * top window. Every lookup goes through top(), the last window view WindowManagerGlobal holds, so
 * a dialog open above the activity is searched instead of the activity. settle and draw advance
 * the main looper and draw every window; NATIVE graphics mode makes the drawing produce real
 * pixels for the saved PNGs.
 */
package co.welridor.wordtapgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity under Robolectric and plays the steps of the file named by
 * -Dsteps (one a line: "tap <id name>", "tap \"<text or content description>\"", "type <letters>", "back"; # starts a
 * comment). After the launch and after each step it prints the texts of the top window and saves
 * it as step-N.png in -Dout (default target/play).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        File out = new File(System.getProperty("out", "target/play"));
        out.mkdirs();
        List<String> steps = Files.readAllLines(Paths.get(System.getProperty("steps", "steps.txt")));
        show(0, "launch", out);
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            // Splits only at the first space, so quoted text with spaces stays whole in words[1];
            // a tap or type step with no argument makes words[1] throw.
            String[] words = step.split(" ", 2);
            switch (words[0]) {
                case "tap":
                    // A leading quote chooses text search and all quote marks are removed;
                    // otherwise the word is treated as an id resource name.
                    click(words[1].startsWith("\"") ? find(words[1].replace("\"", "")) : findById(activity, words[1]));
                    break;
                case "type":
                    // Each letter is clicked and settled on its own, as GameScreenTest.type does.
                    for (char letter : words[1].toCharArray()) {
                        click(key(String.valueOf(letter)));
                        settle();
                    }
                    break;
                case "back":
                    back();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + step);
            }
            settle();
            show(++n, step, out);
        }
    }

    /** Presses the back key on the top window. */
    static void back() {
        // Down and then up are both sent to the top window, so an open dialog gets the back press
        // before the activity does.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static View top() {
        ArrayList<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The last entry is the most recently added window; an empty list would throw.
        return views.get(views.size() - 1);
    }

    /** Runs the main looper for two seconds of frames, drawing so that animations finish. */
    static void settle() {
        // 40 passes of 50 ms make the two seconds; drawing after each idle lets frame-driven
        // animations move on.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                draw(root);
            }
        }
    }

    /** Draws a window as its frame would, at the current frame time, so animations move on. */
    static Bitmap draw(View root) {
        try {
            // Sets the private mDrawingTime of the view's attach info to the current uptime;
            // reflection failures are rethrown as IllegalStateException, and a detached root whose
            // attach info is null would throw on getClass.
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(root);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Width and height are kept at least 1 because createBitmap rejects zero sizes, as on a
        // window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void show(int n, String step, File out) throws Exception {
        View root = top();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== step " + n + ": " + step + "\n" + texts);
        try (FileOutputStream stream = new FileOutputStream(new File(out, "step-" + n + ".png"))) {
            draw(root).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped with its whole subtree, so only text on screen is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static View findById(MainActivity activity, String name) {
        // An unknown name, or a view that is only on a window under the top one, ends in the
        // exception below instead of a null result.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view with id " + name + " on the top window");
        }
        return view;
    }

    /** The shown view on the top window whose text is the given one, ignoring case. */
    static View find(String text) {
        View view = find(top(), text);
        if (view == null) {
            throw new IllegalArgumentException("No view shows \"" + text + "\" on the top window");
        }
        return view;
    }

    /** The keyboard's key for a letter: the last shown view with that text, below the board. */
    static View key(String letter) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the letter, ignoring case; the filter then
        // keeps only shown views whose whole text equals it, and the last match wins over a board
        // tile with the same letter earlier in traversal order.
        top().findViewsWithText((ArrayList<View>) found, letter, View.FIND_VIEWS_WITH_TEXT);
        // The cast assumes every hit is a TextView.
        found.removeIf(view -> !view.isShown() || !((TextView) view).getText().toString().equalsIgnoreCase(letter));
        if (found.isEmpty()) {
            throw new IllegalArgumentException("No key shows \"" + letter + "\" on the top window");
        }
        return found.get(found.size() - 1);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // && binds tighter than ||, so a view matches either by its TextView text or by its
        // content description; String.valueOf turns a missing description into "null".
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)
                || text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        // Searches depth first in child order and returns the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    static void click(View view) {
        View target = view;
        // Climbs to the nearest clickable ancestor; if there is none, the loop stops at the root
        // and performClick runs on it anyway.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
