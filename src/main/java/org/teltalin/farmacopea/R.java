package org.teltalin.farmacopea;

public final class R {
    public static final class array {
        public static final int color_array=0x7f070000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int blue_button=0x7f020000;
        public static final int button=0x7f020001;
        public static final int cell_shape=0x7f020002;
        public static final int ehu=0x7f020003;
        public static final int fondo=0x7f020004;
        public static final int ic_action_search=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ic_search=0x7f020007;
        public static final int unoxuno=0x7f020008;
    }
    public static final class id {
        public static final int MnuOpc1=0x7f0a0028;
        public static final int MnuOpc1_1=0x7f0a0029;
        public static final int MnuOpc1_2=0x7f0a002a;
        public static final int MnuOpc1_3=0x7f0a002b;
        public static final int MnuOpc2=0x7f0a002c;
        public static final int MnuOpc3=0x7f0a002d;
        public static final int Propaganda=0x7f0a0014;
        public static final int action_settings=0x7f0a0026;
        public static final int adView=0x7f0a000b;
        public static final int button1=0x7f0a0001;
        public static final int button2=0x7f0a0002;
        public static final int button3=0x7f0a0003;
        public static final int button4=0x7f0a0004;
        public static final int button5=0x7f0a0005;
        public static final int button_Search=0x7f0a0015;
        public static final int button_info=0x7f0a001d;
        public static final int editText1=0x7f0a0011;
        public static final int image=0x7f0a0007;
        public static final int imageView1=0x7f0a000d;
        public static final int iniButton=0x7f0a000e;
        public static final int label=0x7f0a0013;
        public static final int layout_root=0x7f0a0006;
        public static final int line1=0x7f0a001e;
        public static final int line2=0x7f0a0020;
        public static final int line3=0x7f0a0022;
        public static final int linearLayout=0x7f0a0010;
        public static final int list=0x7f0a0012;
        public static final int main=0x7f0a0000;
        public static final int mainLayout=0x7f0a0009;
        public static final int menu_save=0x7f0a0027;
        public static final int menu_settings=0x7f0a0025;
        public static final int myRelative=0x7f0a000f;
        public static final int relativeLayout1=0x7f0a000a;
        public static final int single_farmaco_text1=0x7f0a0016;
        public static final int single_farmaco_text2=0x7f0a0017;
        public static final int single_farmaco_text3=0x7f0a0018;
        public static final int single_farmaco_text4=0x7f0a0019;
        public static final int single_farmaco_text5=0x7f0a001a;
        public static final int single_farmaco_text6=0x7f0a001b;
        public static final int single_farmaco_text7=0x7f0a001c;
        public static final int text=0x7f0a0008;
        public static final int textView1=0x7f0a000c;
        public static final int textView2=0x7f0a001f;
        public static final int textView3=0x7f0a0021;
        public static final int webview=0x7f0a0023;
        public static final int widget=0x7f0a0024;
    }
    public static final class layout {
        public static final int activity_listado_s=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_main_holo=0x7f030002;
        public static final int activity_main_white=0x7f030003;
        public static final int activity_my_widget=0x7f030004;
        public static final int activity_patologias2_s=0x7f030005;
        public static final int activity_patologias_s=0x7f030006;
        public static final int activity_sugerencias_s=0x7f030007;
        public static final int alert=0x7f030008;
        public static final int alert_ics=0x7f030009;
        public static final int inicio=0x7f03000a;
        public static final int inicio_holo=0x7f03000b;
        public static final int inicio_white=0x7f03000c;
        public static final int listado=0x7f03000d;
        public static final int listado2=0x7f03000e;
        public static final int rowlayout=0x7f03000f;
        public static final int rowlayout_hell=0x7f030010;
        public static final int rowlayout_hell_s=0x7f030011;
        public static final int rowlayout_holo=0x7f030012;
        public static final int rowlayout_holo_fam=0x7f030013;
        public static final int rowlayout_holo_pat=0x7f030014;
        public static final int rowlayout_holo_s=0x7f030015;
        public static final int rowlayout_holo_search=0x7f030016;
        public static final int rowlayout_holo_sf=0x7f030017;
        public static final int rowlayout_holo_sp=0x7f030018;
        public static final int rowlayout_holo_ss=0x7f030019;
        public static final int rowlayout_s=0x7f03001a;
        public static final int search=0x7f03001b;
        public static final int search_white=0x7f03001c;
        public static final int single_farmaco=0x7f03001d;
        public static final int single_farmaco_holo=0x7f03001e;
        public static final int single_farmaco_white=0x7f03001f;
        public static final int web_view=0x7f030020;
        public static final int widget=0x7f030021;
        public static final int widget1x1layout=0x7f030022;
    }
    public static final class menu {
        public static final int activity_dbg=0x7f090000;
        public static final int activity_sugerencias=0x7f090001;
        public static final int familias=0x7f090002;
        public static final int familias2=0x7f090003;
        public static final int fragment_credit=0x7f090004;
        public static final int listado=0x7f090005;
        public static final int my=0x7f090006;
        public static final int my_widget=0x7f090007;
        public static final int my_widget1x1=0x7f090008;
        public static final int options_menu=0x7f090009;
        public static final int patologias=0x7f09000a;
        public static final int patologias2=0x7f09000b;
        public static final int sugerencias=0x7f09000c;
    }
    public static final class string {
        public static final int Agradecimientos=0x7f06001e;
        public static final int Button_info=0x7f060017;
        public static final int Credits=0x7f06001f;
        public static final int Enter=0x7f060002;
        public static final int Sorry=0x7f06001d;
        public static final int action_settings=0x7f060027;
        public static final int admob_id=0x7f06001a;
        public static final int alertaCredit=0x7f060033;
        public static final int alertaCredit2=0x7f060034;
        public static final int app_name=0x7f060000;
        public static final int banner_top=0x7f06001b;
        public static final int black=0x7f060040;
        public static final int blue=0x7f06003f;
        public static final int boton1=0x7f060006;
        public static final int boton2=0x7f060007;
        public static final int boton3=0x7f060008;
        public static final int boton4=0x7f060009;
        public static final int boton5=0x7f06000a;
        public static final int button_search=0x7f06000b;
        public static final int cambiarF=0x7f060038;
        public static final int cate=0x7f060030;
        public static final int desc=0x7f060031;
        public static final int fclaro=0x7f060036;
        public static final int fclaroC=0x7f06003b;
        public static final int foscuro=0x7f060035;
        public static final int foscuroC=0x7f06003a;
        public static final int green=0x7f060041;
        public static final int hello_world=0x7f060001;
        public static final int holo=0x7f060037;
        public static final int holoC=0x7f06003c;
        public static final int menu_settings=0x7f060003;
        public static final int moreApp=0x7f060039;
        public static final int ok=0x7f060024;
        public static final int pick_color=0x7f06003d;
        public static final int red=0x7f06003e;
        public static final int returnButton=0x7f06000e;
        public static final int search_title=0x7f06000c;
        public static final int title=0x7f060018;
        public static final int title1=0x7f060019;
        public static final int title_activity_color_options=0x7f060021;
        public static final int title_activity_credit_fragment=0x7f060022;
        public static final int title_activity_dbg=0x7f060023;
        public static final int title_activity_dbhelp=0x7f06000f;
        public static final int title_activity_dialog=0x7f060020;
        public static final int title_activity_familias=0x7f060013;
        public static final int title_activity_familias2=0x7f060016;
        public static final int title_activity_familias2_s=0x7f060028;
        public static final int title_activity_familias_s=0x7f060026;
        public static final int title_activity_listado=0x7f060010;
        public static final int title_activity_listado2=0x7f060012;
        public static final int title_activity_listado_s=0x7f06002a;
        public static final int title_activity_main=0x7f060004;
        public static final int title_activity_my=0x7f06002d;
        public static final int title_activity_my_widget=0x7f06002e;
        public static final int title_activity_my_widget1x1=0x7f06002f;
        public static final int title_activity_patologias=0x7f060011;
        public static final int title_activity_patologias2=0x7f060015;
        public static final int title_activity_patologias2_s=0x7f06002b;
        public static final int title_activity_patologias_s=0x7f060029;
        public static final int title_activity_search=0x7f060005;
        public static final int title_activity_search_farmaco=0x7f06000d;
        public static final int title_activity_single_farmaco=0x7f060014;
        public static final int title_activity_sugerencias=0x7f060025;
        public static final int title_activity_sugerencias_s=0x7f06002c;
        public static final int title_activity_web_view=0x7f06001c;
        public static final int uti=0x7f060032;
        public static final int white=0x7f060042;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int MyActionBar=0x7f080001;
    }
    public static final class xml {
        public static final int widget_provider=0x7f040000;
        public static final int widget_provider1x1=0x7f040001;
    }
}
