package d;

import base.BaseActivity;

/**
 * The editor's base: the same screen base as BaseActivity, under the name MainStart extends.
 */
public class h_2 extends BaseActivity {
}
