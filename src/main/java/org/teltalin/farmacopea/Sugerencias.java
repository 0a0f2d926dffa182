/*
 * Lists the drugs whose name contains the search term passed under the
 * org.teltalin.farmacopea.MESSAGE extra, and opens SingleFarmaco for the row the user taps. It
 * first matches names in FARMACO. If none match, it matches commercial names in NOMBRES instead,
 * and on a tap maps the chosen commercial name back to its drug name through NombreFar_id. When
 * neither table matches, it shows a toast and starts Search. In both branches the row layout and
 * background colour follow MainActivity.selector.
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
import android.widget.Toast;

public class Sugerencias extends Activity {
	
	/**
	 * Copied from MainActivity.db; this activity closes only its own cursors.
	 */
	private SQLiteDatabase db;

	/**
	 * Row layout resource id picked by the selector switch and handed to the ArrayAdapter; it
	 * stays 0 when the selector is not 1, 2 or 3.
	 */
	private int intSelector;
	
	public static int back = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		db = MainActivity.db;
		Intent i = getIntent();
		// Same key as SearchFarmaco.EXTRA_MESSAGE, written out as a literal.
		String message1 = i.getStringExtra("org.teltalin.farmacopea.MESSAGE");
		setContentView(R.layout.listado2);
		
 	    RelativeLayout BGLayout = (RelativeLayout)findViewById(R.id.myRelative);
		// Wrapping the term in % matches any name that contains it: "ina" matches a name with
		// "ina" anywhere, and an empty term matches every row.
		Cursor cu = db.rawQuery("SELECT NombreFarm_id" + " FROM FARMACO " + "WHERE NombreFarm_id LIKE ?", new String[]{"%" + message1 + "%"});
		try{
			cu.moveToFirst();
			
			// When nothing matches, getString throws, which sends control to the catch that
			// searches commercial names instead.
			String message = cu.getString(0);
			while (!cu.isAfterLast()) {
				cu.moveToNext();
				if (!cu.isAfterLast()){
					message = message + ',' + cu.getString(0);
				}
			}

			// Joining with ',' and splitting again gives one entry per row only while names
			// contain no comma: rows "A" and "B" become "A,B" and then {"A", "B"}. Limit 0 drops
			// trailing empty strings.
			String[] values = message.split(",", 0);
			
			// Selector 3 also paints the action bar with the background colour; the
			// commercial-name branch below leaves the action bar as it is.
			switch(MainActivity.selector){
				case 1:
					intSelector = R.layout.rowlayout;
					int color = Color.argb(255, 0, 0, 0);
					BGLayout.setBackgroundColor(color);
					break;
				case 2:
					intSelector = R.layout.rowlayout_hell;
					int color2 = Color.argb(255, 255, 255, 255);
					BGLayout.setBackgroundColor(color2);
					break;
				case 3:
					intSelector = R.layout.rowlayout_holo_search;
					int color3 = Color.argb(255, 51, 181, 229);
					BGLayout.setBackgroundColor(color3);
					ActionBar bar = getActionBar();
					bar.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 51, 181, 229)));
					break;
			}

			// Find the ListView resource. 
			ListView listView = (ListView) findViewById(R.id.list);

			// Mapping to the ArrayAdapter resource with a rowlayout that can be clicked.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),intSelector,android.R.id.text1, values);

			// Show the result in the listView resource (with the objects defined)
			listView.setAdapter(adapter);
		
			// Detect Listview event (click event)
		 	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 	@Override
		 	public void onItemClick(AdapterView<?> parent, final View view,
		 		int position, long id) {
			 	// The row view itself is cast to TextView, so each row layout's root must be a
			 	// TextView; its text is the drug name sent as "product".
			 	final String product = ((TextView) view).getText().toString();
			 	// Start new intent for this product
			 	Intent i = new Intent(getApplicationContext(),SingleFarmaco.class);
			 	// Sending the product Id to the the product intent
			 	i.putExtra("product", product);
			 	startActivity(i);
			}
		 	});	
		}
		catch(Exception e){
			// Same substring match, now on commercial names; no duplicates are removed, so a name
			// stored in two rows is listed twice.
			Cursor cu2 = db.rawQuery("SELECT NomCom" + " FROM NOMBRES " + "WHERE NomCom LIKE ?", new String[]{"%" + message1 + "%"});
			try{
				cu2.moveToFirst();
		
				String message = cu2.getString(0);
				while (!cu2.isAfterLast()) {
					cu2.moveToNext();
					if (!cu2.isAfterLast()){
						message = message + ',' + cu2.getString(0);
					}
				}
	
				String[] values = message.split(",", 0);
		
				switch(MainActivity.selector){
					case 1:
						intSelector = R.layout.rowlayout;
						int color = Color.argb(255, 0, 0, 0);
						BGLayout.setBackgroundColor(color);
						break;
					case 2:
						intSelector = R.layout.rowlayout_hell;
						int color2 = Color.argb(255, 255, 255, 255);
						BGLayout.setBackgroundColor(color2);
						break;
					case 3:
						intSelector = R.layout.rowlayout_holo_search;
						int color3 = Color.argb(255, 51, 181, 229);
						BGLayout.setBackgroundColor(color3);
				
						break;
				}
		
				// Find the ListView resource. 
				ListView listView = (ListView) findViewById(R.id.list);

	 			// Mapping to the ArrayAdapter resource with a rowlayout that can be clicked.
	 			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),intSelector,android.R.id.text1, values);

	 			// Show the result in the listView resource (with the objects defined)
	 			listView.setAdapter(adapter);

	 			// Detect Listview event (click event)
		 		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 		@Override
		 		public void onItemClick(AdapterView<?> parent, final View view,
	 			int position, long id) {
		 		final String product = ((TextView) view).getText().toString();
		 		// Without wildcards, this returns the rows whose NomCom equals the tapped text
		 		// apart from case; only the first row's drug name is used.
		 		Cursor cu = db.rawQuery("SELECT NombreFar_id"
		 			+ " FROM NOMBRES " + "WHERE NomCom LIKE ?", new String[]{product});
				cu.moveToFirst();
				final String product1 = cu.getString(0);
				cu.close();
				// Start new intent for this product
				Intent i = new Intent(getApplicationContext(),SingleFarmaco.class);
				// Sending the product Id to the the product intent
			 	i.putExtra("product", product1);
				startActivity(i);
				}
		 		});	
			}
			catch(Exception e2){
				// Reached when no commercial name contains the term either, or when any other step
				// of this branch fails.
				Toast toast2 = Toast.makeText(this, "El termino introducido no se corresponde con un farmaco de la base de datos", Toast.LENGTH_SHORT);
				toast2.show();
				// Starts Search so a new term can be entered; this activity is not finished and
				// stays beneath it.
				Intent i1 = new Intent(this, Search.class);
				startActivity(i1);
			}
			// Closed after either outcome of the commercial-name search.
			cu2.close();
		 }
		 // Closed after both searches have run, whichever branch filled the list.
		 cu.close();
		 // Show the Up button in the action bar.
		 int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		 // getActionBar exists only from HONEYCOMB on.
		 if ((currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB)){
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		 }
	}
	
	@Override
	public void onStart(){
 	    super.onStart();
		// Sets MainActivity.mSel to 1 whenever this list becomes visible.
		MainActivity.mSel = 1;
	}
}
