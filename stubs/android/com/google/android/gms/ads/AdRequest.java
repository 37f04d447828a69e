/*
 * Stand-in for the Google Mobile Ads request, which is not served here: its Builder logs each test
 * device it is given.
 */
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String device) {
            Log.i("AdRequest", "addTestDevice " + device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
