/*
 * Entry activity that starts the app and hands out shared state to the other screens. onCreate
 * picks the database file from the device language and loads the saved theme (key "selec" in prefs
 * "shprefreg", default 3). It then shows either the start screen with a banner or the button menu,
 * depending on the static mSel. Finally it creates and opens the database through DBHelp and
 * publishes it in the static db, which the list activities read directly. onClick routes the menu
 * buttons by their numeric tag, and Empezar swaps the start screen for the menu. The options menu
 * saves a theme, shows the credits dialog or opens a store page.
 */
package org.teltalin.farmacopea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Locale;

import org.teltalin.farmacopea.Suport.FamiliasS;
import org.teltalin.farmacopea.Suport.ListadoS;
import org.teltalin.farmacopea.Suport.PatologiasS;

public class MainActivity extends Activity {

    /**
     * Set at the end of onCreate; Familias, Familias2 and Listado read it without opening their
     * own, so they depend on this activity having been created first.
     */
    public static SQLiteDatabase db;
    private static String logtag = "Farmacopea";
    /**
     * Starts at 0, which shows the start screen. The secondary activities set it to 1 in onStart,
     * and nothing here sets it back to 0.
     */
    public static int mSel;
    private AdView adView;
    /**
     * Assigned in onCreate before the DBHelp instance is built.
     */
    public static String  DB_NAME;
    /**
     * Theme code: 1 night, 2 light, 3 holo. It is unboxed in every switch, so Empezar relies on
     * onCreate having loaded it.
     */
    public static Integer selector;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The same prefs file and key are written in onOptionsItemSelected, so a chosen theme
        // survives restarts.
        SharedPreferences prefs = getBaseContext().getSharedPreferences(
                "shprefreg", MODE_PRIVATE);

        // Cargamos las traducciones a la app segun la localizacion
        String language = Locale.getDefault().getLanguage();
                // Only a Spanish locale (language code "es") selects "farmacos.sqlite"; every
                // other language selects "Drugs.sqlite".
                if(language.equals("es")){DB_NAME = "farmacos.sqlite";  System.out.println("bla bla bal");}
                else {DB_NAME = "Drugs.sqlite";  System.out.println("blo blo blo");}
                System.out.println(language);

