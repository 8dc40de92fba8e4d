/*
 * Shows the bundled FAQ page, a local HTML asset, in a WebView with JavaScript and file access
 * enabled and a transparent background. The action-bar Up arrow, enabled in onCreate, returns to
 * the parent screen.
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

public class FAQ extends Activity {
	
	/**
	 * The Up arrow goes to the parent screen through NavUtils and reports the item as handled; any
	 * other item falls through to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean retValue;
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        NavUtils.navigateUpFromSameTask(this);
	        retValue = true;
	        break;
	    default:
	        retValue = super.onOptionsItemSelected(item);
	        break;
	    }
	    return retValue;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
	    setContentView(R.layout.activity_faq);
	    
	 // Instantiate the WebView
	    WebView mWebView = (WebView) findViewById(R.id.action_faq);
	    // The settings object is read once, but file access is set through a second getSettings
	    // call that works on the same WebView.
	    WebSettings webSettings = mWebView.getSettings();
	    mWebView.getSettings().setAllowFileAccess(true);
	    webSettings.setJavaScriptEnabled(true);
	    mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    // Fully transparent, so the layout background shows through.
	    mWebView.setBackgroundColor(Color.TRANSPARENT);
	 // Load Content
	    mWebView.loadUrl("file:///android_asset/www/uc_faq.html");
	}
}
