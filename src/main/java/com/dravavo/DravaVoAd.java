/*
 * Shows a banner ad by loading a small HTML page into an embedded WebView; the page's script tag
 * points at the ad URL built in the constructor. loadAd fetches the ad at once, except when GPS
 * reporting is on and no location is known yet. In that case it polls once a second on a timer
 * until a fix arrives or the retries run out. Each request adds location, context and timestamp
 * parameters to the URL, and an optional refresh timer reloads the page periodically. Pages the
 * user taps are opened as external ACTION_VIEW intents, and a load error stops both timers and
 * hides the web view.
 */
package com.dravavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * DravaVo Ad control class.
 * 
 */

public class DravaVoAd extends LinearLayout implements LocationListener{

    /**
     * Base ad request URL, and the only URL the web view client lets the WebView load itself.
     */
    private String _adUrl = new String();
    private static final int AD_WIDTH	= 300;
    private static final int AD_HEIGHT	= 50;
    private int _width = 0;
    private int _height = 0;
    private float _scale;
    private int _scaledWidth;
    private int _scaledHeight;
    /**
     * Free-form strings added through addContextParameters; each one is sent as its own encoded
     * context parameter.
     */
    private ArrayList<String> _contextParameters = new ArrayList<String>();
    /**
     * _refreshTimer drives the periodic reloads and _timer drives the GPS wait polls.
     */
    private Timer _refreshTimer = new Timer();
    private Timer _timer = new Timer();
    /**
     * Seconds between reloads; a value of zero or less, which is the default, turns refreshing
     * off.
     */
    private int _refreshInterval;
    private WebView webView;
    private Activity activity;
    private boolean _reportGPS;
    private LocationManager _locationManager;
    /**
     * Everywhere in this class, a latitude of exactly 0 is treated as meaning no location has been
     * received yet.
     */
    private double _latitude;
    private double _longitude;
    /**
     * Starting at 3, the GPS wait polls while the count is 3, 2, 1 and 0, and gives up on the
     * fifth one-second tick, about five seconds after loadAd.
     */
    private int _retryCount;
    
    /**
     * Class constructor. Two parameters are required:
     * 
     * @param context			This is a reference to the current Context of the interface.
     * @param an_appId			This is the app id provided by DravaVo.
     */
    public DravaVoAd(Activity context, String an_appId) {
    	this(context, an_appId, AD_WIDTH, AD_HEIGHT);
    }
    
    /**
     * Optional alternate class constructor with additional ad dimension parameters. 
     * Allows the developer to specify a specific size of the ad they wish to load. "width" 
     * and "height" are specified in dp (density-independent pixels) units.
     * 
     * @param context
     * @param an_appId
     * @param width - specified in dp
     * @param height - specified in dp
     */
    public DravaVoAd(Activity context, String an_appId, int width, int height) {
        super(context);

        this.activity = context;
        
        // get the device dimensions
        Display display = context.getWindowManager().getDefaultDisplay();

        this._width = width;
        this._height = height;
        
        // scale the dp units to the appropriate pixel sizes based on the actual device density
        // (accounts for varying screen densities, thus ensuring a consistent appearance)
        this._scale = getContext().getResources().getDisplayMetrics().density;
        // Dp sizes are converted to pixels with round-to-nearest: 300 dp at density 1.5 gives 450
        // + 0.5, which truncates to 450, and 50 dp gives 75.
        this._scaledWidth = (int)(width * _scale + 0.5f);
        this._scaledHeight = (int)(height * _scale + 0.5f);
        

        // set the ad size and position.
        this.setMinimumHeight(this._scaledHeight);
        // The control spans the full display width while the web view inside it keeps the scaled
        // ad width, so the horizontal gravity centres the ad.
        this.setMinimumWidth(display.getWidth());
        
        // set the view size (including the size of the area that we are
        // putting the WebView in)
        LayoutParams adControlLayoutParams = new LayoutParams(display.getWidth(), this._scaledHeight);
        this.setLayoutParams(adControlLayoutParams);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        this.removeAllViews();
        
        // create the WebView
        webView = new WebView(context);

        // allow javascript and turn off scrollbars
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollContainer(false);
        webView.setScrollBarStyle(4);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // set the webview size
        ViewGroup.LayoutParams adWebViewLayoutParams = new ViewGroup.LayoutParams(this._scaledWidth,
                this._scaledHeight);
        webView.setLayoutParams(adWebViewLayoutParams);
        // The client decides which navigations stay in the web view and which are opened outside
        // the app.
        webView.setWebViewClient(new OutsideWebViewClient());
        this.setScrollContainer(false);
        this.addView(webView);
        
        this.activity = context;
        
        //GPS tracking
        _reportGPS = false; //default value
        _locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        _latitude = 0;
        _longitude = 0;
        _retryCount = 3;
        
        // build the ad request URL 
        _adUrl = "https://ad.oneriotads.com/ad.js" + "#appId=" + an_appId + "&adtype=" + this._width + "x" + this._height; 
    }
    
