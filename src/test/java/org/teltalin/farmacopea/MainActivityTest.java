/*
 * Robolectric tests of MainActivity, which owns the shared database handle and the saved theme.
 * The theme is an int under "selec" in the "shprefreg" preferences, where 1, 2 and 3 give a black,
 * white or blue background. The start screen and the menu shown after "empezar" both follow it,
 * and the static mSel chooses which of the two appears on creation. The tests also check the
 * following: the device locale selects the database file; a copied database is kept; and the
 * options menu and menu buttons start the expected screens and links.
 */
package org.teltalin.farmacopea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.teltalin.farmacopea.Screens.background;
import static org.teltalin.farmacopea.Screens.content;
import static org.teltalin.farmacopea.Screens.next;
import static org.teltalin.farmacopea.Screens.nextClass;
import static org.teltalin.farmacopea.Screens.start;
import static org.teltalin.farmacopea.Screens.theme;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected background colours, indexed by theme code minus one.
     */
    private static final int[] BACKGROUNDS = {0xFF000000, 0xFFFFFFFF, 0xFF03A9F4};

    @Test
    public void startScreenFollowsTheSavedThemeAndCarriesTheBanner() {
        // Counting down means the first pass runs with no saved theme, so that default must look
        // like theme 3; later passes save theme 2 and then theme 1.
        for (int selec = 3; selec >= 1; selec--) {
            if (selec < 3) {
                theme(selec);
            }
            MainActivity activity = start();
            ViewGroup main = (ViewGroup) activity.findViewById(R.id.mainLayout);
            assertEquals(BACKGROUNDS[selec - 1], background(main));
            // The banner is expected as the last child of the main layout.
            assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
            assertNotNull(activity.findViewById(R.id.iniButton));
            Typeface face = ((TextView) activity.findViewById(R.id.textView1)).getTypeface();
            // A custom typeface on the title is expected only in theme 3.
            assertEquals(selec == 3, face != null && face != Typeface.DEFAULT);
        }
    }

    /**
     * DB_NAME is static and set again on each start, so each start after a locale change switches
     * the database file and its language.
     */
    @Test
    public void deviceLanguagePicksTheDatabase() {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("es", "ES"));
            start();
            assertEquals("farmacos.sqlite", MainActivity.DB_NAME);
            assertEquals("Antiinflamatorios no esteroideos", family("Ibuprofeno"));
            Locale.setDefault(Locale.US);
            start();
            assertEquals("Drugs.sqlite", MainActivity.DB_NAME);
            assertEquals("Nonsteroidal anti-inflammatory drugs", family("Ibuprofen"));
        } finally {
            // The default locale is process-wide, so it is restored for later tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aSecondStartKeepsTheCopiedDatabase() {
        start();
        // The row is written into the copy, and a second start must open that same copy rather
        // than a fresh one from the assets.
        MainActivity.db.execSQL("INSERT INTO PATOLOGIA (NombrePat_id) VALUES ('Migraine')");
        start();
        Cursor cursor = MainActivity.db.rawQuery(
                "SELECT COUNT(*) FROM PATOLOGIA WHERE NombrePat_id = ?", new String[] {"Migraine"});
        cursor.moveToFirst();
        // A count of 1 shows that the copy was neither replaced nor written twice.
        assertEquals(1, cursor.getInt(0));
    }

    @Test
    public void empezarShowsTheMenuInRobotoLight() {
        MainActivity activity = start();
        activity.findViewById(R.id.iniButton).performClick();
        assertEquals(0xFF03A9F4, background(content(activity)));
        Typeface light = ((Button) activity.findViewById(R.id.button1)).getTypeface();
        assertNotNull(light);
        assertNotSame(Typeface.DEFAULT, light);
        assertSame(light, ((Button) activity.findViewById(R.id.button5)).getTypeface());
    }

    @Test
    public void comingBackFromAnotherScreenShowsTheMenu() {
        theme(2);
        start();
        // mSel set to 1 stands for returning from another screen, so onCreate shows the menu
        // instead of the start layout.
        MainActivity.mSel = 1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.mainLayout));
        assertNotNull(activity.findViewById(R.id.button1));
        assertEquals(0xFFFFFFFF, background(content(activity)));
    }

    @Test
    public void themeItemsSaveTheThemeAndShowItsMenu() {
        // Each theme item should save code i + 1, show its toast and redraw the menu at once; the
        // nested start() then checks that the next launch also uses it.
        int[] items = {R.id.MnuOpc1_1, R.id.MnuOpc1_2, R.id.MnuOpc1_3};
        int[] toasts = {R.string.foscuroC, R.string.fclaroC, R.string.holoC};
        for (int i = 0; i < 3; i++) {
            MainActivity activity = start();
            activity.onOptionsItemSelected(menu(activity).findItem(items[i]));
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, activity.getSharedPreferences("shprefreg", MainActivity.MODE_PRIVATE).getInt("selec", 0));
            assertNotNull(activity.findViewById(R.id.button1));
            assertEquals(BACKGROUNDS[i], background(content(activity)));
            assertEquals(BACKGROUNDS[i], background(start().findViewById(R.id.mainLayout)));
        }
    }

    @Test
    public void creditsShowBothTextsAndLinkToTheEhu() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.MnuOpc2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Agradecimientos), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.alertaCredit) + activity.getString(R.string.alertaCredit2),
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        image.performClick();
        // Tapping the credits image opens this page.
        assertEquals("http://www.ehu.es/p200-home/es", next(activity).getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.MnuOpc3));
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void menuButtonsOpenTheirScreensAndLinks() {
        MainActivity activity = start();
        activity.findViewById(R.id.iniButton).performClick();
        Class<?>[] screens = {Search.class, Familias.class, Patologias.class, Listado.class};
        for (int tag = 1; tag <= 4; tag++) {
            // The ids of button1 to button4 are assumed to be consecutive, so tag 1 to 4 maps to
            // Search, Familias, Patologias and Listado.
            activity.findViewById(R.id.button1 + tag - 1).performClick();
            assertEquals(screens[tag - 1].getName(), nextClass(activity));
        }
        ViewGroup menu = (ViewGroup) content(activity);
        // The child at index 5 of the menu layout is clicked directly, and it opens the portal
        // link.
        menu.getChildAt(5).performClick();
        assertEquals("http://portal.example/joomla/", next(activity).getDataString());
        activity.findViewById(R.id.button5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.teltalin.webclinic",
                next(activity).getDataString());

        // Without the companion app installed, button5 opens its store page. Once the package and
        // its launcher activity are registered, the same button is expected to launch that
        // activity instead.
        PackageInfo companion = new PackageInfo();
        companion.packageName = "org.teltalin.webclinic";
        shadowOf(activity.getPackageManager()).installPackage(companion);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("org.teltalin.webclinic");
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "org.teltalin.webclinic";
        home.activityInfo.name = "org.teltalin.webclinic.Home";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, home);
        activity.findViewById(R.id.button5).performClick();
        assertEquals("org.teltalin.webclinic.Home", nextClass(activity));
    }

    /** The options menu as the activity fills it. */
    private static Menu menu(MainActivity activity) {
        // A PopupMenu only supplies an empty Menu instance for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, content(activity)).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Reads a drug's family from whichever database MainActivity last opened.
     */
    private static String family(String drug) {
        Cursor cursor = MainActivity.db.rawQuery(
                "SELECT NombreFam FROM FARMACO WHERE NombreFarm_id = ?", new String[] {drug});
        cursor.moveToFirst();
        return cursor.getString(0);
    }
}
