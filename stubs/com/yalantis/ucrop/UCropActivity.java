package com.yalantis.ucrop;

import android.app.Activity;

// SKELETON: to be written.
public class UCropActivity extends Activity {
}
