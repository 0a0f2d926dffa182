/*
 * Lists every drug family name from the FAMILIA table in alphabetical order, styled by the theme
 * in MainActivity.selector, and opens Familias2 for the tapped family. It reads the shared
 * database MainActivity.db, so MainActivity.onCreate must have opened it first in this process. A
 * tap stores the row text in product, and newQuery passes it to Familias2 under the key "EXTRA".
 * onStart sets MainActivity.mSel so that MainActivity shows its button screen when it is next
 * created.
 */
package org.teltalin.farmacopea;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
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

public class Familias extends Activity{


    /**
     * Text of the last tapped row; onItemClick sets it just before newQuery reads it.
     */
    private String product;
    private SQLiteDatabase db;
    private Context mContext = this;
    private int intSelector;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Borrowed from MainActivity; it is null if MainActivity.onCreate has not run in this
        // process.
        db = MainActivity.db;


        String qry = "SELECT NombreFam_id FROM FAMILIA ORDER BY NombreFam_id";
        Cursor cur = db.rawQuery(qry,null );
        // The first row is read before the loop, so the query must return at least one row;
        // getString on an empty cursor throws.
        cur.moveToFirst();
        String ad = cur.getString(0);
        // Joins the names with commas: rows "A", "B", "C" become "A,B,C". Each pass moves first
        // and then checks isAfterLast, so no read happens past the last row.
        while(!cur.isAfterLast()){
            cur.moveToNext();
            if(!cur.isAfterLast())
                ad=ad + ',' + cur.getString(0);
        }
        cur.close();
        // Splitting on commas gives one entry per row, but a name that contains a comma becomes
        // two entries.
        String[] values = ad.split(",", 0);

        setContentView(R.layout.listado2);
        LinearLayout BGLayout = (LinearLayout)findViewById(R.id.linearLayout);

        // Only the values 1 to 3 set a row layout and background colour.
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
                // The holo theme also tints the action bar with the background colour.
                ActionBar bar3 = getActionBar();
                bar3.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 156, 39, 176)));
                break;
        }

        final ListView listView = (ListView) findViewById(R.id.list);

        // android.R.id.text1 is the TextView inside each row layout that shows one string from
        // values.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, intSelector , android.R.id.text1, values);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // The cast assumes the root view of the row layout is the TextView itself.
                product = ((TextView)view).getText().toString();
                newQuery();
            }
        });
        // The Up arrow is enabled only from Honeycomb (API 11) on, where getActionBar exists.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A value of 1 makes the next MainActivity.onCreate load the menu layout instead of the
        // start screen.
        MainActivity.mSel = 1;
    }

    public void newQuery(){
        // Familias2 reads the family name back with getStringExtra("EXTRA").
        Intent i = new Intent(this, Familias2.class);
        i.putExtra("EXTRA",product);
        startActivity(i);

    }

}
