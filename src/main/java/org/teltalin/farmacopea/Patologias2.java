/*
 * Shows the drugs that treat one pathology and opens SingleFarmaco for the drug the user taps. The
 * pathology name arrives as the "EXTRA" extra from Patologias and is matched with LIKE against
 * FARMCURAPATO.NombrePat_id through the shared MainActivity.db. The screen is styled from
 * MainActivity.selector in the same way as the list screen. A tap passes the row's text as the
 * "product" extra.
 */
package org.teltalin.farmacopea;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Patologias2 extends Activity {
 
    private SQLiteDatabase db ;
    private String product;
    private int intSelector;
   	     
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	this.db=MainActivity.db;
    	
		Intent intent = getIntent();
		String message = intent.getStringExtra("EXTRA");
		// String.valueOf turns a missing extra into the literal text "null". LIKE without % or _
		// matches the whole name, ignoring ASCII case.
		Cursor cur =db.rawQuery(" SELECT NombreFarm FROM FARMCURAPATO  WHERE NombrePat_id LIKE ? ", new String[] { String.valueOf(message) });
		cur.moveToFirst();
				
		// Reads only the first matching row. Its one column holds every drug name in a list joined
		// by ", ". No match gives an empty list.
		String resultV = cur.isAfterLast() ? null : cur.getString(0);
		cur.close();
    	// The separator is a comma followed by a space, so "A, B" gives two entries, but "A,B"
    	// stays a single entry.
    	String[] values = resultV == null ? new String[0] : resultV.split(", ", 0);
		
		setContentView(R.layout.listado2);
		
		RelativeLayout BGLayout = (RelativeLayout) findViewById(R.id.myRelative);
		// The selector sets the row layout for the adapter and the background. Case 3 also colours
		// the action bar amber, as on the list screen.
		switch (MainActivity.selector){
        case 1: //modo oscuro
        	intSelector = R.layout.rowlayout;
        	int color = Color.argb(255, 0, 0, 0);
    		BGLayout.setBackgroundColor(color);
            break;
        case 2: //Modo claro
        	intSelector = R.layout.rowlayout_hell;
        	color = Color.argb(255, 255, 255, 255);
    		BGLayout.setBackgroundColor(color);
            break;
        case 3: //Modo Holo
        	intSelector = R.layout.rowlayout_holo_pat;
        	color = Color.argb(255,255,193,7);
    		BGLayout.setBackgroundColor(color);
    		ActionBar ab = getActionBar();
    		ab.setBackgroundDrawable(new ColorDrawable(Color.argb(255,255,193,7))); 
    		break;
		}
		
		ListView listView = (ListView) findViewById(R.id.list);

    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), 
    			intSelector, android.R.id.text1, values);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		@Override
    		  public void onItemClick(AdapterView<?> parent, View view,
                      int position, long id) {
    			 // The root of the row layout must be a TextView for this cast to work. Its text
    			 // is the drug name that SingleFarmaco receives under the key "product".
    			 product = ((TextView)view).getText().toString();  
    			 Intent intent = new Intent(getApplicationContext(), SingleFarmaco.class);
    			 intent.putExtra("product", product);
    			 startActivity(intent);
    		 
    		  }

    		});
	    	// getActionBar exists only from Honeycomb on, so the Up button is turned on only on
	    	// those versions.
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {     		
	    		ActionBar actionBar = getActionBar();
	    		actionBar.setDisplayHomeAsUpEnabled(true);
	            }   
	       
    }
        
	@Override
    public void onStart() {
        super.onStart();
    	MainActivity.mSel=1;
    }

}
