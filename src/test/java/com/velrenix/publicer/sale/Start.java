/*
 * Walks the app from its launcher intent through every activity that each screen starts, printing
 * each screen's bitmap-backed views and any dialog still showing. It stops when an activity has
 * finished its wait without starting another, then reports that the app waits for a tap.
 */
package com.velrenix.publicer.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start (README): runs it from its launcher as Android does and prints each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // An explicit intent from an earlier screen resolves to the component it names, so the
            // same lookup serves both the launcher and every later step.
            String name = pm.resolveActivity(intent, 0).activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier screen; only one that is still showing
            // gets printed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "    ");
            }
            // Waits at most 30 × 100 ms, three seconds, before idling the looper and collecting
            // the next started intent.
            for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("== waits for a tap");
    }

    /**
     * Prints only views whose background is a bitmap, giving their position, size and the art's
     * own size, but recurses through every group, keeping the same indent at every depth.
     */
    private static void print(View view, String indent) {
        Drawable art = view.getBackground();
        if (art instanceof BitmapDrawable) {
            System.out.printf("%s%s at (%d,%d) %dx%d px, art %dx%d%n", indent, view.getClass().getSimpleName(),
                    view.getLeft(), view.getTop(), view.getWidth(), view.getHeight(),
                    art.getIntrinsicWidth(), art.getIntrinsicHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
