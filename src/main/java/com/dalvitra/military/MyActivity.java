/*
 * Hosts a WebView that shows a bundled HTML map page and connects it to native code. onCreate
 * seeds default preferences, shows a progress dialog until the first page load finishes, and
 * exposes WebAppInterface to the page's script as "Android". The page calls back through that
 * interface to show toasts, read and write booleans in a shared preferences file, and open
 * favorite or detail screens with a "^"-delimited record; addFavorite also stores that record
 * through the database handler. onResume reads the same preferences to decide whether to reload
 * the page or pan its map. The options menu reloads the page or opens the app's other screens.
 */
package com.dalvitra.military;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.kobakei.ratethisapp.RateThisApp;

import java.util.StringTokenizer;

public class MyActivity extends Activity {

    private WebView mWebView;
    // True once the page has finished loading, so that its panMap function exists.
    boolean pageLoaded = false;
    /**
     * Name of the private SharedPreferences file that onCreate, onResume and every preference
     * method of WebAppInterface open, so they all read and write the same keys.
     */
    final String mypref = "MyUCMilPref";
    /**
     * Created when the activity object is constructed, with the activity as its argument;
     * addFavorite uses it to check and store favorites by id.
     */
    DatabaseHandler db = new DatabaseHandler(this);


	/**
	 * Runs after onCreate, so the rating configuration set there is in place before the library
	 * records this start and decides whether to show its dialog.
	 */
	@Override
    protected void onStart()
    {
        super.onStart();
        RateThisApp.onStart(this);
        RateThisApp.showRateDialogIfNeeded(this);
    }
	
    @SuppressLint("AddJavascriptInterface")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
       
        // Configured in onCreate so it is ready before onStart consults it; the two numbers are
        // the library's thresholds for showing the rate dialog.
        RateThisApp.Config config = new RateThisApp.Config(5, 8);
        config.setTitle(R.string.rate_title);
        config.setMessage(R.string.rate_message);
        RateThisApp.init(config);
        
        // Final so the page-finished handler below can dismiss it; it stays up until the first
        // load of the page completes.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setIcon(R.drawable.ic_launcher);
        pd.setTitle("Ultimate Campgrounds");
        pd.setMessage(getString(R.string.loading));
        pd.show();
        
        SharedPreferences pref = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();   
        
        // Each key is written only when absent, so values the page has saved survive later
        // launches; because of these seeds, the true defaults passed to getBoolean in onResume
        // never apply.
        if(!pref.contains("panmap")){ 
        	editor.putBoolean("panmap", false);
        }   
        
        if(!pref.contains("panmaplat")){ 
        	editor.putString("panmaplat", "");}          

        if(!pref.contains("panmaplong")){ 
        	editor.putString("panmaplong", "");}        
        
        if(!pref.contains("refresh")){ 
        	editor.putBoolean("refresh", false);
        }   
        // commit writes synchronously, so the seeds are stored before onResume reads them.
        editor.commit();
        
        mWebView = (WebView)findViewById(R.id.activity_main_webview);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // This client is replaced below, so its URL override never takes effect; only the
        // page-finished handler is active.
        mWebView.setWebViewClient(new GeoWebViewClient());
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.setWebChromeClient(new GeoWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        
        // This is the client that stays active. It marks the page as loaded, which allows the pan
        // call in onResume, and dismisses the dialog; the isShowing check means later loads, such
        // as reloads or back navigation, leave the dialog alone.
        mWebView.setWebViewClient(new WebViewClient() { 

            @Override
            public void onPageFinished(WebView view, String url) { 

                pageLoaded = true;

                if (pd.isShowing()) {
                    pd.dismiss();
                 }
        }});
        
        // Exposed to the page's script as the global object Android; only methods marked
        // @JavascriptInterface can be called from it.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loads the bundled page from the app's assets; file access is enabled above for this file
        // URL.
        mWebView.loadUrl("file:///android_asset/www/ucmobile.html");
        
    }       

