/*
 * Lists every drug name from the FARMACO table in alphabetical order, and opens SingleFarmaco with
 * the tapped name as the "product" extra. The names are gathered into one comma-joined string and
 * split back into rows. They are then bound with a row layout chosen by MainActivity.selector.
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

public class ListadoS extends ListActivity {

	private SQLiteDatabase db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A shared handle opened by MainActivity, which must exist before this screen is created.
		db = MainActivity.db;

		Cursor cu = db.rawQuery("SELECT NombreFarm_id FROM FARMACO ORDER BY NombreFarm_id", null);
		cu.moveToFirst();
		// The first row is taken before the loop, so at least one drug row is needed.
		String result = cu.getString(0);
		// Each pass moves one row on and appends it after a comma, so "A" becomes "A,B". The move
		// past the last row ends the loop without appending anything.
		while(!cu.isAfterLast()){
			cu.moveToNext();	
			if(!cu.isAfterLast()){        	
				result = result+','+cu.getString(0);
			}
		}
		cu.close();

		// A drug name with a comma in it would split into separate rows.
		String [] values = result.split(",", 0);

		// Case 3 uses a different holo layout from the family and pathology lists; values outside
		// 1 to 3 set no adapter.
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
					R.layout.rowlayout_holo_s, R.id.label, values);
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

				// The cast assumes each row view is itself a TextView.
				String product = ((TextView) view).getText().toString();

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
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
