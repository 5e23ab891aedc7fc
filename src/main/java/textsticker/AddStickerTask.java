package textsticker;

import com.lanrovan.familyphotoframe.textdemonew.stickerview.StickerViewText;

/**
 * Adds a sticker once the sticker view has been laid out.
 */
public class AddStickerTask implements Runnable {
    public final StickerViewText view;
    public final Sticker sticker;
    public final int position;

    public AddStickerTask(StickerViewText view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addStickerImmediately(sticker, position);
    }
}