    public void setRefreshInterval(int refreshInterval){
    	_refreshInterval = refreshInterval;
    }
    
    /**
     * GPS updates are requested with no minimum time or distance, so the first fix triggers
     * onLocationChanged at once, and that method then unsubscribes.
     */
    public void setReportGPS(boolean reportGPS){
    	_reportGPS = reportGPS;
    	// the location is only listened to while it is reported
    	if (reportGPS)
    		_locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }
    
    // to grab the ad to display
    public void loadAd(Activity activity)
    {
    	// With GPS reporting on, the ad is fetched now only if a latitude has already arrived;
    	// otherwise the wait timer polls every second, starting one second from now.
    	if(this._reportGPS == true){ 
	 		if(this._latitude != 0){ //gps location is good to go
	 			this.retrieveAd();
	 		}else{ //wait for gps location
	 			// The previous wait timer is cancelled so that two polls never run at once, then
	 			// replaced, because a cancelled Timer cannot be scheduled again.
	 			_timer.cancel();
	 			_timer = new Timer();
	 			_timer.scheduleAtFixedRate(new waitForGPS(), 1000, 1000);
	 		}
    	}else
    		retrieveAd();
    }
    
    //initiate loading of ad content from DravaVo
    private void retrieveAd(){
    	// The page is supplied as a string with no base URL, so only the absolute src of its
    	// script tag reaches the network.
    	webView.loadDataWithBaseURL(null, buildAdControlURLRequest(), "text/html", "utf-8", null);

        if (_refreshInterval >0){
        	_refreshTimer.cancel();
        	_refreshTimer = new Timer();
        	// Intervals are in seconds: 30 gives a delay and a period of 30000 ms, so reloads
        	// begin one interval after this load.
        	_refreshTimer.scheduleAtFixedRate(new RefreshAd(), _refreshInterval*1000, _refreshInterval*1000);
        }
    }
    
    // the web view is only used on the UI thread, so the timers hand the retrieval to it
    private final Runnable _retrieveAdOnUiThread = new Runnable(){
    	public void run(){
    		retrieveAd();
    	}
    };
    
    /**
     * Constructs the HTML page that loads the ad script, with the request
     * parameters appended to the hash-delimited ad URL.
     */
    private String buildAdControlURLRequest() {
    	// The timestamp is rebuilt on every call, so each load and refresh carries a fresh one;
    	// all the parameters sit after the '#' of the ad URL.
    	return "<head><script type=\"text/javascript\"" +
		        "src=\"" + _adUrl + currentLocationParameter() + 
		                                    contextParameters() + 
		                                    currentDateTimeParameter() + "\"></script>" +
		        "<style type=\"text/css\">body{margin: 0;}</style></head>";
    }
    
    // there could potentially be multiple ways to describe your content. Each call
    // adds another string to categorize your content.
    public void addContextParameters(String theContextParameter){
    	_contextParameters.add(theContextParameter);
    }
    
    /**
     * The current date and time from the device itself.
     */
    private String currentDateTimeParameter() {
    	// The timestamp comes from the device clock in the default time zone, uses a one-digit
    	// month where possible, and is not URL-encoded.
    	SimpleDateFormat formatter = new SimpleDateFormat("M-dd-yy_HH:mm:ss"); 
    	Date currDate = new Date();
        StringBuilder dateTimeParameterString = new StringBuilder();
        dateTimeParameterString.append("&timestamp=");
        dateTimeParameterString.append(formatter.format(currDate)); 
        return dateTimeParameterString.toString();
    }
    
