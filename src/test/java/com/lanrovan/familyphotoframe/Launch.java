/*
 * Starts the app's launcher activity under Robolectric and prints every visible view as an
 * indented tree of class, id name, text and content description. Other tests reuse start to open
 * the app exactly as a launcher would.
 */
package com.lanrovan.familyphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the manifest's launcher activity under Robolectric and
 * prints the visible views with their ids and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    public static Activity start() throws ClassNotFoundException {
        // Limiting the query to the app's own package keeps activities from other installed
        // packages out of the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is used. If the manifest declares no launcher activity, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // Naming the component makes the intent look like a real launcher start when the activity
        // reads it.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The class is loaded by the name the manifest gives, so the launcher can change without
        // changing this code.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Idling runs the work the activity posted during start, so callers see it settled.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints the view and then its children, two spaces deeper per level. A view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id get no id part. The others show their resource entry name after "#".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        CharSequence description = view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (description == null ? "" : " [" + description + "]"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
