/*
 * Home screen activity that measures the screen, optionally marks the window secure, registers the
 * device with the remote service when online, shows any pending notification dialog, loads a
 * banner ad and animates the category tiles. Tiles route through tab to browseCat, which uses
 * local database items when present and otherwise fetches them, with the reply handled in
 * browseCatCallback. Both paths store the items JSON under itemsData and open the image grid.
 * registerToHost and promoClicked both send replies to createCb, which sets mTotalPages and
 * mDeviceRegID and may show a promo banner. Notification data arrives as stored key entries that
 * notify_alert reads and then clears.
 */
package ica.islamic.qurbanisunnat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Common  {

	/**
	 * Created only when the device is online during onCreate, so it can stay null.
	 */
	private SilentAutoUpdate silentAutoUpdate;
	/**
	 * Passed with cacheTrimSize to cleanCacheAsync in onDestroy and onLowMemory; 1000*1000*1000 is
	 * 1,000,000,000 bytes, decimal rather than 1024-based.
	 */
	private long cacheSizeLimit = 1000 * 1000 * 1000; // 1 gb
	/**
	 * 50*1000*1000 is 50,000,000 bytes.
	 */
	private long cacheTrimSize = 50 * 1000 * 1000; // 50 mb

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default display's pixel size is stored in the inherited mScreenWidth and
		// mScreenHeight fields.
		DisplayMetrics outMetrics = new DisplayMetrics ();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(outMetrics);
		mScreenWidth = outMetrics.widthPixels;
		mScreenHeight = outMetrics.heightPixels;
		// Integer resource; only the value 1 sets FLAG_SECURE, which keeps the window out of
		// screenshots and non-secure displays.
		int secure_window = getResources().getInteger(R.integer.secure_window);

		if( secure_window == 1 ) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
			} else {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
			}
		}

		setContentView(R.layout.main);

		// mAq and db must exist before the online block below, because registerToHost sends its
		// request through mAq.
		mAq = new AQuery(this);
		db = new DatabaseHandler(this);

// Start GCM Registration		
		if(isOnline()){
			// The stored gcmregkey value becomes mAndroidID, sent as device_id in the registration
			// and banner tracking URLs.
			mAndroidID = getKeyData(MainActivity.this,"gcmregkey");
			silentAutoUpdate = new SilentAutoUpdate( getApplicationContext() );
			checkPlayServices();
			registerToHost();
		}
// End of GCM Registration		
		
		ImageLoaderConfiguration configs = new ImageLoaderConfiguration.Builder( getApplicationContext()).build(); 
		ImageLoader.getInstance().init(configs);

		// Caps AQuery at 8 concurrent network requests.
		AjaxCallback.setNetworkLimit(8);

		// SilentExceptionHandler has an empty body, so exceptions AQuery reports through this
		// handler are ignored.
		AQUtility.setExceptionHandler(new SilentExceptionHandler(this));

