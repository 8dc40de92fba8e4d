/*
 * Plain data holder for one favorites row, with one field per table column and a getter and setter
 * for each. DatabaseHandler fills it from query results and reads it back into ContentValues for
 * inserts and updates. The fields are package-private, so code in this package can also read or
 * write them directly.
 */
package com.dalvitra.military;

public class DatabaseHelper {
    /**
     * Numeric row key. It stays 0 unless set by the full constructor or setID, and addFavorite
     * never writes it to the database.
     */
    int id;
    /**
     * Every other field is a String to match the TEXT columns; the coordinates are kept as text
     * too.
     */
    String _ucid;
    String _uclat;
    String _uclong;
    String _name;
    String _comment;
    String _type;
    String _icon;
    String _url;
    String _filter;
    String _street;
    String _city;
    String _state;
    String _zip;
    String _extras;
    
    /**
     * Instantiate a new, empty instance of DatabaseHelper() class
     * */
    public DatabaseHelper(){
    }

    /**
     * Full constructor, used when building an object from a stored row, with the database id
     * first.
     */
    public DatabaseHelper(int id, String _ucid, String _uclat, String _uclong, String _name,
    		String _comment, String _type, String _icon, String _url, String _filter,
    		String _street, String _city, String _state, String _zip, String _extras){
        this.id = id;
    	this._ucid = _ucid;
        this._uclat = _uclat;
        this._uclong = _uclong;
        this._name = _name;
        this._comment = _comment;
        this._type = _type;
        this._icon = _icon;
        this._url = _url;
        this._filter = _filter;
		this._street = _street;
        this._city = _city;
        this._state = _state;
        this._zip = _zip;
        this._extras = _extras;
    }
    
    /**
     * Constructor without an id, for favorites not yet stored; id keeps its default of 0 until the
     * row is read back with its assigned id.
     */
    public DatabaseHelper(String _ucid, String _uclat, String _uclong, String _name,
    		String _comment, String _type, String _icon, String _url, String _filter,
    		String _street, String _city, String _state, String _zip, String _extras){
        this._ucid = _ucid;
        this._uclat = _uclat;
        this._uclong = _uclong;
        this._name = _name;
        this._comment = _comment;
        this._type = _type;
        this._icon = _icon;
        this._url = _url;
        this._filter = _filter;
		this._street = _street;
        this._city = _city;
        this._state = _state;
        this._zip = _zip;
        this._extras = _extras;
    }
     
    public int getID(){
        return this.id;
    }
     
    /**
     * getAllFavorites sets this from the id parsed out of column 0, and updateFavorite reads it to
     * choose which row to change.
     */
    public void setID(int id){
        this.id = id;
    }
      
    public String getUcid(){return this._ucid; }
    public void setUcid(String s){ this._ucid = s; }
    
    public String getUclat(){return this._uclat; }
    public void setUclat(String s){ this._uclat = s; }
    
    public String getUclong(){return this._uclong; }
    public void setUclong(String s){ this._uclong = s; }
    
    public String getName(){ return this._name; }
    public void setName(String s){ this._name = s; }
    
    public String getComment(){ return this._comment; }
    public void setComment(String s){ this._comment = s; }
    
    public String getType() { return this._type; }
    public void setType(String s) { this._type = s; }
    
    public String getIcon() { return this._icon; }
    public void setIcon(String s) { this._icon = s; }
    
    public String getUrl() { return this._url; }
    public void setUrl(String s) { this._url = s; }
    
    public String getFilter() { return this._filter; }
    public void setFilter(String s) { this._filter = s; }
    
    public String getStreet() { return this._street; }
    public void setStreet(String s) { this._street = s; }
    
    public String getCity() { return this._city; }
    public void setCity(String s) { this._city = s; }
    
    public String getState() { return this._state; }
    public void setState(String s) { this._state = s; }
    
    public String getZip() { return this._zip; }
    public void setZip(String s) { this._zip = s; }
    
    public String getExtras() { return this._extras; }
    public void setExtras(String s) { this._extras = s; }
}
