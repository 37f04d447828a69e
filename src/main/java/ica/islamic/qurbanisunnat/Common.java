package ica.islamic.qurbanisunnat;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.AQuery;

import org.json.JSONArray;

/**
 * Base of the app's activities: the state that the home screen shares, the stored keys, the
 * network check and the Play services registration.
 */
public class Common extends Activity {

	public int mScreenWidth;
	public int mScreenHeight;
	public AQuery mAq;
	public DatabaseHandler db;
	/** The push registration id stored under "gcmregkey", sent to the service as device_id. */
	public String mAndroidID;
	public JSONArray mItemsData;
	public String mService_url;
	public int mDeviceRegID;
	public String mNoteInternetConnect;
	public int mExitCount;
	public int mTotalPages;
	public String mAppID;
	/** Shown by AQuery while a category is fetched. */
	public ProgressDialog mProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mService_url = getString(R.string.service_url);
		mAppID = getString(R.string.app_id);
		mNoteInternetConnect = getString(R.string.note_internet_connect);
		mProgress = new ProgressDialog(this);
		mProgress.setMessage("Loading...");
		// The back press count goes on across starts.
		String exitCount = getKeyData(this, "exit_count");
		mExitCount = exitCount == null ? 0 : Integer.parseInt(exitCount);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void noteInternetConnection() {
		Toast.makeText(this, mNoteInternetConnect, Toast.LENGTH_LONG).show();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** The value stored under key, or null. */
	public static String getKeyData(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	/** Stores value under key; a null value removes the key. */
	public static void setKeyData(Context context, String value, String key) {
		if (value == null) {
			clearKeyData(context, key);
		} else {
			prefs(context).edit().putString(key, value).commit();
		}
	}

	public static void clearKeyData(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}

	/**
	 * Whether Google Play services is installed. When it is and no push registration id is stored
	 * yet, it is asked for one; the id arrives through GcmBroadcastReceiver.
	 */
	public boolean checkPlayServices() {
		try {
			getPackageManager().getPackageInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.i("Common", "Google Play services is not installed");
			return false;
		}
		if (getKeyData(this, "gcmregkey") == null) {
			Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
			register.setPackage("com.google.android.gms");
			register.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			register.putExtra("sender", getString(R.string.gcm_sender_id));
			startService(register);
		}
		return true;
	}
}
