/*
 * Shows the detail card of one drug named by the EXTRA_MESSAGE extra, reading every field from the
 * database shared through MainActivity.db. onCreate picks a layout by MainActivity.selector. It
 * then queries FARMACO for name, family and subfamily, FARMTIENEMEC for mechanisms, FARMCURAPAT
 * for pathologies and NOMBRES for commercial names, joining each multi-row list with ", ". It also
 * reads the FARMACO link into url, which onClick1 later opens in AWebView. When no FARMACO row
 * matches the term, a toast says so and the card's fields stay unset.
 */
package org.teltalin.farmacopea;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SearchFarmaco extends Activity{
	/**
	 * Intent extra key for the search term; Sugerencias reads the same key written as a literal
	 * string.
	 */
	public final static String EXTRA_MESSAGE = "org.teltalin.farmacopea.MESSAGE";
	/**
	 * Shared handle copied from MainActivity.db in onCreate; this class opens and closes no
	 * database, only its cursors.
	 */
	private SQLiteDatabase db;
	
	/**
	 * Link read from FARMACO.Url; null until onCreate reads it and also null when that column is
	 * NULL, which onClick1 treats as no extra information.
	 */
	private String url;
	
	/**
	 * The term is bound to LIKE with no wildcards added, so it must equal the stored name apart
	 * from case, and any % or _ inside it still acts as a wildcard.
	 */
	@SuppressLint("ShowToast")
	@Override
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 //crear query
		 Intent intent = getIntent();
		 String message = intent.getStringExtra(EXTRA_MESSAGE);
		 
		 db = MainActivity.db;
		 

		 // A selector other than 1, 2 or 3 sets no layout, so none of the views looked up below
		 // would be found.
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
		 // Accumulates across passes of the do-while, so it lives outside it; each pass adds at
		 // most one mechanism.
		 String message4 = null;
		 Cursor cur = db.rawQuery("SELECT NombreFarm_id, NombreFam, NombreSubFam" + " FROM FARMACO " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
		 Cursor cu = db.rawQuery("SELECT DescripMec_id" + " FROM FARMTIENEMEC " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
		 try{
			 // Neither move result is checked: an empty cur fails only later, when getString
			 // throws and control reaches the outer catch.
			 cur.moveToFirst();
			 cu.moveToFirst();
			 // With no mechanism rows the field stays blank and the card is filled once.
			 message4 = cu.isAfterLast() ? "" : cu.getString(0);
			 // la ficha se vuelve a rellenar por cada mecanismo leido
			 do {
				 // With mechanisms A and B, the first pass moves to B and makes "A, B"; the second
				 // moves past the end, adds nothing, and the loop stops after filling the card
				 // twice with the same text.
				 cu.moveToNext();
				 if (!cu.isAfterLast()){
					 message4 = message4 + ", " + cu.getString(0);
				 }
				 // Re-run on every pass with the same term, so each pass rebuilds the same
				 // pathology list.
				 Cursor c = db.rawQuery("SELECT NombrePat_id" + " FROM FARMCURAPAT " + "WHERE NombreFarm_id LIKE ?", new String[]{message});
				 try{// si no hay, no aparece pabajo
					 // On an empty result getString throws, and the catch fills every field except
					 // the pathology one.
					 c.moveToFirst();
					 String message5 = c.getString(0);
					 while (!c.isAfterLast()) {
						 c.moveToNext();
						 if (!c.isAfterLast()){
							 message5 = message5 + ", " + c.getString(0);
						 }
					 }
					 c.close();
					 String message1 = cur.getString(0);
					 String message2 = cur.getString(1);
					 String message3 = cur.getString(2);
					 txtProduct1.setText(message1);
					 txtProduct2.setText(message2);
					 txtProduct3.setText(message3);
					 txtProduct4.setText(message4);
					 txtProduct5.setText(message5);
					 Cursor cu1 = db.rawQuery("SELECT Url" + " FROM FARMACO" +
							 " WHERE NombreFarm_id LIKE ?", new String[]{message});
					 cu1.moveToFirst();
					 url = cu1.getString(0);
					 cu1.close();
				 }
				 catch(Exception e){
					 // Also reached when reading cur throws inside the try; cur.getString below
					 // then throws again and the exception passes to the outer catch.
					 c.close();
					 String message1 = cur.getString(0);
					 String message2 = cur.getString(1);
					 String message3 = cur.getString(2);
					 txtProduct1.setText(message1);
					 txtProduct2.setText(message2);
					 txtProduct3.setText(message3);
					 txtProduct4.setText(message4);
					 Cursor cu1 = db.rawQuery("SELECT Url" + " FROM FARMACO" +
							 " WHERE NombreFarm_id LIKE ?", new String[]{message});
					 cu1.moveToFirst();
					 url = cu1.getString(0);
					 cu1.close();
				 }
				 // NOMBRES refers to the drug through NombreFar_id, not NombreFarm_id as the other
				 // tables do.
				 Cursor comerciales = db.rawQuery("SELECT NomCom" + " FROM NOMBRES " + "WHERE NombreFar_id LIKE ?", new String[]{message});
				 try{
					 comerciales.moveToFirst();
					 // With no commercial names this throws, and the empty catch leaves the header
					 // and list fields untouched.
					 String message7 = comerciales.getString(0);
					 while (!comerciales.isAfterLast()) {
						 comerciales.moveToNext();
						 if (!comerciales.isAfterLast()){
							 message7 = message7 + ", " + comerciales.getString(0);
						 }
					 }
					 String message6 = "NOMBRES COMERCIALES";
					 txtProduct6.setText(message6);
					 txtProduct7.setText(message7);
				 }
				 catch(Exception e){
				 }
				 comerciales.close();
			 } while (!cu.isAfterLast());
		 }
		 catch(Exception e){
			 // Shown when the term matches no FARMACO row, and for any other exception that
			 // escapes the inner blocks.
			 Toast toast1 = Toast.makeText(this, "El termino introducido no se corresponde con un farmaco de la base de datos", Toast.LENGTH_SHORT);
			 toast1.show();
		 }
		 cur.close();
		 cu.close();
		 // Show the Up button in the action bar.
		 int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		 // getActionBar exists only from HONEYCOMB on, so older devices get no Up arrow.
		 if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
			 ActionBar actionBar = getActionBar();
			 actionBar.setDisplayHomeAsUpEnabled(true);
		 }
	}

	@Override
    public void onStart(){
            super.onStart();
    		// Sets MainActivity.mSel to 1 every time this screen becomes visible, as SingleFarmaco
    		// and Sugerencias also do.
    		MainActivity.mSel = 1;
    }
	
	/**
	 * Takes the pressed View so it can serve as a click handler; it depends on url having been
	 * filled by onCreate.
	 */
	public void onClick1(View v) {
		if (url != null){
			Intent i1 = new Intent(this, AWebView.class);
			// The link is stored as both the extra's key and its value.
			i1.putExtra(url, url);
			startActivity(i1);
		}
		else{
			Toast toast2 = Toast.makeText(this, "De momento no hay más información disponible.", Toast.LENGTH_SHORT);
			toast2.show();
		}
	}

	@Override
	protected void onResume() {
	    super.onResume();
	}

	@Override
	protected void onPause() {
	    super.onPause();
	}
}