    /**
     * Adds the context=geo parameter to the ad request URL if GPS reporting
     * is enabled.
     */
    private String currentLocationParameter() {
    	if (_reportGPS == true){
	        StringBuilder locationParameterString = new StringBuilder();
	        
	        // Coordinates are appended with Java's default double formatting, so a latitude of
	        // 51.5 goes in as written and a missing fix goes in as 0.0,0.0.
	        locationParameterString.append("&context=geo/");
	        locationParameterString.append(_latitude);
	        locationParameterString.append(",");
	        locationParameterString.append(_longitude);
	        
	        return locationParameterString.toString();
    	}
    	else
    		return "";
    }
    
    /**
     * Appends and escapes user defined context parameters.
     * @return String encoded context parameters
     */
    private String contextParameters() {
    	if(_contextParameters.size()>0){
    		try {
    			StringBuilder contextParameterString = new StringBuilder();
    			for (String aContextParameter : _contextParameters){
    				contextParameterString.append("&context=");
    				// Each value is URL-encoded as UTF-8, so a space becomes '+' and '&' becomes
    				// %26, which stops one value from splitting into several parameters.
    				contextParameterString.append(URLEncoder.encode(aContextParameter, "UTF-8"));
    			}
    			return contextParameterString.toString();
    		} catch (UnsupportedEncodingException e) {
    			return "";
    		}
    	}else{
    		return "";
    	}
    }
    
    /** LocationListener
     * 
     */
	public void onLocationChanged(Location location) {
		_latitude = location.getLatitude();
		_longitude = location.getLongitude();
		// Only the first fix is used, because listening stops as soon as one location arrives.
		_locationManager.removeUpdates(this);
	}
	public void onProviderDisabled(String provider) {
	}
	public void onProviderEnabled(String provider) {
	}
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
    
    /**
     * Class for processing outside web queries.
     */
    private class OutsideWebViewClient extends WebViewClient {
        public OutsideWebViewClient() {
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        	return super.shouldOverrideKeyEvent(view, event);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The ad URL itself may load inside the view; for any other URL, returning true stops
            // the WebView and the URL goes to whichever app handles ACTION_VIEW.
            if (url.equalsIgnoreCase(_adUrl))
                return false;

        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	activity.startActivity(i);
        	return true;
        }
        
        // opens resources loaded by a user hit in an external viewer
        public void onLoadResource(WebView view, String url) {
            // A hit-test type above 0 means the user touched a recognised element, so only
            // resources loaded after a tap are opened externally; background script and image
            // loads go through.
            if (view.getHitTestResult().getType() > 0){
            	if(!url.equalsIgnoreCase(_adUrl)){
            		view.stopLoading();
            		Intent i = new Intent(Intent.ACTION_VIEW);
            		i.setData(Uri.parse(url));
            		activity.startActivity(i);
            	}
            }
        }
        
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
        		// Stopping both timers means a failed page is not reloaded or retried in the
        		// background.
        		_refreshTimer.cancel();
        		_timer.cancel();
    			view.setVisibility(GONE);
        }

    }
    
    // to handle ad refreshes
    private class RefreshAd extends TimerTask
    {
    	public void run()
    	{
    		// TimerTask runs on the timer thread, so the reload is posted to the UI thread; unlike
    		// retrieveAd, it leaves the timer schedule unchanged.
    		activity.runOnUiThread(new Runnable(){
    			public void run(){
    				webView.loadDataWithBaseURL(null, buildAdControlURLRequest(), "text/html", "utf-8", null);
    			}
    		});
    	}
    }
    
    /**  
     * Waits for the location manager to deliver a GPS fix. The ad is retrieved as soon
     * as a location is known, or once the retries are used up.
     */
    class waitForGPS extends TimerTask{
		public void run(){ 
			// Until the retries run out, each tick checks for a fix; once one exists, polling
			// stops and the ad is fetched with that location included.
			if(_retryCount >=0){
				_retryCount--;
				if(_latitude != 0){
					_timer.cancel();
					activity.runOnUiThread(_retrieveAdOnUiThread);
				}
			}else{
				// Once the retries are used up, polling and location updates stop and the ad is
				// fetched anyway, with zero coordinates in its geo parameter.
				_timer.cancel();
				_locationManager.removeUpdates(DravaVoAd.this);
				activity.runOnUiThread(_retrieveAdOnUiThread);
			}
		}
	}
    
}
