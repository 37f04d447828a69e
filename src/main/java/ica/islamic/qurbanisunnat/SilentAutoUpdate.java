package ica.islamic.qurbanisunnat;

import android.content.Context;

/**
 * Made by MainActivity with the application context on an online start; nothing else of it is
 * called.
 */
public class SilentAutoUpdate {

	public SilentAutoUpdate(Context context) {
	}
}
