/*
 * Shows the drugs of one family chosen on the previous screen, and opens a drug's detail screen
 * when a row is tapped. onCreate reads the family name from the "EXTRA" intent extra and looks up
 * that family's drug list in the database that MainActivity shares. It splits the list into rows
 * and binds them with a row layout chosen by MainActivity.selector. The click listener passes the
 * tapped row's text to SingleFarmaco as the "product" extra.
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
import org.teltalin.farmacopea.SingleFarmaco;

public class Familias2S extends ListActivity {
	
	private SQLiteDatabase db;
	/**
	 * Text of the last tapped row; only the click listener writes it.
	 */
	private String product;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The database is opened elsewhere and shared through a static field, so MainActivity must
        // have set it before this screen starts.
        db = MainActivity.db;
        
        Intent intent2 = getIntent();
        // A null extra cannot be bound, so a missing extra makes rawQuery throw.
        String message = intent2.getStringExtra("EXTRA");
        // Without wildcards, LIKE compares the whole name, and SQLite's LIKE ignores ASCII case.
        Cursor cur = db.rawQuery(" SELECT NombreFar FROM FAMILIA " 
        		+" WHERE NombreFam_id LIKE ? ", new String[] { message });
        cur.moveToFirst();
        // Only the first matching row is read; its single column holds all of the family's drugs
        // as one string.
        String result = cur.getString(0);
        cur.close();
        // The separator is a comma plus a space, so "A, B" gives {"A", "B"}; limit 0 drops
        // trailing empty strings.
        String[] values = result.split(", ", 0);
        
      	// The selector value picks the row layout; any value other than 1, 2 or 3 sets no adapter,
      	// and the list stays empty.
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
          
        	@Override
            public void onItemClick(AdapterView<?> parent, final View view,
                int position, long id) {
              
              // The cast relies on the tapped row view being the TextView itself.
              product = ((TextView) view).getText().toString();
              Intent intent = new Intent(getApplicationContext(),
                  SingleFarmaco.class);
                                          
              intent.putExtra("product", product);
                        
              startActivity(intent);             
            }
          });        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        // Up navigation goes to the parent activity declared for this screen and reports the item
        // as handled; other items go to the superclass.
        case android.R.id.home:
            NavUtils.navigateUpFromSameTask(this);
            break;

        default:
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
