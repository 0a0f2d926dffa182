/*
 * Lists every pathology name stored in the PATOLOGIA table and opens Patologias2 for the one the
 * user taps. onCreate reads the names through the shared handle MainActivity.db, styles the screen
 * from MainActivity.selector and binds the names to a ListView. A tap stores the row's text in
 * product, and newQuery then passes it on as the "EXTRA" extra. onStart sets MainActivity.mSel to
 * 1 on every start.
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

public class Patologias extends Activity {
	
    private SQLiteDatabase db;
    private String product;
    private int intSelector;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	this.db = MainActivity.db;
    	
    	Cursor cur = db.rawQuery("SELECT NombrePat_id FROM PATOLOGIA ORDER BY NombrePat_id", null);
    	cur.moveToFirst();
    	
    	String result = cur.getString(0);
    	
    	// The first name is read before the loop, so each pass moves forward first and appends
    	// only while still on a row. For rows A and B this builds "A" and then "A,B", and the next
    	// move leaves the cursor after the last row, which ends the loop.
    	while(!cur.isAfterLast()) {
    		cur.moveToNext();
    		if(!cur.isAfterLast())
    			result = result + "," + cur.getString(0);
        }
    	cur.close();
		// A limit of 0 makes split drop trailing empty strings, so the joined text turns back into
		// one entry per name.
		String[] values = result.split(",", 0);
    	
    	setContentView(R.layout.listado2);
    	
    	RelativeLayout BGLayout = (RelativeLayout) findViewById(R.id.myRelative);
		// The selector picks both the row layout id that the adapter inflates and the background
		// colour; the holo case also gives the action bar the same amber colour.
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
    		ActionBar ab2 = getActionBar();
    		ab2.setBackgroundDrawable(new ColorDrawable(Color.argb(255,255,193,7))); 
    		break;
		}
                
		ListView listView = (ListView) findViewById(R.id.list);

    	// The adapter writes each name into the view with id android.R.id.text1 inside the chosen
    	// row layout, so every row layout needs a view with that id.
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), 
    			intSelector, android.R.id.text1, values);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		@Override
    		  public void onItemClick(AdapterView<?> parent, View view,
                      int position, long id) {
    			 // The clicked row view is cast straight to TextView, so the root of the row
    			 // layout must itself be a TextView.
    			 product = ((TextView)view).getText().toString();
  
    			 newQuery();
    		  }
    		});
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {     		
    		ActionBar actionBar = getActionBar();
    		actionBar.setDisplayHomeAsUpEnabled(true);
            }
    }
    
    /**
     * Reads the product field, so it must run only after the click listener has filled it.
     */
    public void newQuery(){
		Intent intent = new Intent(this, Patologias2.class);
		intent.putExtra("EXTRA", product);
		startActivity(intent);
    }
    
	@Override
    public void onStart() {
        super.onStart();
    	MainActivity.mSel=1;
    }

}
