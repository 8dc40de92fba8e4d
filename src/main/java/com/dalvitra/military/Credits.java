/*
 * Shows the bundled asset page uc_credits.html in a WebView with JavaScript enabled. The
 * background is transparent so the layout's own background shows through, and scrollbars are drawn
 * over the content. The action bar home button returns to the parent activity.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Credits extends Activity {
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	// app icon in action bar clicked; goto parent activity.
	        NavUtils.navigateUpFromSameTask(this);
	        // Returning true consumes the home click; other menu items go to the default handling.
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);           
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_credits);
        WebView mWebView = (WebView) findViewById(R.id.action_credits);
        final WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Transparent, so the page is drawn over whatever the layout puts behind the WebView.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl("file:///android_asset/www/uc_credits.html");
    }
}
