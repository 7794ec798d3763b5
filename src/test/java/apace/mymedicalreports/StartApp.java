/*
 * Builds LoginActivity as the first screen, then follows the chain of activities that each screen
 * starts, capturing at most five screens. Each screen is idled, dumped as text and drawn into a
 * bitmap before its next started intent is read. A null intent ends the walk.
 */
package apace.mymedicalreports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apace.mymedicalreports.security.LoginActivity;

/**
 * Starts the app as a fresh install would: the manifest's launcher activity, then each screen it
 * opens in turn. Each screen's activity and visible texts are printed and a PNG of it is saved
 * under target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs the test class through JUnitCore so the Robolectric runner and native graphics mode
     * apply outside a build tool. Failure traces are printed, and the exit status is 0 on success
     * and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            // Advances the main looper by three seconds of fake time, so work posted with a delay
            // of up to that long runs before the screen is captured and its next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Files are named by position and simple class name, for example 1-LoginActivity.png.
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : startNext(next);
        }
    }

    /**
     * Only explicit intents can be followed, since the class is loaded from the component name.
     * asSubclass throws if that class is not an Activity.
     */
    private static Activity startNext(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        // Sizes are floored at 1 because createBitmap rejects a zero width or height, which a
        // decor view that was never laid out would report.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole. Texts print depth-first in child order, and empty
        // ones are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
