/*
 * Checks that QueryManager can write a family row into the database that start() copied, and read
 * it back by its id.
 */
package org.teltalin.farmacopea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryManagerTest {

    @Test
    public void aCreatedFamilyIsFetchedBackFromTheShippedDatabase() {
        Screens.start();
        QueryManager manager = new QueryManager(RuntimeEnvironment.getApplication()).open();
        long id = manager.createFamilia("cat", "sum", "desc");
        assertTrue(id > 0);
        Cursor row = manager.fetchFamilia(id);
        assertEquals("cat", row.getString(row.getColumnIndex(QueryManager.KEY_CATEGORY)));
        assertEquals("desc", row.getString(row.getColumnIndex(QueryManager.KEY_DESCRIPTION)));
        Cursor all = manager.fetchAllFamilias();
        // Four shipped families plus the one created here give 5.
        assertEquals(5, all.getCount());
        row.close();
        all.close();
        manager.close();
    }
}
