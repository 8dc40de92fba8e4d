package com.dalvitra.military;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int af=0x7f020000;
        public static final int ar=0x7f020001;
        public static final int cg=0x7f020002;
        public static final int delete=0x7f020003;
        public static final int direction=0x7f020004;
        public static final int favorite=0x7f020005;
        public static final int heart=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int internet=0x7f020008;
        public static final int isearch=0x7f020009;
        public static final int list_selector=0x7f02000a;
        public static final int listitem_gradient=0x7f02000b;
        public static final int listitem_gradient_selected=0x7f02000c;
        public static final int locate=0x7f02000d;
        public static final int mc=0x7f02000e;
        public static final int misc=0x7f02000f;
        public static final int na=0x7f020010;
        public static final int ng=0x7f020011;
        public static final int ns=0x7f020012;
        public static final int phone=0x7f020013;
        public static final int uc_icon114=0x7f020014;
        public static final int weather=0x7f020015;
    }
    public static final class id {
        public static final int LayoutLatitude=0x7f08000b;
        public static final int LinearCGName=0x7f080012;
        public static final int ScrollView=0x7f08000a;
        public static final int action_contact=0x7f080033;
        public static final int action_courtesy=0x7f080008;
        public static final int action_credits=0x7f080009;
        public static final int action_detail=0x7f080034;
        public static final int action_faq=0x7f080025;
        public static final int action_icons=0x7f080026;
        public static final int action_tips=0x7f080028;
        public static final int activity_favorites=0x7f080032;
        public static final int activity_main_webview=0x7f080027;
        public static final int buttonCall=0x7f08002e;
        public static final int buttonDelete=0x7f080030;
        public static final int buttonDirection=0x7f08000e;
        public static final int buttonFavorite=0x7f080011;
        public static final int buttonIsearch=0x7f080010;
        public static final int buttonLocate=0x7f08002f;
        public static final int buttonPhone=0x7f08000c;
        public static final int buttonUrl=0x7f08000d;
        public static final int buttonWeather=0x7f08000f;
        public static final int detailsPageTitle=0x7f080000;
        public static final int editComment=0x7f080004;
        public static final int imageView=0x7f080007;
        public static final int lineItem=0x7f08002a;
        public static final int linearAA=0x7f08001b;
        public static final int linearComments=0x7f08001a;
        public static final int linearCoordinates=0x7f080016;
        public static final int linearLayout5=0x7f08001d;
        public static final int linearType=0x7f080014;
        public static final int llbuttons=0x7f08002d;
        public static final int lllatlong=0x7f08002c;
        public static final int mainList=0x7f080031;
        public static final int remove=0x7f080005;
        public static final int textCity=0x7f080020;
        public static final int textComma2=0x7f08001f;
        public static final int textComment=0x7f080001;
        public static final int textExtras=0x7f08002b;
        public static final int textFilter=0x7f08001c;
        public static final int textId=0x7f080024;
        public static final int textInstruct=0x7f080006;
        public static final int textLat=0x7f080017;
        public static final int textLatTitle=0x7f080003;
        public static final int textLong=0x7f080019;
        public static final int textLongTitle=0x7f080018;
        public static final int textName=0x7f080013;
        public static final int textState=0x7f080022;
        public static final int textStreet=0x7f08001e;
        public static final int textThanks=0x7f080002;
        public static final int textType=0x7f080015;
        public static final int textUrl=0x7f080023;
        public static final int textView_header=0x7f080029;
        public static final int textZip=0x7f080021;
    }
    public static final class layout {
        public static final int activity_contact=0x7f030000;
        public static final int activity_courtesy=0x7f030001;
        public static final int activity_credits=0x7f030002;
        public static final int activity_detail=0x7f030003;
        public static final int activity_faq=0x7f030004;
        public static final int activity_favorites=0x7f030005;
        public static final int activity_icons=0x7f030006;
        public static final int activity_my=0x7f030007;
        public static final int activity_tips=0x7f030008;
        public static final int header=0x7f030009;
        public static final int list_item=0x7f03000a;
        public static final int main=0x7f03000b;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050000;
        public static final int app_name=0x7f050001;
        public static final int campgroundId=0x7f050002;
        public static final int fav_header_text=0x7f050003;
        public static final int loading=0x7f050004;
        public static final int loadingrefresh=0x7f050005;
        public static final int rate_message=0x7f050006;
        public static final int rate_title=0x7f050007;
        public static final int rta_dialog_cancel=0x7f050008;
        public static final int rta_dialog_message=0x7f050009;
        public static final int rta_dialog_no=0x7f05000a;
        public static final int rta_dialog_ok=0x7f05000b;
        public static final int rta_dialog_title=0x7f05000c;
        public static final int title_activity_contact=0x7f05000d;
        public static final int title_activity_contact_qc=0x7f05000e;
        public static final int title_activity_courtesy=0x7f05000f;
        public static final int title_activity_credits=0x7f050010;
        public static final int title_activity_detail=0x7f050011;
        public static final int title_activity_faq=0x7f050012;
        public static final int title_activity_favorites=0x7f050013;
        public static final int title_activity_icons=0x7f050014;
        public static final int title_activity_splash=0x7f050015;
        public static final int title_activity_tips=0x7f050016;
        public static final int title_activity_uc=0x7f050017;
        public static final int title_status=0x7f050018;
        public static final int ucCity=0x7f050019;
        public static final int ucComQuestionText=0x7f05001a;
        public static final int ucComma=0x7f05001b;
        public static final int ucComment=0x7f05001c;
        public static final int ucContactUs=0x7f05001d;
        public static final int ucExtras=0x7f05001e;
        public static final int ucFilter=0x7f05001f;
        public static final int ucId=0x7f050020;
        public static final int ucInstructionText=0x7f050021;
        public static final int ucLat=0x7f050022;
        public static final int ucLatName=0x7f050023;
        public static final int ucLong=0x7f050024;
        public static final int ucLongName=0x7f050025;
        public static final int ucName=0x7f050026;
        public static final int ucState=0x7f050027;
        public static final int ucStreet=0x7f050028;
        public static final int ucSubmitText=0x7f050029;
        public static final int ucType=0x7f05002a;
        public static final int ucUrl=0x7f05002b;
        public static final int ucWelcomeText=0x7f05002c;
        public static final int ucZip=0x7f05002d;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
