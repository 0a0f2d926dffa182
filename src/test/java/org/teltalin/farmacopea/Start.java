/*
 * Starts the manifest's launcher activity as the launcher would, then prints the text of every
 * visible TextView on its first screen.
 */
package org.teltalin.farmacopea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints the texts of its first screen. Kept out of the
 * default test run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent and activity class are read from the manifest instead of naming
        // MainActivity, so this follows whichever activity is set as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        print(Robolectric.buildActivity(type, launch).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips views that are hidden or inside hidden parents.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
