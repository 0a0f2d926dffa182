package org.teltalin.farmacopea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens the way it joins them, and reads what they show. */
final class Screens {

    private Screens() {
    }

    /** Saves the theme code that MainActivity reads on its next start. */
    static void theme(int selec) {
        // commit rather than apply, so the value is on disk before the next activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("shprefreg", Activity.MODE_PRIVATE).edit()
                .putInt("selec", selec).commit();
    }

    /** Starts MainActivity on its start screen; it opens the database the other screens read. */
    static MainActivity start() {
        // mSel is static and outlives each activity. It is reset so the start screen shows, not
        // the menu.
        MainActivity.mSel = 0;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, String key, String value) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    static View content(Activity activity) {
        // The first child of android.R.id.content is the root of the latest setContentView. After
        // Empezar that is the menu, not the start layout.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static int background(View view) {
        // This fails with ClassCastException unless the background is a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /** Taps a row, handing the listener the row view that the adapter makes. */
    static void tap(ListView list, int position) {
        // The position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
