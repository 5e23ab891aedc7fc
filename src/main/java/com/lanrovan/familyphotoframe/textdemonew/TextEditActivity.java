/*
 * Shows the sticker's current text in an editable field. On Done it returns the edited text under
 * "edittext" with result code 1002 and closes. The sticker view starts this screen with request
 * 2000.
 */
package com.lanrovan.familyphotoframe.textdemonew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrovan.familyphotoframe.R;

import base.BaseActivity;

/**
 * Edits a text sticker's text (extra "edittext"); Done answers 1002 with the new text under
 * "edittext".
 */
public class TextEditActivity extends BaseActivity {
    public EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);
        editText = findViewById(R.id.edit_text);
        editText.setText(getIntent().getStringExtra("edittext"));
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("edittext", editText.getText().toString());
                // The result code is 1002, not RESULT_OK, so the caller has to test for 1002.
                // Backing out without pressing Done sends no text.
                setResult(1002, intent);
                finish();
            }
        });
    }
}
