/*
 * Shows the saved favorite campgrounds as a list and lets the user act on each one. onCreate reads
 * every favorite from DatabaseHandler, copies its fields into fourteen parallel string lists, and
 * hands those same list objects to VehicleAdapter, so index i in every list describes one
 * campground. getView fills a recycled row from those lists and turns the type and filter codes
 * into readable text. It also wires buttons that open map directions, the website, a phone call,
 * the in-app map, a weather forecast or an image search, or that delete the row. Delete removes
 * index i from all fourteen lists and the matching database row together, which keeps the lists
 * aligned.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends Activity {
	/**
	 * Created during field initialization with the activity itself as context; the same handler
	 * serves the initial read in onCreate and every delete made from the adapter's rows.
	 */
	DatabaseHandler db = new DatabaseHandler(this);
    ListView listView;
    VehicleAdapter myadapter;
    /**
     * Name of the shared preference file that the locate button writes its pan-to-map values into.
     */
    final String mypref = "MyUCMilPref";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True marks the item as handled; only items other than home fall through to the
        // superclass.
        boolean retVal = true;
        switch (item.getItemId()) {
        case android.R.id.home:
        // Up navigation goes to the parent activity declared for this one and, staying in the same
        // task, returns to it rather than stacking a new parent on top.
        NavUtils.navigateUpFromSameTask(this);
        break;
        default:
        retVal = super.onOptionsItemSelected(item);
        break;

        }
        return retVal;
    }
/**
 * Builds the list once per creation: reads all favorites, copies each field into its own list,
 * then attaches the header and the adapter.
 */
