/*
 * Fills the drug detail card for the full name passed as the "product" extra, using the layout
 * chosen by MainActivity.selector, plus custom fonts when the selector is 3. onCreate reads
 * FARMACO, FARMTIENEMEC, FARMCURAPAT and NOMBRES, joining each multi-row list with ", ", and
 * stores the FARMACO.Url link in the static url. onClick1 later opens AWebView with that link, or
 * shows a toast when there is none. Unlike SearchFarmaco, mechanisms are gathered once before the
 * card is filled, so each field is set a single time.
 */
package org.teltalin.farmacopea;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Detail screen opened from the drug lists; the "product" extra holds a full drug name from
 * FARMACO.
 */
public class SingleFarmaco extends Activity {
	/**
	 * Shared handle copied from MainActivity.db; this activity neither opens nor closes it.
	 */
	private SQLiteDatabase db;
	/**
	 * Static, so it holds the link of the most recently created detail screen, and onClick1 on any
	 * instance reads that value; null when the Url column is NULL.
	 */
	public static String url;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A selector outside 1 to 3 sets no layout, so the views below would not be found.
		switch (MainActivity.selector) {
        case 1:
        	setContentView(R.layout.single_farmaco);
        	break;
        case 2:
        	setContentView(R.layout.single_farmaco_white);
        	break;
        case 3:
    		setContentView(R.layout.single_farmaco_holo);
    		break;
		}
		
		//Mostrar en pantalla
		TextView txtProduct1 = (TextView) findViewById(R.id.single_farmaco_text1);
		TextView txtProduct2 = (TextView) findViewById(R.id.single_farmaco_text2);
		TextView txtProduct3 = (TextView) findViewById(R.id.single_farmaco_text3);
		TextView txtProduct4 = (TextView) findViewById(R.id.single_farmaco_text4);
		TextView txtProduct5 = (TextView) findViewById(R.id.single_farmaco_text5);
		TextView txtProduct6 = (TextView) findViewById(R.id.single_farmaco_text6);
		TextView txtProduct7 = (TextView) findViewById(R.id.single_farmaco_text7);

		db = MainActivity.db;
		//crear query
		Intent i = getIntent();
		String message = i.getStringExtra("product");
		 