//=================== Start Checking Notification ===============
		String check_notify = getKeyData( this, "notify" );
		// The notify key works as a flag: any non-null stored value shows the dialog, and
		// notify_alert clears it so the dialog appears once per stored notification.
		if( check_notify != null ){
			notify_alert();
		}
		
		AdView mAdView = findViewById(R.id.adView);
		// The test_device resource marks that device as a test device for ad requests.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice( getResources().getString(R.string.test_device) ).build();
		mAdView.loadAd(adRequest);
		tabAnimations();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Cache trimming runs only when this instance is the root of its task.
		if( isTaskRoot() ){
			AQUtility.cleanCacheAsync(this, cacheSizeLimit, cacheTrimSize);
		}
	}

	@Override
	public void onLowMemory(){
		// Clears the in-memory bitmap cache first, then trims the file cache in the background
		// with the same limits as onDestroy.
		BitmapAjaxCallback.clearCache();
		AQUtility.cleanCacheAsync(this, cacheSizeLimit, cacheTrimSize);
		Toast.makeText(MainActivity.this,getString(R.string.memory_info), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkPlayServices();
		registerToHost();
		tabAnimations();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession( this );
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession( this );
	}
	
	public void moreapps(View v){
		String play_url = getResources().getString(R.string.market_address);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(play_url)));
		FlurryAgent.logEvent("More Apps");
	}

	public void shareapp(View v){
		if( isOnline() ){
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_title));
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Share and Download application at : http://play.google.com/store/apps/details?id=" + this.getPackageName());
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent,"Share using : "));
			FlurryAgent.logEvent("Share App");
		}else{
			Toast.makeText(MainActivity.this,mNoteInternetConnect, Toast.LENGTH_SHORT ).show(); 
		}
	}

	@Override
	public void onBackPressed(){
		// Setting data takes the value before the key, as elsewhere in this file, so the count is
		// stored under exit_count. Every pop_count-th press shows the rating dialog instead of
		// finishing. For example, with rating_pop_count 5, presses 5, 10 and 15 show it and all
		// other presses finish. Both dialog buttons then finish the activity. A pop_count of 0
		// throws ArithmeticException at the modulo.
		mExitCount ++;
		setKeyData( getApplicationContext(), mExitCount+"", "exit_count" );
		Log.e("Exit Count", mExitCount + "");
		int pop_count = getResources().getInteger(R.integer.rating_pop_count);
		if( mExitCount % pop_count == 0 ){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Please rate us five 5 to improve more");

		    builder.setPositiveButton("Rate", new RateListener(this));
		    builder.setNegativeButton("Cancel", new RateCancelListener(this));

		    builder.create();
		    builder.show();
		}else{
			finish();
		}
		
		
	}
	
	/**
	 * browser1, browser2 and browser3 differ only in the analytics event name. Each stores a fixed
	 * start address under web_url and starts BrowserActivity.
	 */
	public void browser1(View v){
		FlurryAgent.logEvent("Browser 1");
		setKeyData( MainActivity.this, "http://google.com", "web_url");
		Intent b_activity = new Intent( MainActivity.this, BrowserActivity.class );					
		startActivity(b_activity);
	}

	public void browser2(View v){
		FlurryAgent.logEvent("Browser 2");
		setKeyData( MainActivity.this, "http://google.com", "web_url");
		Intent b_activity = new Intent( MainActivity.this, BrowserActivity.class );					
		startActivity(b_activity);
	}

	public void browser3(View v){
		FlurryAgent.logEvent("Browser 3");
		setKeyData( MainActivity.this, "http://google.com", "web_url");
		Intent b_activity = new Intent( MainActivity.this, BrowserActivity.class );					
		startActivity(b_activity);
	}

	public void browseCat( int cat_id ){
		JSONArray items;
		// ORDER and SORT are set before counting so the local query and the remote URL use the
		// same ordering.
		db.ORDER = "order";
		db.SORT = getResources().getString(R.string.default_sort);
		// A positive local count opens the grid at position 0 straight from the database, with no
		// network call.
		if( db.itemsCount( cat_id ) > 0 ){
			items = db.fetchItems( "", cat_id, 0 );
			mItemsData = items;
			Intent itemsActivity = new Intent( MainActivity.this, ImageGridActivity.class );
			itemsActivity.putExtra("ica.islamic.qurbanisunnat.universalimageloader.IMAGE_POSITION", 0);
			// The item array reaches the grid two ways: mItemsData and the itemsData entry, which
			// is cleared and then rewritten with the whole array as a JSON string.
			clearKeyData( MainActivity.this, "itemsData");
			setKeyData( MainActivity.this, items.toString(), "itemsData");
			startActivity(itemsActivity);
		}else{
			// The URL carries mDeviceRegID, which createCb sets from the registration reply;
			// before that reply arrives it holds whatever value it had. With add_company 1 the
			// company resource is appended: cat_id 3 gives
			// cat/items/?cat_id=3&device_reg_id=...&order=order&sort=<default_sort>&company=<company>.
			String url = mService_url + "cat/items/?cat_id="+cat_id+"&device_reg_id="+mDeviceRegID+"&order="+db.ORDER+"&sort="+db.SORT;
			int add_company = getResources().getInteger(R.integer.add_company);
			if( add_company == 1 ){
				url = mService_url + "cat/items/?cat_id="+cat_id+"&device_reg_id="+mDeviceRegID+"&order="+db.ORDER+"&sort="+db.SORT+"&company="+getResources().getString(R.string.company);
			}

			if (!isOnline()){
				noteInternetConnection();
			}else{
				AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();		
				cb.header("api_email","api.user@mail.example");
				cb.header("api_password","API_PASSWORD_PLACEHOLDER");
				// weakHandler finds browseCatCallback by name, so renaming that method breaks the
				// reply. fileCache(false) and expire(0) force a fresh network fetch, and mProgress
				// shows while it runs.
				cb.url(url).type(JSONObject.class).weakHandler(this, "browseCatCallback").fileCache(false).expire(0);
				mAq.progress(mProgress).ajax(cb); 
			}
		}
	}

	/**
	 * A null json means the request or parsing failed and shows status.getError(). A "response" of
	 * error shows the server message. Otherwise the items are saved to the database, so the next
	 * browseCat for that category takes the local path, and the grid opens exactly as in
	 * browseCat.
	 */
	public void browseCatCallback(String url, JSONObject json, AjaxStatus status) {
		if ( json != null ) {
			JSONArray items;
			try{
				if( json.getString("response").equals("error") ){
					// Marks the status invalid so AQuery does not cache this response.
					status.invalidate();
					Toast.makeText(mAq.getContext(), json.getString("message"), Toast.LENGTH_LONG).show();			
				}else{
					items = json.getJSONArray("data");
					mItemsData = items;
					db.saveItems( items );
					Intent itemsActivity = new Intent( MainActivity.this, ImageGridActivity.class );
					itemsActivity.putExtra("ica.islamic.qurbanisunnat.universalimageloader.IMAGE_POSITION", 0);
					clearKeyData( MainActivity.this, "itemsData");
					setKeyData( MainActivity.this, items.toString(), "itemsData");
					startActivity(itemsActivity);
				}
			}catch( JSONException e ){
				// org.json throws JSONException when response or data is missing or has the wrong
				// type, so such replies end here.
				status.invalidate();
				e.printStackTrace();
				Toast.makeText(MainActivity.this, status.getCode()+": Items data not found. Try again later.", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(MainActivity.this, "Error : " + status.getError() , Toast.LENGTH_LONG).show();
		}
	}

	public void tab(View v){
		// Tags take the form id-N; tag id-4 gives cat_id 4. A tag that is not an integer after id-
		// is removed throws NumberFormatException.
		String view_id = v.getTag().toString().replace("id-", "");
		int cat_id = Integer.parseInt(view_id);
		browseCat( cat_id );
		// browseCat has already run; cat_id 0 or less is logged as Read More, any other id as a
		// category browse.
		if( cat_id > 0 ){		
			FlurryAgent.logEvent("Browse Category : "+cat_id );
		}else{
			FlurryAgent.logEvent("Read More");
		}
	}

	/**
	 * Shared reply handler for registerToHost and promoClicked. On success, data.total_items, read
	 * as a string and parsed, becomes mTotalPages, and the top-level device_reg_id becomes
	 * mDeviceRegID. A null json is ignored here without a message, unlike browseCatCallback.
	 */
	public void createCb(String url, JSONObject json, AjaxStatus status) {
		if ( json != null ) {
			JSONObject jtemp;
			try{
				if( json.getString("response").equals("error") ){				
					status.invalidate();
					Toast.makeText(mAq.getContext(), json.getString("message"), Toast.LENGTH_LONG).show();
				}else{
					jtemp = json.getJSONObject("data");
					mTotalPages = Integer.parseInt( jtemp.getString("total_items") );
					mDeviceRegID = json.getInt("device_reg_id");
					// The banner's image loads into imageView1, which is made visible and
					// clickable. Its url is stored as the view tag so promoClicked can open it.
					if( jtemp.has("banner") ){
						JSONObject jobject = jtemp.getJSONObject("banner");
						ImageView vbanner = findViewById(R.id.imageView1);
						mAq.id(R.id.imageView1).image(jobject.getString("image")).visible().clicked(this, "promoClicked");
						vbanner.setTag( jobject.getString("url") );
					}

				}
			}catch( JSONException e ){
				status.invalidate();
				e.printStackTrace();
				Toast.makeText(mAq.getContext(), status.getCode()+": App data not found. Try again later.",  Toast.LENGTH_LONG).show();
			}
		}
	}

	
	/**
	 * The target comes from the tag set in createCb; a view without a tag throws on toString.
	 * After opening it, a tracking request is sent, and its reply also goes to createCb, which can
	 * refresh the banner and counters.
	 */
	public void promoClicked(View v){
		Object url = v.getTag();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString() )));
		String cb_url = mService_url+"banner/track/?app_id="+mAppID+"&device_type=android&company="+getResources().getString(R.string.company)+ "&device_id="+mAndroidID +"&store="+getResources().getString(R.string.store);
		Map<String, String> param_flurry = new HashMap<String, String>();
		param_flurry.put("URL", url.toString() );
		FlurryAgent.logEvent("Promo Banner", param_flurry );
		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();		
		cb.header("api_email","api.user@mail.example");
		cb.header("api_password","API_PASSWORD_PLACEHOLDER");
		cb.url(cb_url).type(JSONObject.class).weakHandler(this, "createCb").fileCache(false).expire(0);
		mAq.ajax(cb); 
	}
	
	/**
	 * Sends app id, stored device id, company, store and the platform ANDROID_ID as udid. Runs
	 * from onCreate when online and from every onResume.
	 */
	public void registerToHost(){

		String andro_id = Secure.getString(getBaseContext().getContentResolver(), Secure.ANDROID_ID); 

		String url = mService_url+"app/get/?app_id="+mAppID+"&device_type=android&device_id="+mAndroidID+"&company="+getResources().getString(R.string.company)+"&store="+getResources().getString(R.string.store)+"&udid="+andro_id;

		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();		
		cb.header("api_email","api.user@mail.example");
		cb.header("api_password","API_PASSWORD_PLACEHOLDER");
		cb.url(url).type(JSONObject.class).weakHandler(this, "createCb").fileCache(false).expire(0);
		mAq.ajax(cb); 
	}

	/**
	 * The five notification entries are read and then cleared together with the notify flag before
	 * the dialog is built, so a failure later in this method does not make the dialog show again
	 * on the next launch.
	 */
	public void notify_alert(){
		String title = getKeyData( this, "notify_title" );
		String message = getKeyData( this, "notify_message" );
		String send_to_link = getKeyData( this, "send_to_link" );
		String img_url = getKeyData( this, "notify_image" );
		String remove_cache = getKeyData( this, "remove_cache" );

		setKeyData( MainActivity.this, null, "notify_title");
		setKeyData( MainActivity.this, null, "notify_message");
		setKeyData( MainActivity.this, null, "notify_image");
		setKeyData( MainActivity.this, null, "send_to_link");
		setKeyData( MainActivity.this, null, "remove_cache");
		setKeyData( MainActivity.this, null, "notify");

		// Any non-null remove_cache empties the bitmap memory cache, trims the file cache with
		// both limits 0 and clears the database, so later browseCat calls fetch from the network.
		if( remove_cache != null ){
			BitmapAjaxCallback.clearCache();
			AQUtility.cleanCacheAsync( this, 0, 0 );
			db.clearDb();
		}

		final Dialog dialog = new Dialog(this);

		dialog.setContentView(R.layout.update_notify);
		dialog.setTitle(title);

		TextView text = dialog.findViewById(R.id.text);
		Button continueApp = dialog.findViewById(R.id.continueApp);
		Button browseApp = dialog.findViewById(R.id.browseApp);
		text.setText(message);

		// The image loads only for a non-empty URL. NotifyImageListener makes the view visible once the
		// load completes.
		if( img_url != null && !img_url.isEmpty() ){
			ImageView image = dialog.findViewById(R.id.img_ad);

			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault( this )); 
			// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888; images are scaled
			// EXACTLY, cached on disk and faded in over 300 ms.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(300)) 
			.build();

			imageLoader.displayImage( img_url, image , options , new NotifyImageListener(this));
		}

		// Both buttons use touch listeners. The browse listener also gets remove_cache and
		// send_to_link so it can show the hint and open the link.
		continueApp.setOnTouchListener(new ContinueTouchListener(this, dialog));

		browseApp.setOnTouchListener(new BrowseTouchListener(this, remove_cache, send_to_link, dialog));

		dialog.show();

	}

	/**
	 * AlertDialog form of notify_alert, with the same read, clear and purge steps but no image;
	 * notify_image is cleared without being read. The OK button goes to NotifyOkListener.
	 */
	public void xnotify_alert(){
		String title = getKeyData( this, "notify_title" );
		String message = getKeyData( this, "notify_message" );
		String send_to_link = getKeyData( this, "send_to_link" );
		String remove_cache = getKeyData( this, "remove_cache" );

		setKeyData( MainActivity.this, null, "notify_title");
		setKeyData( MainActivity.this, null, "notify_message");
		setKeyData( MainActivity.this, null, "notify_image");
		setKeyData( MainActivity.this, null, "send_to_link");
		setKeyData( MainActivity.this, null, "remove_cache");
		setKeyData( MainActivity.this, null, "notify");

		if( remove_cache != null ){
			BitmapAjaxCallback.clearCache();
			AQUtility.cleanCacheAsync(this, 0, 0);
			db.clearDb();
		}

		AlertDialog.Builder notify = new AlertDialog.Builder(MainActivity.this);

		notify.setTitle(title);
		notify.setMessage(message);
		notify.setPositiveButton( "OK", new NotifyOkListener(this, remove_cache, send_to_link));

		// show dialog
		notify.create();
		notify.show();

	}
	
	/**
	 * Runs three AQuery cache clears in turn and, unlike the remove_cache path in notify_alert,
	 * leaves the database untouched.
	 */
	public void remove_cache(){
		AQUtility.cleanCacheAsync(this);
		BitmapAjaxCallback.clearCache();
		AQUtility.cleanCache( AQUtility.getCacheDir(this), 1, 2);
	}
	
	/**
	 * Each of the nine tiles gets an entrance animation and its own touch listener. The first tile
	 * uses fade_in, tiles 2 to 8 alternate wleft and wright, and read-more uses zoom_in. Since
	 * onResume calls this too, the animations replay and the listeners are replaced on every
	 * return to the screen.
	 */
	public void tabAnimations(){

		ImageView imageView1 = findViewById(R.id.imageView01);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in );  
		imageView1.startAnimation(myFadeInAnimation);

		imageView1.setOnTouchListener(new Tile1TouchListener(this, imageView1));

		ImageView imageView2 = findViewById(R.id.imageView02);
		Animation myFadeInAnimation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wleft );  
		imageView2.startAnimation(myFadeInAnimation2);

		imageView2.setOnTouchListener(new Tile2TouchListener(this, imageView2));

		ImageView imageView3 = findViewById(R.id.imageView13);
		Animation myFadeInAnimation3 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wright );  
		imageView3.startAnimation(myFadeInAnimation3);

		imageView3.setOnTouchListener(new Tile3TouchListener(this, imageView3));

		ImageView imageView4 = findViewById(R.id.imageView14);
		Animation myFadeInAnimation4 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wleft );  
		imageView4.startAnimation(myFadeInAnimation4);

		imageView4.setOnTouchListener(new Tile4TouchListener(this, imageView4));

		ImageView imageView5 = findViewById(R.id.imageView15);
		Animation myFadeInAnimation5 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wright );  
		imageView5.startAnimation(myFadeInAnimation5);

		imageView5.setOnTouchListener(new Tile5TouchListener(this, imageView5));

		ImageView imageView6 = findViewById(R.id.imageView16);
		Animation myFadeInAnimation6 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wleft );  
		imageView6.startAnimation(myFadeInAnimation6);

		imageView6.setOnTouchListener(new Tile6TouchListener(this, imageView6));

		ImageView imageView7 = findViewById(R.id.imageView17);
		Animation myFadeInAnimation7 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wright );  
		imageView7.startAnimation(myFadeInAnimation7);

		imageView7.setOnTouchListener(new Tile7TouchListener(this, imageView7));

		ImageView imageView8 = findViewById(R.id.imageView18);
		Animation myFadeInAnimation8 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.wleft );  
		imageView8.startAnimation(myFadeInAnimation8);

		imageView8.setOnTouchListener(new Tile8TouchListener(this, imageView8));

		ImageView imageView9 = findViewById(R.id.tile_read_more);
		Animation myFadeInAnimation9 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom_in );  
		imageView9.startAnimation(myFadeInAnimation9);

		imageView9.setOnTouchListener(new ReadMoreTouchListener(this, imageView9));

	}
}
