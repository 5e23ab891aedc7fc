/*
 * Replaces the crop library's screen (com.yalantis.ucrop), which no registry here serves. It shows
 * nothing: it crops the input image centred to the asked aspect ratio, writes the output image and
 * answers at once.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import cropmodel.AspectRatioOption;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the library's intent extras, crops, writes the output URI and finishes with RESULT_OK and
 * that URI, or with the library's error code 96 when the input can't be read or the output written.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                image = BitmapFactory.decodeStream(in);
            }
            float[] ratio = aspectRatio(intent);
            if (ratio[0] > 0 && ratio[1] > 0) {
                int width = image.getWidth();
                int height = image.getHeight();
                int cropWidth = Math.min(width, Math.round(height * ratio[0] / ratio[1]));
                int cropHeight = Math.min(height, Math.round(width * ratio[1] / ratio[0]));
                image = Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                        cropWidth, cropHeight);
            }
            String format = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
            int quality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);
            // The output is startCrop's cache file URI; written as a file (ContentResolver's output
            // stream fails on close under Robolectric without --add-opens java.base/java.io).
            try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
                image.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        quality, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", outputUri));
        } catch (Exception e) {
            setResult(RESULT_ERROR);
        }
        finish();
    }

    /** The ratio x, y asked for; 0, 0 keeps the whole image. */
    private static float[] aspectRatio(Intent intent) {
        float x = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float y = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
        ArrayList<AspectRatioOption> options = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");
        if (intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false)) {
            return new float[] {0, 0};
        } else if (x > 0 && y > 0) {
            return new float[] {x, y};
        } else if (options != null) {
            AspectRatioOption option = options.get(intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));
            return new float[] {option.x, option.y};
        }
        return new float[] {0, 0};
    }
}
