/*
 * Robolectric tests of the ListActivity screens nested in Suport, which are the versions opened
 * below API 14. Each test lists rows, taps one, and checks the "product" extra or feeds the
 * started intent to the next screen. It also checks that Up, sent as the home menu item, starts
 * the manifest parent.
 */
package org.teltalin.farmacopea;

import static org.junit.Assert.assertEquals;
import static org.teltalin.farmacopea.Screens.next;
import static org.teltalin.farmacopea.Screens.nextClass;
import static org.teltalin.farmacopea.Screens.open;
import static org.teltalin.farmacopea.Screens.rows;
import static org.teltalin.farmacopea.Screens.start;
import static org.teltalin.farmacopea.Screens.tap;

import android.app.ListActivity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.teltalin.farmacopea.Suport.Familias2S;
import org.teltalin.farmacopea.Suport.FamiliasS;
import org.teltalin.farmacopea.Suport.ListadoS;
import org.teltalin.farmacopea.Suport.Patologias2S;
import org.teltalin.farmacopea.Suport.PatologiasS;
import org.teltalin.farmacopea.Suport.SugerenciasS;

/** The screens that MainActivity and Search open below API 14, started by their own intents. */
@RunWith(RobolectricTestRunner.class)
public class SuportTest {

    /**
     * These screens query MainActivity's static database, which start() opens.
     */
    @Before
    public void openDatabase() {
        start();
    }

    @Test
    public void familiasSLeadToADrugAndUp() {
        FamiliasS families = Robolectric.buildActivity(FamiliasS.class).setup().get();
        // Rows are read through getListView, because these screens are ListActivity subclasses.
        assertEquals("Antibiotics", rows(families.getListView()).get(1));
        tap(families.getListView(), 1);
        Familias2S drugs = open(Familias2S.class, next(families));
        // Row 1 is Antibiotics, and its drugs are Amoxicillin and Azithromycin.
        assertEquals(Arrays.asList("Amoxicillin", "Azithromycin"), rows(drugs.getListView()));
        tap(drugs.getListView(), 1);
        assertEquals("Azithromycin", next(drugs).getStringExtra("product"));
        assertUp(drugs, FamiliasS.class);
        assertUp(families, MainActivity.class);
    }

    @Test
    public void patologiasSLeadToADrugAndUp() {
        PatologiasS pathologies = Robolectric.buildActivity(PatologiasS.class).setup().get();
        assertEquals("Hypertension", rows(pathologies.getListView()).get(2));
        tap(pathologies.getListView(), 2);
        Patologias2S drugs = open(Patologias2S.class, next(pathologies));
        assertEquals(Arrays.asList("Enalapril", "Losartan"), rows(drugs.getListView()));
        tap(drugs.getListView(), 1);
        assertEquals("Losartan", next(drugs).getStringExtra("product"));
        // An unknown pathology gives an empty list here as well.
        assertEquals(0, open(Patologias2S.class, "EXTRA", "Asthma").getListView().getCount());
        assertUp(drugs, PatologiasS.class);
        assertUp(pathologies, MainActivity.class);
    }

    @Test
    public void listadoSLeadsToADrugAndUp() {
        ListadoS listado = Robolectric.buildActivity(ListadoS.class).setup().get();
        // The full list holds the eight shipped drugs, with Amoxicillin first.
        assertEquals(8, listado.getListView().getCount());
        tap(listado.getListView(), 0);
        assertEquals("Amoxicillin", next(listado).getStringExtra("product"));
        assertUp(listado, MainActivity.class);
    }

    @Test
    public void sugerenciasSListsDrugsThenTradeNames() {
        SugerenciasS drugs = open(SugerenciasS.class, Search.EXTRA_MESSAGE, "apro");
        assertEquals(Arrays.asList("Naproxen"), rows(drugs.getListView()));
        tap(drugs.getListView(), 0);
        assertEquals("Naproxen", next(drugs).getStringExtra("product"));

        // A fragment of the trade name Aleve lists that name, and tapping it passes Naproxen on.
        SugerenciasS names = open(SugerenciasS.class, Search.EXTRA_MESSAGE, "leve");
        assertEquals(Arrays.asList("Aleve"), rows(names.getListView()));
        tap(names.getListView(), 0);
        assertEquals("Naproxen", next(names).getStringExtra("product"));
        assertUp(names, Search.class);

        SugerenciasS neither = open(SugerenciasS.class, Search.EXTRA_MESSAGE, "qqqq");
        assertEquals("El termino introducido no se corresponde con un farmaco de la base de datos",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Search.class.getName(), nextClass(neither));
    }

    /** Up goes through NavUtils, which starts the manifest's parent. */
    private static void assertUp(ListActivity screen, Class<?> parent) {
        // android.R.id.home is the id the action bar sends for Up.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = next(screen);
        assertEquals(parent.getName(), up.getComponent().getClassName());
    }
}
