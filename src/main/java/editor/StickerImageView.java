package editor;

import android.content.Context;
import android.widget.ImageView;

// SKELETON: to be written.
public class StickerImageView extends ImageView {
    public StickerImageView(Context context) {
        super(context);
    }

    public void setInEdit(boolean inEdit) {
    }

    public void setOperationListener(OperationListener listener) {
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerImageView sticker);

        void onTop(StickerImageView sticker);
    }
}
