/*
 * Shows the bundled tips page in a WebView, with up navigation from the action bar.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Tips extends Activity {
	   
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // Up goes to the parent activity and is reported as handled; all other items fall
	            // through to the default handling.
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	     }
		 return super.onOptionsItemSelected(item);
	}
	

	
    @Override
    
    protected void onCreate(Bundle savedInstanceState) {
    	
    super.onCreate(savedInstanceState);
    getActionBar().setDisplayHomeAsUpEnabled(true);
   
    setContentView(R.layout.activity_tips);
 
    // Looked up by the id action_tips in the tips layout, which setContentView must load first.
    WebView mWebView = (WebView)findViewById(R.id.action_tips);
    WebSettings webSettings = mWebView.getSettings();
    mWebView.getSettings().setAllowFileAccess(true);
    webSettings.setJavaScriptEnabled(true);
    mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // Transparent so that whatever lies behind the WebView shows through the page.
    mWebView.setBackgroundColor(Color.TRANSPARENT);
    mWebView.loadUrl("file:///android_asset/www/uc_tips.html");    
}
    
}
