package cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The crop screen's intent and its options: the source image and where the crop is written.
 */
public class CropIntentBuilder {
    public final Intent cropIntent = new Intent();
    public final Bundle cropOptions = new Bundle();

    public CropIntentBuilder(Uri source, Uri destination) {
        cropOptions.putParcelable("com.yalantis.ucrop.InputUri", source);
        cropOptions.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }
}
