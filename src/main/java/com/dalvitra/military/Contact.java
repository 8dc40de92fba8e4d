/*
 * Feedback screen: the text typed into a box is sent as an email body through whatever mail app
 * the user picks. onCreate wires the send button to sendEmail and then clears the box. sendEmail
 * packs the text into a send intent; if some app can take it, a thanks message is shown, otherwise
 * a toast. The action bar's home button navigates to the parent activity.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Contact extends Activity {
	private EditText body;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	// app icon in action bar clicked; goto parent activity.
	        NavUtils.navigateUpFromSameTask(this);
	        // Returning true marks the home click as handled; every other item falls through to
	        // the default handling.
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        getActionBar().setDisplayHomeAsUpEnabled(true);       
        
        body = (EditText) findViewById(R.id.editComment); 

        Button sendBtn = (Button)findViewById(R.id.remove);
		sendBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
				sendEmail();
				// The text was already copied into the intent as a String, so clearing the box
				// cannot change the outgoing message. This also runs when no email app was found,
				// because sendEmail catches that case itself.
				body.setText("");
		    }
		 });
    } 
    
    protected void sendEmail() {
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // The MIME type of an email message, so the chooser offers apps that accept that type.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@app.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "re: Ultimate Campgrounds - Military");
        email.putExtra(Intent.EXTRA_TEXT, body.getText().toString());

        try {
            startActivity(Intent.createChooser(email, "Choose an email client from..."));
            // Reached only when startActivity returned without throwing, which means a chooser
            // opened, not that a message was actually sent.
            TextView tv = (TextView)findViewById(R.id.textThanks);	       
            tv.setText("Thanks for contacting us!");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                "No email client installed.",
                Toast.LENGTH_LONG).show();
        }
    }
}
