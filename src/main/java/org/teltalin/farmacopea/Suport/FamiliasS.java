/*
 * Lists every medicine family name from the FAMILIA table in alphabetical order, and opens
 * Familias2S for the tapped family. onCreate joins all cursor rows into one comma-separated
 * string, then splits it back into the array the adapter shows. The row layout comes from
 * MainActivity.selector. A tap stores the row's text in product and then calls newQuery, which
 * sends it on as the "EXTRA" extra.
 */
package org.teltalin.farmacopea.Suport;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.teltalin.farmacopea.MainActivity;
import org.teltalin.farmacopea.R;

public class FamiliasS extends ListActivity {
	private SQLiteDatabase db;
	/**
	 * Set by the click listener before newQuery reads it, so the two must run in that order.
	 */
	private String product;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        db = MainActivity.db;
        
        Cursor cur = db.rawQuery("SELECT NombreFam_id FROM FAMILIA ORDER BY NombreFam_id", null);
        cur.moveToFirst();
        // The first row is read before the loop, so the query needs at least one family.
        String result = cur.getString(0);
        // With rows A, B, C, result starts as "A" and the loop gives "A,B" and then "A,B,C". The
        // last moveToNext passes the end, so nothing more is appended and the loop ends.
        while (!cur.isAfterLast()){
        	cur.moveToNext();	
        	if(!cur.isAfterLast()){        	
        		result = result+','+cur.getString(0);
        	}
      	}
        cur.close();
        // Splitting on "," means a family name that contains a comma would show as several rows.
        String[] values = result.split(",", 0);
        
      	switch(MainActivity.selector){
    	case 1:{
    		
    		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
    				R.layout.rowlayout_s, R.id.label, values);
    		setListAdapter(adapter);
    		break;
    	}
    	case 2:{
    		
    		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
    				R.layout.rowlayout_hell_s, R.id.label, values);
    		setListAdapter(adapter2);
    		break;
    	}
    	case 3:{
    		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
    				R.layout.rowlayout_holo_sf, R.id.label, values);
    		setListAdapter(adapter3);
    		break;}	
    		default:{
    			break;
    		}
    	}   
                
        ListView lv = getListView();
     
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          
        
            public void onItemClick(AdapterView<?> parent, final View view,
                int position, long id) {
        	  
              product = ((TextView) view).getText().toString();

              newQuery();
            }
          });
        
      }

	/**
	 * Opens the family's drug list; Familias2S queries with whatever product holds, so product
	 * must be set first.
	 */
	public void newQuery(){
		Intent intent2 = new Intent(this, Familias2S.class);
		intent2.putExtra("EXTRA", product);
		startActivity(intent2);
	}
	   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case android.R.id.home:
            NavUtils.navigateUpFromSameTask(this);
            break;

        default:
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