		// The name is bound to LIKE without wildcards, so it matches only a name equal to it apart
		// from case, with any % or _ inside still acting as wildcards.
		Cursor cur = db.rawQuery("SELECT NombreFarm_id, NombreFam, NombreSubFam" + " FROM FARMACO " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
		cur.moveToFirst();
		Cursor cu = db.rawQuery("SELECT DescripMec_id" + " FROM FARMTIENEMEC " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
		cu.moveToFirst();
		// A drug with no FARMTIENEMEC row leaves the mechanism field blank.
		String message4 = cu.isAfterLast() ? "" : cu.getString(0);
		// With mechanisms A, B and C, the loop moves to B and then C, appending each, then moves
		// past the end and stops with "A, B, C".
		while (!cu.isAfterLast()) {
			cu.moveToNext();
			if (!cu.isAfterLast()){
				message4 = message4 + ", " + cu.getString(0);
			}
		}
		cu.close();
		Cursor c = db.rawQuery("SELECT NombrePat_id" + " FROM FARMCURAPAT " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
		try{// si no hay, no aparece pabajo
			// On an empty pathology result getString throws, and the catch sets only the first
			// four fields, leaving the pathology field untouched.
			c.moveToFirst();
			String message5 = c.getString(0);
			while (!c.isAfterLast()) {
				c.moveToNext();
				if (!c.isAfterLast()){
					message5 = message5 + ", " + c.getString(0);
				}
			}
			String message1 = cur.getString(0);
			String message2 = cur.getString(1);
			String message3 = cur.getString(2);
			txtProduct1.setText(message1);
			txtProduct2.setText(message2);
			txtProduct3.setText(message3);
			txtProduct4.setText(message4);
			txtProduct5.setText(message5);
		}
		catch(Exception e){
			// The card needs a FARMACO row: without one these reads throw again here, and nothing
			// in onCreate catches them.
			String message1 = cur.getString(0);
			String message2 = cur.getString(1);
			String message3 = cur.getString(2);
			txtProduct1.setText(message1);
			txtProduct2.setText(message2);
			txtProduct3.setText(message3);
			txtProduct4.setText(message4);
		}
		// Closed once here, after either branch has run.
		c.close();
		cur.close();
		// Queried after cur is closed; moveToFirst is not checked, so this read also needs a
		// matching FARMACO row.
		Cursor cu1 = db.rawQuery("SELECT Url" + " FROM FARMACO" +
		   		" WHERE NombreFarm_id LIKE ?", new String[]{message});
		cu1.moveToFirst();
		url = cu1.getString(0);
		cu1.close();
		// NOMBRES keys drugs by NombreFar_id; with no rows getString throws, and the empty catch
		// leaves the header and list fields unset.
		Cursor comerciales = db.rawQuery("SELECT NomCom" + " FROM NOMBRES " + "WHERE NombreFar_id LIKE ?", new String[]{message});
		try{
			comerciales.moveToFirst();
			String message7 = comerciales.getString(0);
			while (!comerciales.isAfterLast()) {
				comerciales.moveToNext();
				if (!comerciales.isAfterLast()){
					message7 = message7 + ", " + comerciales.getString(0);
				}
			}
			String message6 = "Nombres Comerciales";
			txtProduct6.setText(message6);
			txtProduct7.setText(message7);
		}
		catch(Exception e){
		}
		comerciales.close();
		
		
		
		// All four fonts are loaded from assets on every create, though they are applied only when
		// the selector is 3.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),"font/Roboto-Thin.ttf");  
		Typeface myTypeface2= Typeface.createFromAsset(getAssets(),"font/Roboto-Italic.ttf");   
		Typeface myTypeface3 = Typeface.createFromAsset(getAssets(),"font/Roboto-ThinItalic.ttf");
		Typeface myTypeface4 = Typeface.createFromAsset(getAssets(),"font/Roboto-Bold.ttf");
		if(MainActivity.selector == 3){
			
			txtProduct1.setTypeface(myTypeface);  
			txtProduct2.setTypeface(myTypeface2);  
			txtProduct3.setTypeface(myTypeface2); 
			txtProduct4.setTypeface(myTypeface2);
			txtProduct5.setTypeface(myTypeface2);
			txtProduct6.setTypeface(myTypeface4);
			txtProduct7.setTypeface(myTypeface2);
			
			// These views are looked up only when the selector is 3, so only that layout has to
			// contain button_info and textView1 to textView3.
			Button mButton = (Button) findViewById(R.id.button_info);
			
			TextView txt1 = (TextView) findViewById(R.id.textView1);
			TextView txt2 = (TextView) findViewById(R.id.textView2);
			TextView txt3 = (TextView) findViewById(R.id.textView3);

			txt1.setTypeface(myTypeface4);  
			txt2.setTypeface(myTypeface4);
			txt3.setTypeface(myTypeface4);
			
			mButton.setTypeface(myTypeface3); 	 
		}
		 
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// getActionBar is available from HONEYCOMB on, so older devices get no Up arrow.
		if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
			// Show the Up button in the action bar.	
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void onStart(){
 		super.onStart();
		// Sets MainActivity.mSel to 1 whenever this screen becomes visible.
		MainActivity.mSel = 1;
	}
	
	/**
	 * Click handler that takes the pressed View; because url is static, it opens the link of the
	 * last detail screen created.
	 */
	public void onClick1(View v) {
		if (url != null){
			Intent i1 = new Intent(this, AWebView.class);
			// The link is both the extra's key and its value.
			i1.putExtra(url, url);
			startActivity(i1);
		}
		else{
			Toast toast2 = Toast.makeText(this, "De momento no hay más información disponible.", Toast.LENGTH_SHORT);
			toast2.show();
		}
	}
}
