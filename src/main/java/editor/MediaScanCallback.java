package editor;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.lanrovan.familyphotoframe.MainStart;

/**
 * Told when the media scanner has indexed a saved image.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCallback(MainStart mainStart) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanCallback", "Scanned " + path + " as " + uri);
    }
}
