/*
 * Shows the drugs of one family and opens SingleFarmaco for the tapped drug. onCreate takes the
 * family name that Familias sent under "EXTRA" and reads the NombreFar column of the matching
 * FAMILIA row. That single value holds all the drug names, separated by ", ", and it is split into
 * the list. The theme handling matches Familias. Taps pass the drug name to SingleFarmaco under
 * "product".
 */
package org.teltalin.farmacopea;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class Familias2 extends Activity{


    private String product;
    private SQLiteDatabase db;
    private int intSelector;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        db = MainActivity.db;
        Intent i = getIntent();
        // If the extra is missing, x is null, and String.valueOf then sends the text "null" as the
        // query argument.
        String x = i.getStringExtra("EXTRA");

        // The argument has no wildcard, so LIKE matches the whole name, ignoring ASCII case as
        // SQLite does by default. A % or _ inside the name would still act as a wildcard.
        String qry = " SELECT NombreFar FROM FAMILIA " +" WHERE NombreFam_id LIKE ? ";

        Cursor cur = db.rawQuery(qry, new String[]{String.valueOf(x)});
        // Only the first matching row is read, and it must exist, because getString on an empty
        // cursor throws.
        cur.moveToFirst();
        String ad = cur.getString(0);
        cur.close();
        // The separator is a comma followed by a space: "A, B, C" gives ["A","B","C"]. A comma
        // without a following space keeps both names in one entry.
        String[] values = ad.split(", ", 0);

        setContentView(R.layout.listado2);
        LinearLayout BGLayout = (LinearLayout)findViewById(R.id.linearLayout);
        // Only the values 1 to 3 choose a row layout; case 3 also colours the action bar.
        switch (MainActivity.selector){
            case 1:
                intSelector = R.layout.rowlayout;
                int BGColor = Color.argb(255,0,0,0);
                BGLayout.setBackgroundColor(BGColor);
                break;
            case 2:
                intSelector = R.layout.rowlayout_hell;
                int BGColor2 = Color.argb(255,255,255,255);
                BGLayout.setBackgroundColor(BGColor2);
                break;
            case 3:
                intSelector = R.layout.rowlayout_holo_fam;
                int BGColor3 = Color.argb(255,156,39,176);
                BGLayout.setBackgroundColor(BGColor3);
                ActionBar bar3 = getActionBar();
                bar3.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 156, 39, 176)));
                break;
        }
        final ListView listView = (ListView) findViewById(R.id.list);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), intSelector , android.R.id.text1, values);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
                    // The cast assumes the root view of the row layout is the TextView.
                    product = ((TextView)view).getText().toString();
                    Intent i = new Intent(Familias2.this.getApplicationContext(), SingleFarmaco.class );
                    // SingleFarmaco gets the drug name under "product", the same key Listado uses.
                    i.putExtra("product",product);
                    startActivity(i);
                }
            });

        // The Up arrow is enabled only from API 11 on.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends MainActivity back to its menu layout on the next onCreate.
        MainActivity.mSel = 1;
    }

}
