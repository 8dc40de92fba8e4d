/*
 * Shows one campground's details, which arrive as string extras, and wires the buttons that act on
 * them. onCreate fills the text views from the Intent, turns the type code into a display name,
 * turns the comma list in the comment into lines and the filter codes into amenity and activity
 * lists, and loads the icon by drawable name. The call, directions, weather, image-search and URL
 * handlers read their input back from the views when clicked, so they rely on the text onCreate
 * put there. The favorite handler forwards all fourteen values to the Favorite screen and stores
 * them through the database handler unless that id already exists.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Detail extends Activity {
	
	/**
	 * Each view is looked up once in onCreate and kept here; the button handlers look their views
	 * up again by id instead of using these fields.
	 */
	TextView idView;
	TextView latView;
	TextView longView;
	TextView nameView;
	TextView typeView;
	TextView streetView;
	TextView cityView;
	TextView stateView;
	TextView zipView;
	TextView urlView;
	TextView commentView;
	TextView iconView;
	TextView filterView;
	TextView extrasView;

	/**
	 * Assigned by the addListener methods, and by onCreate for the favorite button.
	 */
	ImageButton favbutton;
	ImageButton callbutton;
	ImageButton dirbutton;
	ImageButton urlbutton;
	ImageButton weatherbutton;
	ImageButton isearchbutton;
	
	 /**
	  * Built when the activity object is created, with this activity as its context, giving one
	  * handler per Detail instance; only the favorite handler uses it.
	  */
	 DatabaseHandler db = new DatabaseHandler(this);
	
	/**
	 * Handles the action-bar Up arrow that onCreate enables: it returns to the parent screen
	 * through NavUtils and reports the item as handled, while any other item gets the default
	 * handling.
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
	
	/**
	 * setContentView must come before every findViewById call here and in the listener methods,
	 * since those lookups search the inflated layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
	    
		// These methods only attach click handlers; the values the handlers act on are read from
		// the views at click time.
		addListenerUrlButton();
		addListenerDirButton();
		addListenerCallButton();
		addListenerWeatherButton();
		addListenerIsearchButton();

	    
	   
		// Every value arrives as a String extra under its tk key. They are final because the
		// favorite handler's anonymous class captures them. tkExtras is not put in any view; it is
		// only forwarded with the favorite.
		final String tkIdStr = getIntent().getExtras().getString("tkIdStr");
		final String tkLat = getIntent().getExtras().getString("tkLat");
		final String tkLong = getIntent().getExtras().getString("tkLong");
		final String tkName = getIntent().getExtras().getString("tkName");
		final String tkType = getIntent().getExtras().getString("tkType");
		final String tkIcon = getIntent().getExtras().getString("tkIcon");
		final String tkUrl = getIntent().getExtras().getString("tkUrl");
		final String tkFilter = getIntent().getExtras().getString("tkFilter");
		final String tkStreet = getIntent().getExtras().getString("tkStreet");
		final String tkCity = getIntent().getExtras().getString("tkCity");
		final String tkState = getIntent().getExtras().getString("tkState");
		final String tkZip = getIntent().getExtras().getString("tkZip");
		final String tkExtras = getIntent().getExtras().getString("tkExtras");
		final String tkComment = getIntent().getExtras().getString("tkComment");
		

		idView = (TextView) findViewById(R.id.textId);
		idView.setText(tkIdStr);
		
		latView = (TextView) findViewById(R.id.textLat);
		latView.setText(tkLat);
		
		longView = (TextView) findViewById(R.id.textLong);
		longView.setText(tkLong);
		
		nameView = (TextView) findViewById(R.id.textName);
		nameView.setText(tkName);
		

		
		// Maps the short type code to a display name; for example, "na" gives "US Navy". A code
		// that matches no branch leaves the view with whatever text the layout gave it.
		typeView = (TextView) findViewById(R.id.textType);
		if ("af".equals(tkType)) {
			typeView.setText("US Air Force");
		} else if ("na".equals(tkType)) {
			typeView.setText("US Navy");
		} else if ("ar".equals(tkType)) {
			typeView.setText("US Army");
		} else if ("ng".equals(tkType)) {
			typeView.setText("National Guard");
		} else if ("cg".equals(tkType)) {
			typeView.setText("US Coast Guard");
		} else if ("ns".equals(tkType)) {
			typeView.setText("NASA");
		} else if ("mc".equals(tkType)) {
			typeView.setText("US Marines");
		} else if ("misc".equals(tkType)) {
			typeView.setText("Miscellaneous");
		} else if ("blm".equals(tkType)) {
			typeView.setText("Bureau of Land Management");
		} else if ("br".equals(tkType)) {
			typeView.setText("US Bureau of Reclamation");
		} else if ("coe".equals(tkType)) {
			typeView.setText("US Army Corps of Engineers");
		} else if ("cp".equals(tkType)) {
			typeView.setText("County");
		} else if ("usfs".equals(tkType)) {
			typeView.setText("US Forest Service");
		} else if ("fws".equals(tkType)) {
			typeView.setText("US Fish & Wildlife Service");
		} else if ("ind".equals(tkType)) {
			typeView.setText("Native American");
		} else if ("mil".equals(tkType)) {
			typeView.setText("Department of Defense");
		} else if ("mu".equals(tkType)) {
			typeView.setText("Municipal");
		} else if ("np".equals(tkType)) {
			typeView.setText("National Park");
		} else if ("st".equals(tkType)) {
			typeView.setText("State");
		} else if ("priv".equals(tkType)) {
			typeView.setText("Non-Profit");
		} else if ("tva".equals(tkType)) {
			typeView.setText("Tennessee Valley Authority");
		} else if ("ut".equals(tkType)) {
			typeView.setText("Utility Company");
		} else if ("at".equals(tkType)) {
			typeView.setText("Appalachian Trail");
		} else if ("pct".equals(tkType)) {
			typeView.setText("Pacific Crest Trail");

		} 

		
		streetView = (TextView) findViewById(R.id.textStreet);
		streetView.setText(tkStreet);
		
		cityView = (TextView) findViewById(R.id.textCity);
		cityView.setText(tkCity);
		
		stateView = (TextView) findViewById(R.id.textState);
		stateView.setText(tkState);
		
		zipView = (TextView) findViewById(R.id.textZip);
		zipView.setText(tkZip);
		
		urlView = (TextView) findViewById(R.id.textUrl);
		urlView.setText(tkUrl);
		
		commentView = (TextView) findViewById(R.id.textComment);
		

		
		// Each comma-separated part of the comment becomes its own line: "a,b" gives " a\nb\n",
		// with a leading space from the starting value and a newline after the last part. Because
		// every comma is removed here, the handlers that later read this view see newlines in
		// their place.
		String[] items = tkComment.split(",");
		String newitem = " ";
		for (String item : items)
		{
		    newitem = newitem + item + "\n";
		}
		commentView.setText(newitem);
		
		
		ImageView image;
		image = (ImageView) findViewById(R.id.imageView);
		// The icon value is a drawable resource name, resolved at run time against this app's
		// package.
		int resID = getResources().getIdentifier(tkIcon , "drawable", getPackageName());
		image.setImageResource(resID);
	
		
		filterView = (TextView) findViewById(R.id.textFilter);
		
		// Each three-digit code found anywhere in the filter string adds its label followed by ",
		// ". The checks are independent, so labels always come out in this fixed order, whatever
		// their order in the filter.
		String filterAmenities = "";
		{
		if (tkFilter.contains("028")){
			filterAmenities += "Equipment rentals, ";
		}
		if (tkFilter.contains("029")){
			filterAmenities += "Firepits, ";
		}
		if (tkFilter.contains("030")){
			filterAmenities += "Firewood for sale, ";
		}
		if (tkFilter.contains("031")){
			filterAmenities += "Camp store, ";
		}
		if (tkFilter.contains("032")){
			filterAmenities += "Barbeque grills, ";
		}
		if (tkFilter.contains("033")){
			filterAmenities += "Snackbar, ";
		}
		
		
		}
		
		// Activity codes work the same way and build their own list.
		String filterActivity = "";
		{
		if (tkFilter.contains("035")){
			filterActivity += "Surfing, ";
		}
		if (tkFilter.contains("036")){
			filterActivity += "Skiing, ";
		}
		if (tkFilter.contains("037")){
			filterActivity += "Hiking, ";
		}
		if (tkFilter.contains("038")){
			filterActivity += "Mountain biking, ";
		}
		if (tkFilter.contains("039")){
			filterActivity+= "Fishing, ";
		}
		if (tkFilter.contains("040")){
			filterActivity += "Swimming, ";
		}
		if (tkFilter.contains("041")){
			filterActivity += "Power Boating, ";
		}
		if (tkFilter.contains("042")){
			filterActivity += "Hunting, ";
		}
		if (tkFilter.contains("043")){
			filterActivity += "Rock Climbing, ";
		}
		if (tkFilter.contains("044")){
			filterActivity += "Motor sports, ";
		}
		if (tkFilter.contains("045")){
			filterActivity += "Non-power boating, ";
		}	
		if (tkFilter.contains("046")){
			filterActivity += "White water rafting, ";
		}
		if (tkFilter.contains("047")){
			filterActivity += "Golf, ";
		}
		if (tkFilter.contains("048")){
			filterActivity += "Equestrian, ";
		}
		
		}
		
		// Drop the trailing ", " from each list
		String filterNewAmenities = "";
		// Example: a filter containing 029 and 037 gives "Amenities: Firepits" plus a newline, and
		// then "Activities: Hiking". An empty list adds nothing, so no heading or blank line
		// appears. The newline after amenities is what puts the two lists on separate lines.
		if (filterAmenities != null && ! filterAmenities.trim().isEmpty())
		{
			filterNewAmenities = "Amenities: " +filterAmenities;
			filterNewAmenities = filterNewAmenities.substring(0, filterNewAmenities.length()-2) +"\n";
		}
		
		String filterNewActivity = "";
		if (filterActivity != null && ! filterActivity.trim().isEmpty())
		{
			filterNewActivity = "Activities: " +filterActivity;
			filterNewActivity = filterNewActivity.substring(0, filterNewActivity.length()-2);
		}
		
		
		filterView.setText(filterNewAmenities + filterNewActivity);
		
		
		
	
		
		
		favbutton = (ImageButton) findViewById(R.id.buttonFavorite);
		// The Favorite screen is started first, and the save happens afterwards. If the id is not
		// stored yet, a DatabaseHelper built from the same values, in the same order as the
		// bundle, is added. Otherwise only the "already exists" toast shows, so this handler never
		// adds the same id twice.
		favbutton.setOnClickListener(new OnClickListener() {

		public void onClick(View v) {

		Intent top = new Intent(Detail.this, Favorite.class);
		Bundle bundle = new Bundle();
		bundle.putString("tkIdStr", tkIdStr);
		bundle.putString("tkLat", tkLat);
		bundle.putString("tkLong", tkLong);
		bundle.putString("tkName", tkName);
		bundle.putString("tkComment", tkComment);
		bundle.putString("tkType", tkType);
		bundle.putString("tkIcon", tkIcon);
		bundle.putString("tkUrl", tkUrl);
		bundle.putString("tkFilter", tkFilter);
		bundle.putString("tkStreet", tkStreet);
		bundle.putString("tkCity", tkCity);
		bundle.putString("tkState", tkState);
		bundle.putString("tkZip", tkZip);
		bundle.putString("tkExtras", tkExtras);
		
		
		top.putExtras(bundle);
		startActivity(top);
		
		 if (!db.checkIfExist(tkIdStr)) {
			 db.addFavorite(new DatabaseHelper(tkIdStr,tkLat,tkLong,tkName,tkComment,tkType,tkIcon,tkUrl,tkFilter,tkStreet,tkCity,tkState,tkZip,tkExtras));
			  Toast.makeText(getApplicationContext(), "Favorite added!", Toast.LENGTH_SHORT).show();
			} else {
			 Toast.makeText(getApplicationContext(), "Favorite already exists!", Toast.LENGTH_SHORT).show();
			
			} 
		
		
		}
		});
		
		
		
		
	}
	
	/**
	 * Dials, through ACTION_CALL, the number taken from the comment view's text. If that text has
	 * no "Tel:" label, only a toast is shown.
	 */
	private void addListenerCallButton() {
		callbutton = (ImageButton) findViewById(R.id.buttonPhone);
		callbutton.setOnClickListener(new OnClickListener() {
			
	
		public void onClick(View v) {
			
			    TextView calltext = (TextView) findViewById(R.id.textComment);
				String callvalue = calltext.getText().toString();
				
				if (!callvalue.contains("Tel:")){
					Toast.makeText(getApplicationContext(), "Phone number does not exist for this campground.", Toast.LENGTH_LONG).show();
				}
				
				else {
					
					// Dial the digits of the first entry after the "Tel:" label
					if (callvalue.contains("Tel: Info:")){
						// The "Tel: Info:" form is tested first, because a plain split on "Tel:"
						// would leave "Info:" at the front. Only the first comma-separated piece
						// is used, up to the first character that is not a digit, space, bracket,
						// dot, dash or plus, and non-digits are then stripped.
						// Example: "(555) 123-4567 ext 2" is cut to "(555) 123-4567 " and dialed
						// as "5551234567".
						String[] separated = callvalue.split("Tel: Info:");
						// The view's text holds no commas, because onCreate replaced them with
						// newlines, so parted[0] is the whole remainder. A newline is outside the
						// allowed set, so it is the end of the comment line that ends the number.
						String[] parted = separated[1].trim().split(",");
						String p = parted[0].trim();
						String number = p.split("[^\\d ().+-]")[0].replaceAll("\\D", "");
						Log.d("Call Number: ", number);
						Toast.makeText(getApplicationContext(), "Dialing phone number...", Toast.LENGTH_SHORT).show();
				        Intent callintent = new Intent(android.content.Intent.ACTION_CALL);
				        callintent.setData(Uri.parse("tel:".concat(number)));
				        startActivity(callintent);
					}
					
					else {
						// The plain "Tel:" form uses the same steps on the text after the first
						// "Tel:".
						String[] separated = callvalue.split("Tel:");
						String[] parted = separated[1].trim().split(",");
						String p = parted[0].trim();
						String number = p.split("[^\\d ().+-]")[0].replaceAll("\\D", "");
						Log.d("Call Number: ", number);
						Toast.makeText(getApplicationContext(), "Dialing phone number...", Toast.LENGTH_SHORT).show();
				        Intent callintent = new Intent(android.content.Intent.ACTION_CALL);
				        callintent.setData(Uri.parse("tel:".concat(number)));
				        startActivity(callintent);
					}
					}
				
				}
			
			
		});
	}
	
	/**
	 * Opens a maps URL with the displayed coordinates as the destination; for example, lat 35.1
	 * and long -106.6 give "?daddr=35.1,-106.6". EXTRA_APPLICATION_ID names this app, so a browser
	 * can reuse the window it opened for this app's links.
	 */
	private void addListenerDirButton() {
		dirbutton = (ImageButton) findViewById(R.id.buttonDirection);
		dirbutton.setOnClickListener(new OnClickListener() {
			
	
		public void onClick(View v) {
			    TextView lattext = (TextView) findViewById(R.id.textLat);
				String latvalue = lattext.getText().toString();
				TextView longtext = (TextView) findViewById(R.id.textLong);
				String longvalue = longtext.getText().toString();
		
				Toast.makeText(getApplicationContext(), "Loading directions...", Toast.LENGTH_SHORT).show();
				Uri uri = Uri.parse("http://maps.google.com/?daddr=".concat(latvalue)+",".concat(longvalue));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
				startActivity(intent);
				}
				
			
			
		});
	}
	
	/**
	 * Opens a safe-search image search for the campground name, its nearest town when the comment
	 * names one, and its state. Each part is URL-encoded and followed by ",+", and then "camping"
	 * is appended. For example, name "Lake Camp" and state "CA" give q=Lake%20Camp,+CA,+camping.
	 */
	private void addListenerIsearchButton() {
		isearchbutton = (ImageButton) findViewById(R.id.buttonIsearch);
		isearchbutton.setOnClickListener(new OnClickListener() {
			
	
		public void onClick(View v) {
			    TextView statetext = (TextView) findViewById(R.id.textState);
				String statevalue = statetext.getText().toString();
				TextView cgnametext = (TextView) findViewById(R.id.textName);
				String cgnamevalue = cgnametext.getText().toString();
				TextView commenttext = (TextView) findViewById(R.id.textComment);
				String commentvalue = commenttext.getText().toString();
				// Newlines are turned back into commas so the town can be cut between "Nearest
				// town:" and the next comma. Example: "Nearest town: Foo\nState: CA" gives "Foo".
				String newcomment = commentvalue.replace("\n", ",");
				
				
				Toast.makeText(getApplicationContext(), "Searching for campground images...", Toast.LENGTH_LONG).show();
				
				
				// The test runs on the original text, but the town is cut from the comma version.
				if (commentvalue.indexOf("Nearest town:") > -1 )
				{
					String finaltown = newcomment.split("Nearest town:")[1].trim().split(",")[0];
					
					// Name, town and state are URL-encoded and joined with ",+" separators.
					Uri uri = Uri.parse("https://www.google.com/search?q=".concat(Uri.encode(cgnamevalue)+",+").concat(Uri.encode(finaltown)+",+").concat(Uri.encode(statevalue)+",+")+"camping&safe=on&source=lnms&tbm=isch");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
					startActivity(intent);
					
					
				}
				else {
				// Without a town label, the query holds only the name and the state.
				Uri uri = Uri.parse("https://www.google.com/search?q=".concat(Uri.encode(cgnamevalue)+",+").concat(Uri.encode(statevalue)+",+")+"camping&safe=on&source=lnms&tbm=isch");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
				startActivity(intent);
				}
			}
			
			
		});
	}
	
	
	/**
	 * Opens the weather.gov mobile forecast page for the displayed coordinates, passed as the lat
	 * and lon query values.
	 */
	private void addListenerWeatherButton() {
		weatherbutton = (ImageButton) findViewById(R.id.buttonWeather);
		weatherbutton.setOnClickListener(new OnClickListener() {
			
	
		public void onClick(View v) {
			    TextView lattext = (TextView) findViewById(R.id.textLat);
				String latvalue = lattext.getText().toString();
				TextView longtext = (TextView) findViewById(R.id.textLong);
				String longvalue = longtext.getText().toString();
				Toast.makeText(getApplicationContext(), "Loading weather forecast...", Toast.LENGTH_SHORT).show();
				Uri uri = Uri.parse("http://mobile.weather.gov/index.php?lat=".concat(latvalue)+"&lon=".concat(longvalue));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
				startActivity(intent);
			}
			
			
		});
	}
	
	private void addListenerUrlButton() {
		urlbutton = (ImageButton) findViewById(R.id.buttonUrl);
		urlbutton.setOnClickListener(new OnClickListener() {
			
	
		public void onClick(View v) {
			    TextView urltext = (TextView) findViewById(R.id.textUrl);
				String urlvalue = urltext.getText().toString();
				
				if (!(urlvalue.contains("http://") || urlvalue.contains("https://"))){
					Toast.makeText(getApplicationContext(), "URL does not exist for this campground.", Toast.LENGTH_LONG).show();
				}
				else {
				Toast.makeText(getApplicationContext(), "Loading website...", Toast.LENGTH_SHORT).show();
				Uri uri = Uri.parse(urlvalue);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				}
			}
			
			
		});
}

	
	
}