public void onCreate(Bundle savedInstanceState)
{
   super.onCreate(savedInstanceState);

      setContentView(R.layout.main);

      // Shows the up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
      getActionBar().setDisplayHomeAsUpEnabled(true);
      
      Log.d("Reading: ", "Reading all contacts..");
      
      ArrayList<String> list = new ArrayList<String>();
              
      // One list per favorite field; every list gets one entry per favorite in the same loop
      // below, so all lists have equal length and share indices.
      ArrayList<String> favoriteId = new ArrayList<String>();
      ArrayList<String> favoriteLat = new ArrayList<String>();
      ArrayList<String> favoriteLong = new ArrayList<String>();
      ArrayList<String> favoriteName = new ArrayList<String>();
      ArrayList<String> favoriteComment = new ArrayList<String>();
      ArrayList<String> favoriteType = new ArrayList<String>();
      ArrayList<String> favoriteIcon = new ArrayList<String>();
      ArrayList<String> favoriteUrl = new ArrayList<String>();
      ArrayList<String> favoriteFilter = new ArrayList<String>();
      ArrayList<String> favoriteStreet = new ArrayList<String>();
      ArrayList<String> favoriteCity = new ArrayList<String>();
      ArrayList<String> favoriteState = new ArrayList<String>();
      ArrayList<String> favoriteZip = new ArrayList<String>();
      ArrayList<String> favoriteExtras = new ArrayList<String>();
      
      // An empty result leaves every list empty, so the adapter reports zero rows and only the
      // header is shown.
      List<DatabaseHelper> favorite = db.getAllFavorites();
      
      for (DatabaseHelper cn : favorite) {
          favoriteId.add(cn.getUcid());
	      favoriteLat.add(cn.getUclat());
	      favoriteLong.add(cn.getUclong()); 	      
	      favoriteName.add(cn.getName());
	      favoriteComment.add(cn.getComment());
	      favoriteType.add(cn.getType());  
	      favoriteIcon.add(cn.getIcon());
	      favoriteUrl.add(cn.getUrl());
	      favoriteFilter.add(cn.getFilter());
	      favoriteStreet.add(cn.getStreet());
	      favoriteCity.add(cn.getCity());
	      favoriteState.add(cn.getState());
	      favoriteZip.add(cn.getZip());
	      favoriteExtras.add(cn.getExtras());
	      
          // Writing Contacts to log
          String log = "Id: "+cn.getID()+ " ,UCid: " + cn.getUcid() + " ,Lat: " + cn.getUclat() + " ,Long: " 
		  + cn.getUclong() + " ,Name: " + cn.getName() + " ,Comment: " + cn.getComment() + " ,Type: " 
		  + cn.getType()+ " ,Icon: " + cn.getIcon()+ " ,URL: " + cn.getUrl() + " ,Filter: " + cn.getFilter()
		  + " ,Street: " + cn.getStreet()	+ " ,City: " + cn.getCity() + " ,State: " + cn.getState() 
		  		  + " ,Zip: " + cn.getZip() + " ,Extras: " + cn.getExtras();
          Log.d("INFO: ", log);
                    
		}
      
      listView = (ListView) findViewById(R.id.mainList);
      // The adapter keeps these exact list objects by reference, so removals made by its delete
      // button also shrink the lists built here.
      myadapter = new VehicleAdapter(Favorite.this, favoriteId, favoriteLat, favoriteLong, favoriteName, favoriteComment,
  		  favoriteType, favoriteIcon, favoriteUrl, favoriteFilter, favoriteStreet, favoriteCity, favoriteState, favoriteZip, favoriteExtras);
      View headerView = getLayoutInflater().inflate(R.layout.header, null);
      // The header is added before setAdapter because older platform versions throw if a header is
      // added after an adapter is set.
      listView.addHeaderView(headerView);
      
      listView.setAdapter(myadapter);   
     
   }

  /**
   * Binds one favorite per row from the parallel lists; getView reads index position from each
   * list, so every list must keep the same order and length.
   */
  public class VehicleAdapter extends BaseAdapter {
	ArrayList<Bitmap> imageId;
	ArrayList<String> arr_callid_name = new ArrayList<String>();
    ArrayList<String> arr_calllat_name = new ArrayList<String>();
    ArrayList<String> arr_calllong_name = new ArrayList<String>();
    ArrayList<String> arr_callname_name = new ArrayList<String>();
    ArrayList<String> arr_callcomment_name = new ArrayList<String>();
    ArrayList<String> arr_calltype_name = new ArrayList<String>();
    ArrayList<String> arr_callicon_name = new ArrayList<String>();
    ArrayList<String> arr_callurl_name = new ArrayList<String>();
    ArrayList<String> arr_callfilter_name = new ArrayList<String>();
    ArrayList<String> arr_callstreet_name = new ArrayList<String>();
    ArrayList<String> arr_callcity_name = new ArrayList<String>();
    ArrayList<String> arr_callstate_name = new ArrayList<String>();
    ArrayList<String> arr_callzip_name = new ArrayList<String>();
    ArrayList<String> arr_callextras_name = new ArrayList<String>();
    public Activity context;
    public LayoutInflater inflater;

    public VehicleAdapter(Activity context, ArrayList<String> arr_callid, ArrayList<String> arr_calllat, ArrayList<String> arr_calllong,
    	ArrayList<String> arr_callname, ArrayList<String> arr_callcomment, ArrayList<String> arr_calltype, ArrayList<String> arr_callicon,
    	ArrayList<String> arr_callurl, ArrayList<String> arr_callfilter, ArrayList<String> arr_callstreet, ArrayList<String> arr_callcity, 
    	ArrayList<String> arr_callstate, ArrayList<String> arr_callzip, ArrayList<String> arr_callextras) {
    super();
    this.context = context;
    this.arr_callid_name = arr_callid;
    this.arr_calllat_name = arr_calllat;
    this.arr_calllong_name = arr_calllong;
    this.arr_callname_name = arr_callname;
    this.arr_callcomment_name = arr_callcomment;
    this.arr_calltype_name = arr_calltype; 
    this.arr_callicon_name = arr_callicon;
    this.arr_callurl_name = arr_callurl;
    this.arr_callfilter_name = arr_callfilter;
    this.arr_callstreet_name = arr_callstreet;
    this.arr_callcity_name = arr_callcity;
    this.arr_callstate_name = arr_callstate;
    this.arr_callzip_name = arr_callzip;
    this.arr_callextras_name  = arr_callextras;
    // The inflater is fetched once here and reused by getView for every new row.
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    }
    public ArrayList<Bitmap> getImageId() {
    return imageId;
    }

    public void setImageId(ArrayList<Bitmap> imageId) {
    this.imageId = imageId;
    }

    @Override
    public int getCount()
    {
    // The row count comes from the name list alone, which stays in step with the others because
    // delete removes the same index from all of them.
    return arr_callname_name.size();
    }

    @Override
    public Object getItem(int position)
    {
    // No row object is exposed; getView reads everything it needs directly from the lists.
    return null;
    }

    @Override
    public long getItemId(int position)
    {
    return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
    final ViewHolder holder;
    // A null convertView means no recycled row is available, so a new one is inflated and its
    // child lookups are cached once in a ViewHolder stored as the view's tag; recycled rows get
    // their holder back from the tag.
    if(convertView==null)
    {
    holder = new ViewHolder();
    convertView = inflater.inflate(R.layout.list_item, null);
    holder.image = (ImageView) convertView.findViewById(R.id.imageView);

    holder.txtId = (TextView) convertView.findViewById(R.id.textId);
    holder.txtLat = (TextView) convertView.findViewById(R.id.textLat);
    holder.txtLong = (TextView) convertView.findViewById(R.id.textLong);
    holder.txtName = (TextView) convertView.findViewById(R.id.textName);
    holder.txtComment = (TextView) convertView.findViewById(R.id.textComment);
    holder.txtType = (TextView) convertView.findViewById(R.id.textType);
    holder.txtIcon = (TextView) convertView.findViewById(R.id.textType);
    holder.txtUrl = (TextView) convertView.findViewById(R.id.textUrl);
    holder.txtFilter = (TextView) convertView.findViewById(R.id.textFilter);
    holder.txtStreet = (TextView) convertView.findViewById(R.id.textStreet);
    holder.txtCity = (TextView) convertView.findViewById(R.id.textCity);
    holder.txtState = (TextView) convertView.findViewById(R.id.textState);
    holder.txtZip = (TextView) convertView.findViewById(R.id.textZip);
    holder.txtExtras = (TextView) convertView.findViewById(R.id.textExtras);
    holder.locate = (ImageButton) convertView.findViewById(R.id.buttonLocate);
    holder.url = (ImageButton) convertView.findViewById(R.id.buttonUrl);
    holder.call = (ImageButton) convertView.findViewById(R.id.buttonCall);
    holder.delete = (ImageButton) convertView.findViewById(R.id.buttonDelete);
    holder.row = (RelativeLayout) convertView.findViewById(R.id.lineItem);
    holder.direction = (ImageButton) convertView.findViewById(R.id.buttonDirection);
    holder.weather = (ImageButton) convertView.findViewById(R.id.buttonWeather);
    holder.isearch = (ImageButton) convertView.findViewById(R.id.buttonIsearch);

    convertView.setTag(holder);
    } else {
    holder = (ViewHolder)convertView.getTag();
    }

    //SETTING ICON
    holder.txtIcon.setText(arr_callicon_name.get(position));
    // The icon field holds a drawable resource name; getIdentifier turns it into a resource id and
    // returns 0 when no drawable has that name.
    int resID = getResources().getIdentifier(holder.txtIcon.getText().toString(), "drawable", getPackageName()); 
    holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), resID));  	
    
    //SETTING ID 
    holder.txtId.setText(arr_callid_name.get(position));
    //SETTING LAT 
    holder.txtLat.setText(arr_calllat_name.get(position));
    //SETTING LONG 
    holder.txtLong.setText(arr_calllong_name.get(position));
    //SETTING NAME 
    holder.txtName.setText(arr_callname_name.get(position));
    //SETTING COMMENT 
    holder.txtComment.setText(arr_callcomment_name.get(position));
    //SETTING TYPE 
    String tkType = arr_calltype_name.get(position);
    
    //RENAMING TYPE
	if (tkType.equals("af")) {
		holder.txtType.setText("US Air Force");
	} else if (tkType.equals("na")) {
		holder.txtType.setText("US Navy");
	} else if (tkType.equals("ar")) {
		holder.txtType.setText("US Army");
	} else if (tkType.equals("ng")) {
		holder.txtType.setText("National Guard");
	} else if (tkType.equals("cg")) {
		holder.txtType.setText("US Coast Guard");
	} else if (tkType.equals("ns")) {
		holder.txtType.setText("NASA");	
	} else if (tkType.equals("mc")) {
		holder.txtType.setText("US Marines");
	} else if (tkType.equals("misc")) {
		holder.txtType.setText("Miscellaneous");
	} else if (tkType.equals("blm")) {
		holder.txtType.setText("Bureau of Land Management");
	} else if (tkType.equals("br")) {
		holder.txtType.setText("US Bureau of Reclamation");
	} else if (tkType.equals("coe")) {
		holder.txtType.setText("US Army Corps of Engineers");
	} else if (tkType.equals("cp")) {
		holder.txtType.setText("County");
	} else if (tkType.equals("usfs")) {
		holder.txtType.setText("US Forest Service");
	} else if (tkType.equals("fws")) {
		holder.txtType.setText("US Fish & Wildlife Service");
	} else if (tkType.equals("ind")) {
		holder.txtType.setText("Native American");
	} else if (tkType.equals("mil")) {
		holder.txtType.setText("Department of Defense");
	} else if (tkType.equals("mu")) {
		holder.txtType.setText("Municipal");
	} else if (tkType.equals("np")) {
		holder.txtType.setText("National Park");
	} else if (tkType.equals("st")) {
		holder.txtType.setText("State");
	} else if (tkType.equals("priv")) {
		holder.txtType.setText("Non-Profit");
	} else if (tkType.equals("tva")) {
		holder.txtType.setText("Tennessee Valley Authority");
	} else if (tkType.equals("ut")) {
		holder.txtType.setText("Utility Company");
	} else if (tkType.equals("at")) {
		holder.txtType.setText("Appalachian Trail");
	} else if (tkType.equals("pct")) {
		holder.txtType.setText("Pacific Crest Trail");
	} else {
		// Any code not listed above, including an empty string, clears the label so a recycled row
		// does not keep the previous row's type.
		holder.txtType.setText("");
	}
	
    //SETTING URL 
    holder.txtUrl.setText(arr_callurl_name.get(position));
    //SETTING FILTER 
    String item = arr_callfilter_name.get(position);
    // Each filter code is tested with contains, so codes are found as substrings in any order and
    // with any separator. Every match appends its label plus ", ", and the trailing separator is
    // cut off further down.
    String filterNewAmenities = "";
    String filterNewActivity = "";
	String filterAmenities = "";
	String filterActivity = "";
	
		if(item.contains("028")){
			  filterAmenities =   filterAmenities + "Equipment rentals, ";
			}
		if(item.contains("029")){
			  filterAmenities =	filterAmenities + "Firepits, ";
			}
		if(item.contains("030")){
			  filterAmenities =	filterAmenities + "Firewood for sale, ";
			}
		if(item.contains("031")){
			  filterAmenities =	filterAmenities + "Camp store, ";
			}
		if(item.contains("032")){
			  filterAmenities =	filterAmenities + "Barbeque grills, ";
			}
		if(item.contains("033")){
			  filterAmenities =	filterAmenities + "Snackbar, ";
			}

		// Codes 035 to 048 build a second string for activities, kept apart from the amenity codes
		// above so each group gets its own heading.
		if(item.contains("035")){
			  filterActivity =	filterActivity + "Surfing, ";
			}
		if(item.contains("036")){
			  filterActivity = filterActivity + "Skiing, ";
			}
		if(item.contains("037")){
			  filterActivity = filterActivity + "Hiking, ";
			}
		if(item.contains("038")){
			  filterActivity = filterActivity + "Mountain biking, ";
			}
		if(item.contains("039")){
			  filterActivity = filterActivity + "Fishing, ";
			}
		if(item.contains("040")){
			  filterActivity = filterActivity + "Swimming, ";
			}
		if(item.contains("041")){
			  filterActivity = filterActivity + "Power Boating, ";
			}
		if(item.contains("042")){
			  filterActivity = filterActivity + "Hunting, ";
			}
		if(item.contains("043")){
			  filterActivity = filterActivity + "Rock Climbing, ";
			}
		if(item.contains("044")){
			  filterActivity = filterActivity + "Motor sports, ";
			}
		if(item.contains("045")){
			  filterActivity = filterActivity + "Non-power boating, ";
			}
		if(item.contains("046")){
			  filterActivity = filterActivity + "White water rafting, ";
			}
		if(item.contains("047")){
			  filterActivity = filterActivity + "Golf, ";
			}
		if(item.contains("048")){
			  filterActivity = filterActivity + "Equestrian, ";
			}

		if (filterAmenities != null && filterAmenities.trim().length() > 0) {
			// The trim check passes only when at least one amenity code matched, since every label
			// adds visible text.
			filterNewAmenities = "Amenities: " + filterAmenities;
			// Dropping the last two characters removes the final ", ". For a filter of "031,039"
			// this gives "Amenities: Camp store\n" here and "Activities: Fishing" below, shown on
			// two lines. Only amenities get a trailing newline, so activities shown alone have no
			// extra line break.
			filterNewAmenities = filterNewAmenities.substring(0, filterNewAmenities.length() - 2) + "\n";
        }
		if (filterActivity != null && filterActivity.trim().length() > 0) {
			filterNewActivity = "Activities: " + filterActivity;
			filterNewActivity = filterNewActivity.substring(0, filterNewActivity.length() - 2);
        }

		// The filter view is hidden when neither group matched, and is set visible again
		// otherwise, because a recycled row may have been hidden while showing another campground.
		if (filterNewAmenities.equals("") && filterNewActivity.equals("")) {
			holder.txtFilter.setVisibility(View.GONE);
	    } else { 
	    	holder.txtFilter.setVisibility(View.VISIBLE);
	    	holder.txtFilter.setText(filterNewAmenities + filterNewActivity);
		}
		
    //SETTING STREET 
    holder.txtStreet.setText(arr_callstreet_name.get(position));
    //SETTING CITY
    holder.txtCity.setText(arr_callcity_name.get(position));
    //SETTING STATE
    holder.txtState.setText(arr_callstate_name.get(position));
    //SETTING ZIP 
    holder.txtZip.setText(arr_callzip_name.get(position));
    //SETTING EXTRAS
    holder.txtExtras.setText(arr_callextras_name.get(position));
    
    // The final copy lets the anonymous listeners below reach this row's views. Listeners are set
    // again on every getView call, so a recycled row's buttons always act on the campground the
    // row currently shows.
    final ViewHolder itemHolder = holder;
    holder.direction.setOnClickListener(new View.OnClickListener() {
    	
    	@Override
    		public void onClick(View v) {
    			
    			//GET LATITUDE    			
    			TextView lattext = (TextView) itemHolder.txtLat.findViewById(R.id.textLat);
    			// findViewById on a view checks that view itself first, so this returns txtLat;
    			// the coordinates are read back from the row's displayed text rather than from the
    			// lists.
    			String latvalue = lattext.getText().toString();
    			
    			//GET LONGITUDE    			
    			TextView longtext = (TextView) itemHolder.txtLong.findViewById(R.id.textLong);
    			String longvalue = longtext.getText().toString();

    			//CALL THE GOOGLE DIRECTIONS
    			Toast.makeText(getApplicationContext(), "Loading campground directions...", Toast.LENGTH_SHORT).show();
    			
				// Latitude and longitude become the destination of a maps directions URL; for
				// example, lat 35.1 and long -106.6 give daddr=35.1,-106.6.
				Uri uri = Uri.parse("http://maps.google.com/?daddr=" + latvalue + "," + longvalue);		
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// EXTRA_APPLICATION_ID lets the browser reuse the window it opened for this
				// application instead of opening a new one on every tap.
				intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
				startActivity(intent);
			}
		});
   
    holder.url.setOnClickListener(new View.OnClickListener() {
    	
    	@Override
    		public void onClick(View v) {
    			
    			//GET URL    			
    			TextView urltext = (TextView) itemHolder.txtUrl.findViewById(R.id.textUrl);
    			String urlvalue = urltext.getText().toString();
    			
    			if (urlvalue.contains("http://") || urlvalue.contains("https://"))
    			{
					//CALL URL
					Toast.makeText(getApplicationContext(), "Loading campground website...", Toast.LENGTH_SHORT).show();
	
					Uri uri = Uri.parse(urlvalue);		
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
    			
    			} else {

    				//NO WEBSITE FOR THIS CAMPGROUND
					Toast.makeText(getApplicationContext(), "Website does not exist for this campground.", Toast.LENGTH_LONG).show();
    			}
			}
		});
    
    holder.call.setOnClickListener(new View.OnClickListener() {
    	
    	@Override
    		public void onClick(View v) {
    			
    			//GET NUMBER    			
    			TextView calltext = (TextView) itemHolder.txtComment.findViewById(R.id.textComment);
    			String callvalue = calltext.getText().toString();
    	    			
    	    			// The phone number is taken from the comment text. The "Tel: Info:" form
    	    			// is checked first because it also contains "Tel:". Splitting on plain
    	    			// "Tel:" would leave "Info:" at the front, and the cut at the first letter
    	    			// would then give an empty number.
    	    			if (callvalue.contains("Tel:")) {
    	    				
    	    				if (callvalue.contains("Tel: Info:")) {
    	    					
    	    				// The limit of -1 keeps trailing empty pieces; separated[1] exists
    	    				// because the contains check above found the separator.
    	    				String[] separated = callvalue.split("Tel: Info:", -1);
    	   					String part2 = separated[1].trim(); // this will contain phone number
    	   					String[] parted = part2.split(",");
   	   						String p = parted[0].trim();
   	   						// The number is the text up to the first comma, cut at the first
   	   						// character that is not a digit, space, bracket, dot, dash or plus,
   	   						// with all non-digits then removed. For example,
   	   						// "(555) 123-4567 ext 2" gives "(555) 123-4567 ", which becomes
   	   						// "5551234567".
   	   						String number = p.split("[^\\d ().+-]")[0];
   	   						number = number.replaceAll("\\D", "");
   	   						
   	    					//LOG PHONE NUMBER
    	    				Log.d("Call Number: ", number);
    	    				
    	    					
    	    					//CALL PHONE NUMBER
    	   						Toast.makeText(getApplicationContext(), "Dialing campground phone number...", Toast.LENGTH_SHORT).show();
    	     	   				
    	   						// ACTION_CALL starts the call directly instead of opening the
    	   						// dialer for confirmation; the platform requires the CALL_PHONE
    	   						// permission for it.
    	   						Intent callintent = new Intent(Intent.ACTION_CALL);
    	   						callintent.setData(Uri.parse("tel:" + number));
           					startActivity(callintent);
    	   						
    	    				} else {
        	    				
    	        	    	// Same extraction as above, with "Tel:" as the separator. For a
    	        	    	// comment "Tel: 555-123-4567, open daily", the text after the
    	        	    	// separator is "555-123-4567, open daily", the part before the comma
    	        	    	// is "555-123-4567", and the dialed number is "5551234567".
    	        	    	String[] separated = callvalue.split("Tel:", -1);
    	        	   		String part2 = separated[1].trim(); // this will contain phone number
    	        	   		String[] parted = part2.split(",");
    	       	   				String p = parted[0].trim();
    	       	   				String number = p.split("[^\\d ().+-]")[0];
    	       	   				number = number.replaceAll("\\D", "");

    	       					//LOG PHONE NUMBER
    	        	    			Log.d("Call Number: ", number);
    	        	    			
    	        	    			//CALL PHONE NUMBER
    	        					Toast.makeText(getApplicationContext(), "Dialing campground phone number...", Toast.LENGTH_SHORT).show();
    	        	     	   				
    	        					Intent callintent = new Intent(Intent.ACTION_CALL);
    	        					callintent.setData(Uri.parse("tel:" + number));
    	               				startActivity(callintent);
    	    				}

    	    			
    	    			} else {
    	    			
    	    				//NO PHONE NUMBER FOR THIS CAMPGROUND
        					Toast.makeText(getApplicationContext(), "Phone number does not exist for this campground.", Toast.LENGTH_LONG).show();
    	    			}
    				}
    			});
    
    holder.locate.setOnClickListener(new View.OnClickListener() {
    	
    	@Override
    		public void onClick(View v) {
    		
    			//GET LATITUDE    			
    			TextView lattext = (TextView) itemHolder.txtLat.findViewById(R.id.textLat);
    			String latvalue = lattext.getText().toString();
    			
    			//GET LONGITUDE    			
    			TextView longtext = (TextView) itemHolder.txtLong.findViewById(R.id.textLong);
    			String longvalue = longtext.getText().toString();

    			//go to MyActivity
    			Intent intent = new Intent(Favorite.this, MyActivity.class);
				// The target coordinates are passed through the preference file, not the intent.
				// commit writes them synchronously, so they are stored before MyActivity starts.
				SharedPreferences prefs = getApplicationContext().getSharedPreferences(mypref, MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("panmap", true);
				editor.putString("panmaplat", latvalue);
				editor.putString("panmaplong", longvalue);
				editor.commit();
	    		// CLEAR_TOP finishes the activities above an existing MyActivity in the task and
	    		// brings that instance forward instead of stacking a second map screen.
	    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	    		startActivity(intent);				
    		}
    	});
    
    holder.delete.setOnClickListener(new View.OnClickListener() {
    	
    	@Override
    		public void onClick(View v) {
    			
    			// position is the index captured when this row was bound. The same index is
    			// removed from all fourteen lists so they stay aligned for getCount and getView;
    			// skipping any one list would shift its later entries onto the wrong campground.
    			arr_callid_name.remove(position);
        		arr_calllat_name.remove(position);
        		arr_calllong_name.remove(position);
        		arr_callname_name.remove(position);
        		arr_callcomment_name.remove(position);
        		arr_calltype_name.remove(position);
        		arr_callicon_name.remove(position);
        		arr_callurl_name.remove(position);
        		arr_callfilter_name.remove(position);
        		arr_callstreet_name.remove(position);
        		arr_callcity_name.remove(position);
        		arr_callstate_name.remove(position);
        		arr_callzip_name.remove(position);
        		arr_callextras_name.remove(position);
        		
        		//REMOVE SQLITE DATA
        		TextView text = (TextView) itemHolder.txtId.findViewById(R.id.textId);
        		// The database row is found by the id shown in this row's id text, which was set
        		// from the id list when the row was bound.
        		String value = text.getText().toString();
        		db.deleteFav(value);
        		db.close();
        		
        		// notifyDataSetChanged makes the list rebind its rows, which also gives each
        		// remaining row listeners that carry its new position.
        		myadapter.notifyDataSetChanged();
        		
        		Toast.makeText(getApplicationContext(), "Campground removed!", Toast.LENGTH_SHORT).show();
    		}
    	});
    
    holder.weather.setOnClickListener(new View.OnClickListener() {
	
	@Override
		public void onClick(View v) {
			
			//GET LATITUDE    			
			TextView lattext = (TextView) itemHolder.txtLat.findViewById(R.id.textLat);
			String latvalue = lattext.getText().toString();
			
			//GET LONGITUDE    			
			TextView longtext = (TextView) itemHolder.txtLong.findViewById(R.id.textLong);
			String longvalue = longtext.getText().toString();

			//CALL NATIONAL WEATHER SERVICE FORECAST
			Toast.makeText(getApplicationContext(), "Looking for campground weather forecast...", Toast.LENGTH_SHORT).show();
			
			// The coordinates go into the lat and lon query parameters of the forecast page URL.
			Uri uri = Uri.parse("http://mobile.weather.gov/index.php?lat=" + latvalue + "&lon=" + longvalue);		
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
			startActivity(intent);
		}
	});
    
    holder.isearch.setOnClickListener(new View.OnClickListener() {
	
	@Override
		public void onClick(View v) {
		
			//GET CAMPGROUND NAME   			
			TextView cgnametext = (TextView) itemHolder.txtName.findViewById(R.id.textName);
			String cgnamevalue = cgnametext.getText().toString();
			
			//GET STATE    			
			TextView statetext = (TextView) itemHolder.txtState.findViewById(R.id.textState);
			String statevalue = statetext.getText().toString();
			
			//GET COMMENT    			
			TextView txtcomment = (TextView) itemHolder.txtComment.findViewById(R.id.textComment);
			// The comment may name a nearest town, which is added to the search query below when
			// present.
			String commentvalue = txtcomment.getText().toString();

			//GOOGLE IMAGE SEARCH FOR CAMPGROUND PICTURES
			Toast.makeText(getApplicationContext(), "Searching for campground images...", Toast.LENGTH_SHORT).show();
			
			// The indexOf check and the limit of 2 guarantee that split(snippet, 2)[1] below exists.
			if (commentvalue.indexOf("Nearest town:") > -1) {
				
			    //ADD THE NEAREST TOWN FROM THE COMMENT TO THE QUERY
			    String snippet = "Nearest town:";
			    // The town is the text after "Nearest town:" up to the next comma. If there is no
			    // comma, the whole rest of the comment is used.
			    String commentvalue2 = commentvalue.split(snippet, 2)[1].trim(); 
			    commentvalue2 = commentvalue2.split(",")[0];

				// The image search query is name, town, state and "camping", URL-encoded and joined
				// with ",+".
				// tbm=isch selects image results and safe=on turns on safe search.
				Uri uri = Uri.parse("https://www.google.com/search?q=" + Uri.encode(cgnamevalue) + ",+" + Uri.encode(commentvalue2) + ",+" + Uri.encode(statevalue) + ",+camping" 
						+ "&safe=on&source=lnms&tbm=isch");					
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
			startActivity(intent);
			} else {
				// Without a nearest town the query is only name, state and "camping", URL-encoded
				// and joined with ",+", using the same image-search parameters.
				Uri uri = Uri.parse("https://www.google.com/search?q=" + Uri.encode(cgnamevalue) + ",+" + Uri.encode(statevalue) + ",+camping" 
						+ "&safe=on&source=lnms&tbm=isch");	
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
			startActivity(intent);				
			}
		
		}
	});

    return convertView;
    }

    
    /**
     * Caches a row's child views so that recycled rows skip repeated findViewById lookups; one
     * instance is attached to each inflated row as its tag.
     */
    public class ViewHolder
    {
 
    ImageView image;
    
    TextView txtId;
    TextView txtLat;
    TextView txtLong;
    TextView txtName;
    TextView txtComment;
    TextView txtType;
    TextView txtIcon;
    TextView txtUrl;
    TextView txtFilter;
    TextView txtStreet;
    TextView txtCity;
    TextView txtState;
    TextView txtZip;
    TextView txtExtras;
    ImageButton locate;
    ImageButton url;
    ImageButton call;
    ImageButton delete;
    RelativeLayout row;
    ImageButton direction;
    ImageButton weather;
    ImageButton isearch;
    }

    }
    }
