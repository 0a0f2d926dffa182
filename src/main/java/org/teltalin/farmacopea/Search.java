/*
 * Search screen that looks up a typed drug name and sends the user to the matching detail or
 * suggestion screen. onCreate picks a layout from MainActivity.selector and adds an ad banner to
 * the Propaganda layout. sendSearch tries FARMACO first and then the common names in NOMBRES; if
 * both fail, it sends a fragment of the text to a suggestions screen. Each fallback is reached by
 * the exception that reading an empty cursor throws.
 */
package org.teltalin.farmacopea;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.teltalin.farmacopea.Suport.SugerenciasS;

public class Search extends Activity {
	
    /**
     * Both keys hold the same string, so an extra put under either one is read back under the
     * other.
     */
    public static final String EXTRA_MESSAGE = "org.teltalin.farmacopea.MESSAGE";
    public static final String EXTRA_MESSAGE1 = "org.teltalin.farmacopea.MESSAGE";
    private SQLiteDatabase db;
   	private AdView adView;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       
       // This layout is set before the switch so that it stays in place if the selector is outside
       // 1 to 3.
       setContentView(R.layout.search); 
	   	   
       int selector;
       // MainActivity.selector is an Integer, null until MainActivity has run; unboxing it then
       // throws and the holo theme (3) is used.
       try{selector = MainActivity.selector;}
       catch (Exception e) {
    	selector = 3;
		}
	       
        switch (selector){
        case 1: //modo oscuro
        	setContentView(R.layout.search);
            break;
        case 2: //Modo claro
        	setContentView(R.layout.search_white);
            break;
        case 3: //Modo Holo
        	setContentView(R.layout.search_white);
        	// Holo blue is applied to the ad area, and also to the action bar on Ice Cream
        	// Sandwich and later.
        	int color = Color.argb(255, 3, 169, 244);
			RelativeLayout aLayout = (RelativeLayout) findViewById(R.id.Propaganda);
			aLayout.setBackgroundColor(color);
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {    
    			ActionBar ab2= getActionBar();
    			ab2.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 3, 169, 244)));
            }       	
            break;
		}
    	
       // Create the adView
       adView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
       // The banner is added whatever the theme, so both search layouts need a RelativeLayout with
       // id Propaganda.
       RelativeLayout layout = (RelativeLayout)findViewById(R.id.Propaganda);    
       layout.addView(adView);       
       AdRequest adRequest = new AdRequest();
       adView.loadAd(adRequest);
       
       int currentapiVersion = android.os.Build.VERSION.SDK_INT;
 		  if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {    
	       // Show the Up button in the action bar.
 		   ActionBar actionBar = getActionBar();
 		   actionBar.setDisplayHomeAsUpEnabled(true);
 		  }	 
    }
    
    @Override
    public void onStart() {
        super.onStart();
    	// Every screen in this listing sets mSel to 1 when it starts.
    	MainActivity.mSel=1;
    }
    
    /** Called when the user clicks the search button */
    public void sendSearch(View view) { 
   	 String farmaco = null;
   	 Cursor cur;
   	this.db=MainActivity.db;
   	 EditText editText = (EditText) findViewById(R.id.editText1);
     String message = editText.getText().toString();
     // LIKE with the raw text matches a whole name, ignoring ASCII case; any % or _ the user types
     // acts as a wildcard.
     cur =db.rawQuery("SELECT NombreFarm_id, NombreFam, NombreSubFam FROM FARMACO WHERE NombreFarm_id LIKE ? ", 
    	        new String[] { message });
     try{     
     // If nothing matched, moveToFirst leaves no current row and getString throws. The throw jumps
     // to the catch block, and that is how "not found" is detected.
     cur.moveToFirst();
     farmaco =cur.getString(0); 
     cur.close();
    
     Intent intent = new Intent(this, SearchFarmaco.class);
	 // The text as typed is passed on, not the name stored in the table.
	 intent.putExtra(EXTRA_MESSAGE, message);
	 startActivity(intent);
     } 
     catch (Exception e){
     cur.close();
     // Second try: finds a drug whose common name matches and passes its NombreFar_id on instead
     // of the typed text.
     cur =db.rawQuery("SELECT NombreFar_id FROM NOMBRES WHERE NomCom LIKE ?", new String[] { message });
     try{
     cur.moveToFirst();
     farmaco =cur.getString(0); 
     cur.close();
     
     Intent intent = new Intent(this, SearchFarmaco.class);
 	 intent.putExtra(EXTRA_MESSAGE, farmaco);
 	 startActivity(intent);
     }
     catch (Exception f){
    	 cur.close();
    	 try{
   		 // Keeps characters 1 to 4, so "aspirina" becomes "spir". Input shorter than five
   		 // characters throws here, and the catch below shows the toast.
   		 message= message.substring(1, 5);
   		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
   		  // Sugerencias is used from Ice Cream Sandwich on, and SugerenciasS on older versions.
   		  if (currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
   				Intent i = new Intent(this, Sugerencias.class);
   				i.putExtra(EXTRA_MESSAGE1, message);
   				startActivity(i);
   		  } else {
   				Intent i = new Intent(this, SugerenciasS.class);
   				i.putExtra(EXTRA_MESSAGE1, message);
   				startActivity(i);
   		  }
   		 }
			catch(Exception g)			{
				// Reached only when both lookups fail and the text is too short to cut a
				// suggestion fragment.
				Toast toast4= Toast.makeText(this, "El termino introducido no se encuentra en la base de datos", Toast.LENGTH_LONG);
				toast4.show();
			}
   }
   }   	

  
	}
}
