/*
 * Shows the drugs linked to one pathology, and opens a drug's detail screen when a row is tapped.
 * onCreate takes the pathology name from the "EXTRA" extra that PatologiasS sends and reads its
 * drug string from FARMCURAPATO. It splits that string into rows and binds them with the layout
 * for MainActivity.selector. A tap sends the row's text to SingleFarmaco as the "product" extra.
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

public class Patologias2S extends ListActivity {
	
	private SQLiteDatabase db;
	/**
	 * Text of the last tapped row, written only inside the click listener.
	 */
	private String product;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	         
	        // Relies on MainActivity having opened the shared database first.
	        db = MainActivity.db;
	        
	        Intent intent2 = getIntent();
	        // A null extra cannot be bound, so rawQuery throws.
	        String message = intent2.getStringExtra("EXTRA");
	        // Without wildcards, LIKE compares the whole pathology name, and SQLite ignores ASCII
	        // case.
	        Cursor cur = db.rawQuery(" SELECT NombreFarm FROM FARMCURAPATO " 
	        		+" WHERE NombrePat_id LIKE ? ", new String[] { message });
	        cur.moveToFirst();
	        // The linked drugs are stored as one ", " separated string. An empty result gives an
	        // empty list.
	        String result = cur.isAfterLast() ? null : cur.getString(0);
	        cur.close();
	        // "X, Y, Z" gives three rows; a null result skips the split, so the adapter gets an
	        // empty array.
	        String[] values = result == null ? new String[0] : result.split(", ", 0);
	        
	        // Case 3 uses the pathology holo layout; values other than 1, 2 or 3 set no adapter,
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
	    				R.layout.rowlayout_holo_sp, R.id.label, values);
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
	              	 	  
	              // Assumes each row view is itself a TextView.
	              product = ((TextView) view).getText().toString();
	              Intent intent = new Intent(getApplicationContext(),
	                  SingleFarmaco.class);
	                  		     
	              intent.putExtra("product", product);
	             		
	              startActivity(intent);
	              onPause();
	                            
	              }
		          });
	    }
	 
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean result = true;
	        switch (item.getItemId()) {
	        // Up goes to the declared parent activity and the item counts as handled; anything
	        // else falls through to the superclass.
	        case android.R.id.home:
	            NavUtils.navigateUpFromSameTask(this);
	            break;

	        default:
	            result = super.onOptionsItemSelected(item);
	        }
	        return result;
	    }  

}