    @Override
    public void onResume(){
        super.onResume();
    	SharedPreferences pref = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
    	boolean refresh = pref.getBoolean("refresh", true);
    	// The page sets this flag through SavePreferences. Clearing pageLoaded first means the pan
    	// step below is skipped in the same call, since the reload has not finished.
    	if(refresh){ 
    	pageLoaded = false;
    	mWebView.loadUrl("file:///android_asset/www/ucmobile.html");
    	}        	

    	// Same pattern as "refresh": the seeded false keeps panning off until the page saves true
    	// through SavePreferences. The script runs only on a loaded page; a page still loading
    	// pans itself when it loads.
    	boolean panmap = pref.getBoolean("panmap", true);
        if(panmap && pageLoaded) {
        	String ulat = pref.getString("panmaplat","");  
        	String ulong = pref.getString("panmaplong","");
	    	// Joined with "," and passed unquoted into the script call, so panMap receives both
	    	// coordinates as numbers, e.g. "38.5" and "-77.2" give panMap(38.5,-77.2).
	    	// With the seeded empty strings it becomes panMap(,).
	    	String ulatlong = ulat + "," + ulong;
        	mWebView.loadUrl("javascript:panMap(" + ulatlong + ")");
        }    
    }
    
    /**
     * Keeps each navigated link inside this WebView by loading it here and reporting it as
     * handled.
     */
    public class GeoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class GeoWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                GeolocationPermissions.Callback callback) {
            // Grants geolocation only to the bundled page's file origin, never to navigated outside
            // pages; false means the grant is not kept.
            callback.invoke(origin, origin.startsWith("file:"), false);
        }
    }
    
    /**
     * Bridge object whose annotated public methods the page calls. mContext is the activity passed
     * in onCreate, and the preference methods reach the outer activity's application context
     * directly.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
        
        @JavascriptInterface
        public void showShortToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void showLongToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
        }
        
        @JavascriptInterface
        public void SavePreferences(String key, Boolean value) {
            SharedPreferences pref = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();        
            editor.putBoolean(key, Boolean.parseBoolean(String.valueOf(value)));
            editor.commit();
        }
        
        @JavascriptInterface
        public boolean LoadPreferences(String key) {	
        	SharedPreferences pref = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
        	// A missing key reads as false.
        	return pref.getBoolean(key, false);
        }

        @JavascriptInterface
        public String LoadLatLong(String key) {
			SharedPreferences pref = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
			return pref.getString(key, "");
        }
        
        @JavascriptInterface
        public void addFavorite(String addfav) {
        	System.out.println(addfav);
        	// Expects exactly fourteen fields in the order read below, e.g.
        	// "id^lat^long^name^...^extras". StringTokenizer skips empty fields, so "a^^b" yields
        	// only a and b and shifts every later field; fewer than fourteen tokens throws
        	// NoSuchElementException, and tokens past the fourteenth are ignored.
        	StringTokenizer tokens = new StringTokenizer(addfav, "^");
            String tkIdStr = tokens.nextToken();     
            String tkLat = tokens.nextToken();
            String tkLong = tokens.nextToken();
            String tkName = tokens.nextToken();
            String tkComment = tokens.nextToken();
            String tkType = tokens.nextToken();
            String tkIcon = tokens.nextToken();
            String tkUrl = tokens.nextToken(); 
            String tkFilter = tokens.nextToken();
            String tkStreet = tokens.nextToken();
            String tkCity = tokens.nextToken();
            String tkState = tokens.nextToken();
            String tkZip = tokens.nextToken();
            String tkExtras = tokens.nextToken();     
                      
        	// The Favorite screen opens with every field before the database check, so it opens
        	// whether or not the record is new.
        	Intent top  = new Intent(MyActivity.this, Favorite.class);
        	Bundle b = new Bundle();
        	b.putString("tkIdStr", tkIdStr);
        	b.putString("tkLat", tkLat);
        	b.putString("tkLong", tkLong);
        	b.putString("tkName", tkName);
        	b.putString("tkComment", tkComment);
        	b.putString("tkType", tkType);
        	b.putString("tkIcon", tkIcon);
        	b.putString("tkUrl", tkUrl);
        	b.putString("tkFilter", tkFilter);
        	b.putString("tkStreet", tkStreet);
        	b.putString("tkCity", tkCity);
        	b.putString("tkState", tkState);
        	b.putString("tkZip", tkZip);
        	b.putString("tkExtras", tkExtras);
        	
        	top.putExtras(b);
        	startActivity(top);
        	
        	// Duplicates are judged by the id field alone; an existing id leaves the stored record
        	// unchanged.
        	if(!(db.checkIfExist(tkIdStr))) {
           	db.addFavorite(new DatabaseHelper(tkIdStr, tkLat, tkLong, tkName, tkComment, tkType, tkIcon, tkUrl, tkFilter, tkStreet, tkCity, tkState, tkZip, tkExtras));
        	Toast.makeText(mContext, "Favorite added!", Toast.LENGTH_SHORT).show();
        	} else {
            	Toast.makeText(mContext, "Favorite already exists!", Toast.LENGTH_SHORT).show();
            }
	    }

        @JavascriptInterface
        public void viewDetail(String viewdet) {
        	// Parsed the same way as in addFavorite, with the same fourteen-field order and
        	// tokenizer limits; the record is only passed to Detail, not stored.
        	StringTokenizer tokens = new StringTokenizer(viewdet, "^");
            String tkIdStr = tokens.nextToken();     
            String tkLat = tokens.nextToken();
            String tkLong = tokens.nextToken();
            String tkName = tokens.nextToken();
            String tkComment = tokens.nextToken();
            String tkType = tokens.nextToken();
            String tkIcon = tokens.nextToken();
            String tkUrl = tokens.nextToken(); 
            String tkFilter = tokens.nextToken();
            String tkStreet = tokens.nextToken();
            String tkCity = tokens.nextToken();
            String tkState = tokens.nextToken();
            String tkZip = tokens.nextToken();
            String tkExtras = tokens.nextToken();            
                       
        	Intent top  = new Intent(MyActivity.this, Detail.class); 
        	Bundle c = new Bundle();
        	c.putString("tkIdStr", tkIdStr);
        	c.putString("tkLat", tkLat);
        	c.putString("tkLong", tkLong);
        	c.putString("tkName", tkName);
        	c.putString("tkComment", tkComment);
        	c.putString("tkType", tkType);
        	c.putString("tkIcon", tkIcon);
        	c.putString("tkUrl", tkUrl);
        	c.putString("tkFilter", tkFilter);
        	c.putString("tkStreet", tkStreet);
        	c.putString("tkCity", tkCity);
        	c.putString("tkState", tkState);
        	c.putString("tkZip", tkZip);
        	c.putString("tkExtras", tkExtras);
        	
        	top.putExtras(c);
        	startActivity(top);
	    }
    }

    
    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history and leaves the activity only when no
        // history is left.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
        	super.onBackPressed();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       
    	boolean returnValue = true;

    	switch(item.getItemId()){
    		// This menu item shares its id with the WebView and reloads the bundled page; unlike
    		// onResume, it leaves pageLoaded as it is.
    		case R.id.activity_main_webview:
    			WebView wv = (WebView)findViewById(R.id.activity_main_webview);
    			wv.loadUrl("file:///android_asset/www/ucmobile.html");
    			break;

    		case R.id.activity_favorites:
    			Intent intentFav  = new Intent(this, Favorite.class);
    			this.startActivity(intentFav);
    			break;

    		case R.id.action_credits:
    			Intent intentCredits  = new Intent(this, Credits.class);
    			this.startActivity(intentCredits);
    			break;

    		case R.id.action_courtesy:
    			Intent intentCourtesy  = new Intent(this, Courtesy.class);
    			this.startActivity(intentCourtesy);
    			break;

    		case R.id.action_faq:
    			Intent intentFaq  = new Intent(this, FAQ.class);
    			this.startActivity(intentFaq);
    			break;

    		case R.id.action_contact:
    			Intent intentContact  = new Intent(this, Contact.class);
    			this.startActivity(intentContact);
    			break;

    		case R.id.action_icons:
    			Intent intentIcons  = new Intent(this, Icons.class);
    			this.startActivity(intentIcons);
    			break;

    		case R.id.action_tips:
    			Intent intentTips  = new Intent(this, Tips.class);
    			this.startActivity(intentTips);
    			break;

    		// Unmatched items return false so the framework can handle them further.
    		default:
    			returnValue = false;

    	}

    	return returnValue;
    }
}
