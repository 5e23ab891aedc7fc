package com.lanrovan.familyphotoframe.textdemonew;

import base.BaseActivity;

// SKELETON: to be written.
public class TextEditActivity extends BaseActivity {
}
