package com.google.android.gms.common.api;

import android.app.Activity;

/** Stand-in for Play services' resolution activity (not served here): a plain Activity. */
public class GoogleApiActivity extends Activity {
}
