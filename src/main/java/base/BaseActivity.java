package base;

import android.app.Activity;

/**
 * The base of every screen. Nothing the screens call needs more than a plain Activity.
 */
public class BaseActivity extends Activity {
}
