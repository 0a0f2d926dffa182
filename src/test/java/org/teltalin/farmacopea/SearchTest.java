/*
 * Robolectric tests of the search path. Search takes a typed word and starts SearchFarmaco or
 * Sugerencias with the word in EXTRA_MESSAGE. Sugerencias lists matching drugs or trade names and
 * hands the chosen drug to SingleFarmaco under "product". Both card screens fill seven consecutive
 * text views and send the drug's page URL to AWebView. Each test first runs start() so that
 * MainActivity's static database is open.
 */
package org.teltalin.farmacopea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.teltalin.farmacopea.Screens.background;
import static org.teltalin.farmacopea.Screens.next;
import static org.teltalin.farmacopea.Screens.open;
import static org.teltalin.farmacopea.Screens.rows;
import static org.teltalin.farmacopea.Screens.start;
import static org.teltalin.farmacopea.Screens.tap;
import static org.teltalin.farmacopea.Screens.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Toast shown when a word matches no drug.
     */
    private static final String NO_DRUG =
            "El termino introducido no se corresponde con un farmaco de la base de datos";

    @Test
    public void searchCarriesTheBannerInEveryTheme() {
        for (int selec = 1; selec <= 3; selec++) {
            theme(selec);
            start();
            Search search = Robolectric.buildActivity(Search.class).setup().get();
            ViewGroup banner = (ViewGroup) search.findViewById(R.id.Propaganda);
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // The banner's blue background is checked only in theme 3.
            if (selec == 3) {
                assertEquals(0xFF03A9F4, background(banner));
            }
        }
    }

    @Test
    public void searchSendsEachKindOfWordOn() {
        start();
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // An exact drug name and a trade name (Advil) both open the card of Ibuprofen, while a
        // misspelled word is sent to Sugerencias as the fragment "bupr".
        assertEquals("Ibuprofen", search(search, "Ibuprofen", SearchFarmaco.class));
        assertEquals("Ibuprofen", search(search, "Advil", SearchFarmaco.class));
        assertEquals("bupr", search(search, "ibuprofex", Sugerencias.class));
        ((EditText) search.findViewById(R.id.editText1)).setText("xyz");
        // sendSearch does not use the view argument, so null is passed here.
        search.sendSearch(null);
        // A word that matches nothing starts no screen and only shows a toast.
        assertNull(next(search));
        assertEquals("El termino introducido no se encuentra en la base de datos",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFarmacoShowsTheCardAndItsPage() {
        start();
        SearchFarmaco card = open(SearchFarmaco.class, Search.EXTRA_MESSAGE, "Ibuprofen");
        assertEquals(Arrays.asList("Ibuprofen", "Nonsteroidal anti-inflammatory drugs",
                "Propionic acid derivatives", "COX-1 inhibition, COX-2 inhibition",
                "Pain, Fever, Inflammation", "NOMBRES COMERCIALES", "Advil, Nurofen"), fields(card));
        // The info button passes the URL to AWebView, and loaded() checks what that screen
        // actually opens.
        card.onClick1(null);
        assertEquals("https://en.wikipedia.org/wiki/Ibuprofen", loaded(next(card)));

        // A drug with no pathology leaves the fifth field empty.
        SearchFarmaco noPathology = open(SearchFarmaco.class, Search.EXTRA_MESSAGE, "Metamizole");
        assertEquals("Analgesics", fields(noPathology).get(1));
        assertEquals("", fields(noPathology).get(4));

        // A drug with no stored URL starts nothing and shows a toast instead.
        SearchFarmaco noUrl = open(SearchFarmaco.class, Search.EXTRA_MESSAGE, "Losartan");
        noUrl.onClick1(null);
        assertNull(next(noUrl));
        assertEquals("De momento no hay más información disponible.", ShadowToast.getTextOfLatestToast());

        // An unknown name leaves the card blank and shows the no-drug toast.
        SearchFarmaco none = open(SearchFarmaco.class, Search.EXTRA_MESSAGE, "Aspirin");
        assertEquals("", fields(none).get(0));
        assertEquals(NO_DRUG, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sugerenciasListsDrugsThenTradeNames() {
        start();
        Sugerencias drugs = open(Sugerencias.class, Search.EXTRA_MESSAGE, "bupr");
        ListView list = (ListView) drugs.findViewById(R.id.list);
        assertEquals(Arrays.asList("Ibuprofen"), rows(list));
        assertEquals(0xFF33B5E5, background(drugs.findViewById(R.id.myRelative)));
        tap(list, 0);
        assertEquals("Ibuprofen", next(drugs).getStringExtra("product"));

        // A fragment that matches only a trade name lists that trade name, and tapping it still
        // passes the drug name on.
        Sugerencias names = open(Sugerencias.class, Search.EXTRA_MESSAGE, "urof");
        list = (ListView) names.findViewById(R.id.list);
        assertEquals(Arrays.asList("Nurofen"), rows(list));
        tap(list, 0);
        assertEquals("Ibuprofen", next(names).getStringExtra("product"));

        // When neither a drug nor a trade name matches, the screen shows a toast and sends the
        // user back to Search.
        Sugerencias neither = open(Sugerencias.class, Search.EXTRA_MESSAGE, "qqqq");
        assertEquals(NO_DRUG, ShadowToast.getTextOfLatestToast());
        assertEquals(Search.class.getName(), next(neither).getComponent().getClassName());
    }

    @Test
    public void singleFarmacoShowsTheCardInEachTheme() {
        start();
        SingleFarmaco holo = open(SingleFarmaco.class, "product", "Ibuprofen");
        // The trade-name label is in title case here but in capitals on SearchFarmaco.
        assertEquals(Arrays.asList("Ibuprofen", "Nonsteroidal anti-inflammatory drugs",
                "Propionic acid derivatives", "COX-1 inhibition, COX-2 inhibition",
                "Pain, Fever, Inflammation", "Nombres Comerciales", "Advil, Nurofen"), fields(holo));
        Typeface thin = text(holo, R.id.single_farmaco_text1).getTypeface();
        Typeface bold = text(holo, R.id.textView1).getTypeface();
        // In the default theme, the field text and the title use two different non-default
        // typefaces.
        assertTrue(thin != null && bold != null && thin != bold && thin != Typeface.DEFAULT);
        holo.onClick1(null);
        assertEquals("https://en.wikipedia.org/wiki/Ibuprofen", loaded(next(holo)));

        theme(1);
        start();
        SingleFarmaco dark = open(SingleFarmaco.class, "product", "Metamizole");
        assertEquals("Metamizole", fields(dark).get(0));
        assertEquals("", fields(dark).get(4));
        assertEquals("Novalgin", fields(dark).get(6));
        // Theme 1 leaves the field text without a custom typeface.
        assertNull(text(dark, R.id.single_farmaco_text1).getTypeface());

        // With the drug's mechanism rows deleted, the fourth field shows an empty string.
        MainActivity.db.delete("FARMTIENEMEC", "NombreFarm_id = ?", new String[] {"Losartan"});
        SingleFarmaco noMechanism = open(SingleFarmaco.class, "product", "Losartan");
        assertEquals("Losartan", fields(noMechanism).get(0));
        assertEquals("", fields(noMechanism).get(3));
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static List<String> fields(Activity card) {
        List<String> fields = new ArrayList<>();
        // This relies on single_farmaco_text1 to text7 having consecutive ids.
        for (int id = R.id.single_farmaco_text1; id <= R.id.single_farmaco_text7; id++) {
            fields.add(text(card, id).getText().toString());
        }
        return fields;
    }

    /** Opens AWebView with the intent a card's info button sent, and returns what it loaded. */
    private static String loaded(Intent intent) {
        AWebView page = open(AWebView.class, intent);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Types the word, runs the search, checks the started screen and returns the word it was
     * given.
     */
    private static String search(Search search, String word, Class<?> expected) {
        ((EditText) search.findViewById(R.id.editText1)).setText(word);
        search.sendSearch(null);
        Intent intent = next(search);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(Search.EXTRA_MESSAGE);
    }
}