        //carga el tema grafico
        selector =  prefs.getInt("selec",3);
        // A value of 1 means a secondary screen has already started, so the menu layout is shown
        // directly and no banner is added.
        if (mSel == 1){
            //carga el tema grafico de pantalla principal para secundarias
            switch (selector){
                case 1:
                    //carga el tema nocturno
                    setContentView(R.layout.activity_main);
                    break;
                case 2:
                    //carga el tema claro
                    setContentView(R.layout.activity_main_white);
                    break;
                case 3:
                    setContentView(R.layout.activity_main_holo);
                    break;
            }
        }else{
            //carga tema grafico para la pantalla principal.
            switch (selector){
                case 1:
                    //carga el tema nocturno
                    setContentView(R.layout.inicio);

                    break;
                case 2:
                    //carga el tema claro
                    setContentView(R.layout.inicio_white);

                    break;
                case 3:
                    //carga el tema HOLO
                    setContentView(R.layout.inicio_holo);
                    // The custom font is applied only in the holo start screen.
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/Roboto-Thin.ttf");
                    TextView txt = (TextView) findViewById(R.id.textView1);
                    txt.setTypeface(myTypeface);
                    Button initBut = (Button) findViewById(R.id.iniButton);
                    initBut.setTypeface(myTypeface);

                    break;
            }

            // The banner exists only on this start-screen path. Otherwise adView stays null, which
            // onDestroy checks for.
            adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
            // Each of the three start layouts must contain a RelativeLayout with id mainLayout to
            // receive the banner.
            RelativeLayout rl = (RelativeLayout)findViewById(R.id.mainLayout);
            rl.addView(adView);
            adView.loadAd(new AdRequest());
        }
        // createDataBase must run before openDataBase. An IOException becomes an Error, so the
        // activity cannot continue without a database.
        DBHelp mOpenHelper = new DBHelp(this);
        try {
            mOpenHelper.createDataBase();
        }
        catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try
        {
            mOpenHelper.openDataBase();
            db = mOpenHelper.getDB();

        }
        catch(SQLException sqle)
        {
            // The SQLException is rethrown unchanged, so db stays unset when opening fails.
            throw sqle;
        }
    }

    /**
     * The view's tag must be a numeric string. Integer.parseInt throws NumberFormatException on
     * other text and on a null tag.
     */
    public void onClick (View v){
        String Tag_1_str = (String)v.getTag();
        int  TagI = Integer.parseInt(Tag_1_str);

        // From API 14 on, tags 2 to 4 open Familias, Patologias and Listado; older devices get the
        // Suport variants. Tags 1, 5 and 6 behave the same in both branches.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            switch (TagI){
                case 1:
                    Intent i = new Intent(this, Search.class);
                    startActivity(i);
                    break;
                case 2:
                    Intent i2 = new Intent(this, Familias.class );
                    startActivity(i2);
                    break;
                case 3:
                    Intent i3 = new Intent(this, Patologias.class);
                    startActivity(i3);
                    break;
                case 4:
                    Intent i4 = new Intent(this, Listado.class);
                    startActivity(i4);
                    break;
                case 5:
                    // Tag 5 launches the installed package, or else opens its Play Store page.
                    final String appName = "org.teltalin.webclinic";
                    boolean isAppInstalled= appInstalledOrNot(appName);
                    if(isAppInstalled) {
                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(appName);
                        startActivity(LaunchIntent);
                        System.out.println("App already installed om your phone");
                    }
                    else{
                        System.out.println("App is not installed om your phone");
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=org.teltalin.webclinic"));
                        startActivity(viewIntent);
                    }
                    break;
                case 6:
                    // Tag 6 opens a fixed web page; unknown tags do nothing.
                    Intent i6 = new Intent("android.intent.action.VIEW", Uri.parse("http://portal.example/joomla/"));
                    startActivity(i6);
            }
        }else{
            switch (TagI){
                case 1:
                    Intent i = new Intent(this, Search.class);
                    startActivity(i);
                    break;
                case 2:
                    Intent i2S = new Intent(this, FamiliasS.class );
                    startActivity(i2S);
                    break;
                case 3:
                    Intent i3 = new Intent(this, PatologiasS.class);
                    startActivity(i3);
                    break;
                case 4:
                    Intent i4 = new Intent(this, ListadoS.class);
                    startActivity(i4);
                    break;
                case 5:
                    final String appName = "org.teltalin.webclinic";
                    boolean isAppInstalled= appInstalledOrNot(appName);
                    if(isAppInstalled) {
                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(appName);
                        startActivity(LaunchIntent);
                        System.out.println("App already installed on your phone");
                    }
                    else{
                        System.out.println("App is not installed om your phone");
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=org.teltalin.webclinic"));
                        startActivity(viewIntent);
                    }
                    break;
                case 6:
                    Intent i6 = new Intent("android.intent.action.VIEW", Uri.parse("http://portal.example/joomla/"));
                    startActivity(i6);
            }
        }
    }

    /**
     * Returns true when the package manager knows the package name. NameNotFoundException is the
     * only failure caught, and it gives false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Swaps the start screen for the menu inside the same activity. The banner belonged to the old
     * layout and is no longer shown. Only the holo theme sets a font, on button1 to button5.
     */
    public void Empezar(View view){
        Log.d(logtag,"onClick() called - Empezar");
        switch (selector){
            case 1:
                //carga el tema nocturno
                setContentView(R.layout.activity_main);
                break;
            case 2:
                //carga el tema claro
                setContentView(R.layout.activity_main_white);
                break;
            case 3:
                setContentView(R.layout.activity_main_holo);
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/Roboto-Light.ttf");
                Button but1 = (Button) findViewById(R.id.button1);
                but1.setTypeface(myTypeface);
                Button but2 = (Button) findViewById(R.id.button2);
                but2.setTypeface(myTypeface);
                Button but3 = (Button) findViewById(R.id.button3);
                but3.setTypeface(myTypeface);
                Button but4 = (Button) findViewById(R.id.button4);
                but4.setTypeface(myTypeface);
                Button but5 = (Button) findViewById(R.id.button5);
                but5.setTypeface(myTypeface);
                break;
        }

        Log.d(logtag,"onClick() ended - Empezar");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu items handled in onOptionsItemSelected come from options_menu.
        inflater.inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences prefs = getBaseContext().getSharedPreferences(
                "shprefreg", MODE_PRIVATE);

        // Obtenemos la referencia al editor.
        SharedPreferences.Editor editor = prefs.edit();

        // Each theme item shows a toast, saves selector with a synchronous commit and swaps in
        // that theme's menu layout. Unlike Empezar, the holo case here sets no font.
        switch (item.getItemId()) {
            case R.id.MnuOpc1_1:
                Toast toast2 = Toast.makeText(this,R.string.foscuroC, Toast.LENGTH_LONG);
                toast2.show();
                selector = 1;
                editor.putInt("selec", selector);
                //Hacemos commit de los cambios
                editor.commit();
                setContentView(R.layout.activity_main);
                return true;
            case R.id.MnuOpc1_2:
                Toast toast3 = Toast.makeText(this, R.string.fclaroC, Toast.LENGTH_LONG);
                toast3.show();
                selector = 2;
                editor.putInt("selec", selector);
                //Hacemos commit de los cambios
                editor.commit();
                setContentView(R.layout.activity_main_white);
                return true;
            case R.id.MnuOpc1_3:
                Toast toast4 = Toast.makeText(this, R.string.holoC, Toast.LENGTH_LONG);
                toast4.show();
                selector = 3;
                editor.putInt("selec", selector);
                //Hacemos commit de los cambios
                editor.commit();
                setContentView(R.layout.activity_main_holo);
                return true;
            case R.id.MnuOpc2:
                // The credits text is passed as the start of the dialog message; alerta appends
                // the second part.
                String text = getResources().getText(R.string.alertaCredit).toString();
                alerta(text);
                return true;

            case R.id.MnuOpc3:
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(viewIntent);
                return true;

            default:
                // Unhandled items go to the framework default.
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Builds the credits dialog. Above API 13 (HONEYCOMB_MR2) it uses alert_ics, otherwise alert;
     * the two branches differ only in that layout. The message is cadena followed by
     * alertaCredit2.
     */
    public void alerta(String cadena){

        AlertDialog.Builder builder;
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB_MR2){
            View layout = inflater.inflate(R.layout.alert_ics,(ViewGroup)findViewById(R.id.layout_root));
            String t=getResources().getText(R.string.alertaCredit2).toString();
            TextView text = (TextView)layout.findViewById(R.id.text);
            text.setText(cadena+t);
            ImageView image = (ImageView)layout.findViewById(R.id.image);
            image.setImageResource(R.drawable.ehu);
            builder = new AlertDialog.Builder(this);
            builder.setView(layout);


            // The empty listener still closes the dialog, because dialog buttons dismiss it by
            // default.
            builder.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            builder.setCancelable(true)
                    .setTitle(R.string.Agradecimientos);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }else{

            View layout = inflater.inflate(R.layout.alert,(ViewGroup)findViewById(R.id.layout_root));
            String t=getResources().getText(R.string.alertaCredit2).toString();
            TextView text = (TextView)layout.findViewById(R.id.text);
            text.setText(cadena+t);
            ImageView image = (ImageView)layout.findViewById(R.id.image);
            image.setImageResource(R.drawable.ehu);
            builder = new AlertDialog.Builder(this);
            builder.setView(layout);


            builder.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            builder.setCancelable(true)
                    .setTitle(R.string.Agradecimientos);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
    /**
     * Opens a fixed web page in the browser.
     */
    public void EHU(View view) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.ehu.es/p200-home/es"));
        startActivity(viewIntent);
    }

    @Override
    protected void onStart() {
        // The lifecycle overrides only log and then call through.
        Log.d(logtag, "onStart() called");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.d(logtag, "onResume() called");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d(logtag, "onPause() called");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d(logtag, "onStop() called");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(logtag, "onDestroy() called");
        // Only the start screen has a banner.
        if (adView != null) adView.destroy();
        super.onDestroy();
        // Stops any method trace started with Debug.startMethodTracing.
        Debug.stopMethodTracing();

    }
}
