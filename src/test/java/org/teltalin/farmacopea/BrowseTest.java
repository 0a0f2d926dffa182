/*
 * Robolectric tests that walk the three browse screens: families, pathologies and the full drug
 * list. Each screen is built directly, its list rows are read through the adapter, and a row is
 * tapped. The intent it starts is then either fed to the next screen or checked for the drug name
 * in its "product" extra. The expected rows and colours come from the English database that
 * start() opens before each test. The last test checks the Up target of each screen from the
 * manifest.
 */
package org.teltalin.farmacopea;

import static org.junit.Assert.assertEquals;
import static org.teltalin.farmacopea.Screens.background;
import static org.teltalin.farmacopea.Screens.next;
import static org.teltalin.farmacopea.Screens.open;
import static org.teltalin.farmacopea.Screens.rows;
import static org.teltalin.farmacopea.Screens.start;
import static org.teltalin.farmacopea.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * All eight drugs in the English test database, in the order the full list shows them.
     */
    private static final List<String> DRUGS = Arrays.asList("Amoxicillin", "Azithromycin",
            "Enalapril", "Ibuprofen", "Losartan", "Metamizole", "Naproxen", "Paracetamol");

    /**
     * MainActivity opens the database into a static field that these screens query, so it must
     * start before any screen is built.
     */
    @Before
    public void openDatabase() {
        start();
    }

    @Test
    public void familiasLeadToTheirDrugs() {
        Familias families = Robolectric.buildActivity(Familias.class).setup().get();
        assertEquals(0xFF9C27B0, background(families.findViewById(R.id.linearLayout)));
        assertEquals(Arrays.asList("Analgesics", "Antibiotics", "Antihypertensives",
                "Nonsteroidal anti-inflammatory drugs"), rows(list(families)));
        // Row 0 is Analgesics, and its drugs are expected as Paracetamol then Metamizole, which is
        // not alphabetical order.
        tap(list(families), 0);
        Familias2 drugs = open(Familias2.class, next(families));
        assertEquals(Arrays.asList("Paracetamol", "Metamizole"), rows(list(drugs)));
        tap(list(drugs), 1);
        assertEquals("Metamizole", next(drugs).getStringExtra("product"));
    }

    @Test
    public void patologiasLeadToTheirDrugs() {
        Patologias pathologies = Robolectric.buildActivity(Patologias.class).setup().get();
        assertEquals(0xFFFFC107, background(pathologies.findViewById(R.id.myRelative)));
        assertEquals(Arrays.asList("Bacterial infection", "Fever", "Hypertension", "Inflammation",
                "Pain"), rows(list(pathologies)));
        tap(list(pathologies), 4);
        Patologias2 drugs = open(Patologias2.class, next(pathologies));
        assertEquals(Arrays.asList("Paracetamol", "Ibuprofen", "Naproxen"), rows(list(drugs)));
        tap(list(drugs), 2);
        assertEquals("Naproxen", next(drugs).getStringExtra("product"));
        // An unknown pathology yields an empty list rather than an error.
        assertEquals(0, list(open(Patologias2.class, "EXTRA", "Asthma")).getCount());
    }

    @Test
    public void listadoFiltersAsYouType() {
        Listado listado = Robolectric.buildActivity(Listado.class).setup().get();
        assertEquals(0xFF259B24, background(listado.findViewById(R.id.linearLayout)));
        assertEquals(DRUGS, rows(list(listado)));
        EditText field = (EditText) listado.findViewById(R.id.editText1);
        // Although Enalapril contains "na" in lower case, only Naproxen is expected for "Na".
        field.setText("Na");
        assertEquals(Arrays.asList("Naproxen"), rows(list(listado)));
        // A term that matches nothing raises a toast and leaves the previous rows ("Naproxen") in
        // place, instead of emptying the list.
        field.setText("Zzz");
        assertEquals("El termino introducido no se encuentra en la base de datos",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Naproxen"), rows(list(listado)));
        // The first letter is wrong here, yet Ibuprofen is still expected.
        field.setText("xbupro");
        assertEquals(Arrays.asList("Ibuprofen"), rows(list(listado)));
        field.setText("all");
        assertEquals(DRUGS, rows(list(listado)));
        ((EditText) listado.findViewById(R.id.editText1)).setText("E");
        assertEquals(Arrays.asList("Enalapril"), rows(list(listado)));
        tap(list(listado), 0);
        assertEquals("Enalapril", next(listado).getStringExtra("product"));
    }

    @Test
    public void upLeadsToEachScreensParent() {
        // Each pair is a screen and the parent that Up should lead to.
        Class<?>[][] pairs = {{Search.class, MainActivity.class}, {SearchFarmaco.class, Search.class},
                {Sugerencias.class, Search.class}, {SingleFarmaco.class, MainActivity.class},
                {Familias.class, MainActivity.class}, {Familias2.class, Familias.class},
                {Patologias.class, MainActivity.class}, {Patologias2.class, Patologias.class},
                {Listado.class, MainActivity.class}};
        for (Class<?>[] pair : pairs) {
            // The activity is only built, not set up, because getParentActivityIntent needs only
            // the manifest entry.
            Activity screen = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).get();
            Intent up = screen.getParentActivityIntent();
            assertEquals(pair[1].getName(), up.getComponent().getClassName());
        }
    }

    /**
     * All these screens name their ListView R.id.list.
     */
    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list);
    }
}
