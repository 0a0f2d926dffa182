/*
 * Lists every pathology name from PATOLOGIA in alphabetical order, and opens Patologias2S for the
 * one tapped. onCreate joins the cursor rows with commas and splits them back into the array the
 * adapter shows. The row layout is set by MainActivity.selector. The click listener stores the
 * tapped text in product, and newQuery then sends it as the "EXTRA" extra that Patologias2S
 * queries by.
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

public class PatologiasS extends ListActivity {
	
	private SQLiteDatabase db;
	/**
	 * Hands data from the click listener to newQuery; it holds the last tapped pathology.
	 */
	private String product;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        db = MainActivity.db;
                    
        Cursor cur = db.rawQuery("SELECT NombrePat_id FROM PATOLOGIA ORDER BY NombrePat_id", null);
        cur.moveToFirst();
        // The first row is read before looping, so the table must hold at least one pathology.
        String result = cur.getString(0);
        // For rows P and Q the loop yields "P,Q": one step appends Q, and the next lands past the
        // end and stops.
        while (!cur.isAfterLast()){
        	cur.moveToNext();	
        	if(!cur.isAfterLast()){        	
        		result = result+','+cur.getString(0);
        	}
      	}
        cur.close();
        // Pathology names must not contain commas, since each comma starts a new row.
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
            	 
              product = ((TextView) view).getText().toString();

              newQuery();
            }
          });
      }
     
/**
 * Must run after product is set, because Patologias2S reads the name from the "EXTRA" extra.
 */
public void newQuery(){
	Intent intent2 = new Intent(this, Patologias2S.class);
	intent2.putExtra("EXTRA", product);
	startActivity(intent2);
	onPause();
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
