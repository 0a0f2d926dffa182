/*
 * Searches drugs by a text fragment and lists the matches, falling back to common names when no
 * drug name matches. onCreate takes the search text from the "org.teltalin.farmacopea.MESSAGE"
 * extra and first queries FARMACO. Reading an empty cursor throws, and the catch block then
 * queries the common names in NOMBRES instead. If that also finds nothing, a toast is shown and
 * the Search screen starts. A tap opens SingleFarmaco; in the fallback list, the common name is
 * first mapped back to its drug id.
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
import android.widget.Toast;

import org.teltalin.farmacopea.MainActivity;
import org.teltalin.farmacopea.R;
import org.teltalin.farmacopea.Search;
import org.teltalin.farmacopea.SingleFarmaco;

public class SugerenciasS extends ListActivity {

	private SQLiteDatabase db;
	/**
	 * Static, so one counter is shared by every instance in the process; Back lowers it by one.
	 */
	public static int back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		db = MainActivity.db;

		Intent i = getIntent();
		String message1 = i.getStringExtra("org.teltalin.farmacopea.MESSAGE");

		// The text is wrapped in % so it matches anywhere in the name; a missing extra is
		// concatenated as "null", giving "%null%".
		Cursor cu = db.rawQuery("SELECT NombreFarm_id FROM FARMACO WHERE NombreFarm_id LIKE ? ", new String[] { "%"+message1+"%" });
		try{
			cu.moveToFirst();
			// When nothing matches, this call throws, which is what moves control into the catch
			// block below.
			String result = cu.getString(0);
			while (!cu.isAfterLast()){
				cu.moveToNext();	
				if(!cu.isAfterLast()){        	
					result = result+','+cu.getString(0);
				}
			}

			// Splitting on "," also breaks apart any name that contains a comma.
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
						R.layout.rowlayout_holo_ss, R.id.label, values);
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

					String product = ((TextView) view).getText().toString();

					Intent intent = new Intent(getApplicationContext(),
							SingleFarmaco.class);

					intent.putExtra("product", product);

					startActivity(intent);
				}
			});

		}
		catch (Exception e) {
			
			// Runs for any exception from the block above, not only for an empty result.
			Cursor cu2 = db.rawQuery("SELECT NomCom FROM NOMBRES WHERE NomCom LIKE ?", new String[] { "%"+message1+"%" });
			try {
				
				
				cu2.moveToFirst();
				// Same pattern as the first query: an empty result throws here and leads to the
				// toast branch.
				String result = cu2.getString(0);
				while (!cu2.isAfterLast()){
					cu2.moveToNext();	
					if(!cu2.isAfterLast()){        	
						result = result+','+cu2.getString(0);
					}
				}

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
							R.layout.rowlayout_holo_ss, R.id.label, values);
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

						String product = ((TextView) view).getText().toString();
						
						// Maps the tapped common name back to its drug id; LIKE without wildcards
						// compares the whole name, and only the first match is used.
						Cursor cu2 = db.rawQuery("SELECT NombreFar_id FROM NOMBRES WHERE NomCom LIKE ?", new String[] { product });
						cu2.moveToFirst();
						String product2 = cu2.getString(0);
						cu2.close();
						
						Intent intent = new Intent(getApplicationContext(),
								SingleFarmaco.class);

						intent.putExtra("product", product2);

						startActivity(intent);
					}
				});
			}
			catch (Exception e2) {
				// Both lookups found nothing, so the user is told and sent to the search screen.
				Toast.makeText(this, "El termino introducido no se corresponde con un farmaco de la base de datos", Toast.LENGTH_SHORT).show();
				
				Intent i2 = new Intent(this, Search.class);
				startActivity(i2);
			}      
			// Reached after both the success and the failure path of the fallback, so cu2 is
			// closed either way.
			cu2.close();
		}
		// Closed at the end whether the first query succeeded or the fallback ran.
		cu.close();
	}
	
	public static void Back(){
		back--;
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
