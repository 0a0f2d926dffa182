/*
 * Lists every drug in the FARMACO table and re-filters the list as the user types into editText1.
 * chargeList("all") loads the full sorted list in the themed row layout. Any other text first runs
 * a prefix search, falls back to a substring search, and on failure shows a toast and keeps the
 * list already on screen. A tap on any list opens SingleFarmaco with the name under "product". The
 * cursor stays in the field cu until the next chargeList call closes it.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

public class Listado extends Activity{


    private SQLiteDatabase db;
    /**
     * The cursor behind the current list stays open until the next chargeList call.
     */
    public Cursor cu;
    EditText textMessage;
    /**
     * Set to 1 when the prefix search found no rows or threw, and to 0 otherwise; the substring
     * fallback runs only when it is 1.
     */
    public int err = 0;
    private int intSelector;
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        db = MainActivity.db;

        // "all" is the marker that chargeList treats as "show everything", so typing exactly "all"
        // also shows the full list.
        String x = "all";

        setContentView(R.layout.listado);
        // Must come after setContentView, because chargeList looks up the list and layout views by
        // id.
        chargeList(x);

        textMessage = (EditText) findViewById(R.id.editText1);
        TextWatcher mTW = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit. Clearing the box calls chargeList(""), which searches
                    // "%" and so lists every drug in the plain filter layout.
                    chargeList(s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        };
        textMessage.addTextChangedListener(mTW);
    }

    public void chargeList(String x){
   // The cursor of the previous keystroke has been read; close it before opening another.
   if(cu != null) cu.close();
   // Only the exact marker takes the themed full-list path; all typed text takes the search path
   // below.
   if(x.equals("all")){
            String qry = "SELECT NombreFarm_id FROM FARMACO ORDER BY NombreFarm_id";
    cu = db.rawQuery(qry,null );
    cu.moveToFirst();
    // The full table must hold at least one row for this first read.
    String ad = cu.getString(0);
    while(!cu.isAfterLast()){
        cu.moveToNext();
        if(!cu.isAfterLast())
            ad=ad + ',' + cu.getString(0);
    }
    LinearLayout BGLayout = (LinearLayout)findViewById(R.id.linearLayout);
    // The theme is applied only to the full list; search results use
    // android.R.layout.simple_list_item_1 whatever the theme.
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
            intSelector = R.layout.rowlayout_holo;
            int BGColor3 = Color.argb(255,37,155,36);
            BGLayout.setBackgroundColor(BGColor3);
            ActionBar bar3 = getActionBar();
            bar3.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 37, 155, 36)));
            break;
    }
    String[] values = ad.split(",", 0);
    final ListView listView = (ListView) findViewById(R.id.list);
   ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getBaseContext(), intSelector , android.R.id.text1, values);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition returns the String from values, so the name is taken from the
            // adapter and not from the row view.
            String Farmaco = (String)(listView.getItemAtPosition(position));

            Intent i1 = new Intent(Listado.this.getBaseContext(), SingleFarmaco.class );
            i1.putExtra("product", Farmaco);
            startActivity(i1);
        }
    });
}else{
    // No prefix match falls back to a partial match; an empty result there makes getString(0)
    // throw, and the outer catch turns that into the "not found" toast and keeps the previous list.
    try {
        try {
            String qry = "SELECT NombreFarm_id FROM FARMACO WHERE NombreFarm_id LIKE ? ";
            // Prefix search: typing "asp" queries "asp%".
            cu = db.rawQuery(qry, new String[]{x + "%"});
            cu.moveToFirst();
            err = cu.getCount() > 0 ? 0 : 1;
        } catch (Exception e) {
            err = 1;
        }
        if (err==1) {

            cu.close();
            // The fallback uses the characters at index 1 to 4, so "paracetamol" becomes "%arac%".
            // Text shorter than five characters makes substring throw, and the outer catch shows
            // the toast.
            String x2 = x.substring(1,5);
            String qry_2 = "SELECT NombreFarm_id FROM FARMACO WHERE NombreFarm_id LIKE ? ";
            cu = db.rawQuery(qry_2, new String[]{"%" + x2 + "%"});

        }

        // Reached with either the prefix cursor or the fallback cursor, depending on err.
        cu.moveToFirst();

        String ad = cu.getString(0);
        while(!cu.isAfterLast()){
            cu.moveToNext();
            if(!cu.isAfterLast())
                ad=ad + ',' + cu.getString(0);
        }
        // As in the full list, rows are joined with commas and split again, one entry per name.
        String[] values = ad.split(",", 0);
        final ListView listView = (ListView) findViewById(R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getBaseContext() ,android.R.layout.simple_list_item_1, android.R.id.text1, values);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String Farmaco = (String)(listView.getItemAtPosition(position));

                Intent i1 = new Intent(Listado.this.getBaseContext(), SingleFarmaco.class );
                i1.putExtra("product", Farmaco);
                startActivity(i1);
            }
        });
    }catch (Exception l){
        // Shown whenever either search yields nothing or throws; the previous adapter stays on the
        // list.
        Toast.makeText(this,"El termino introducido no se encuentra en la base de datos",Toast.LENGTH_LONG).show();
    }
    }
        // Runs on every call, that is on every keystroke; it only enables the Up arrow from API 11
        // on.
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
