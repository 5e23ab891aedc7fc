/*
 * Shows each drawable id in the list as an image in the sticker picker's grid, in the list's
 * order. getView reuses an ImageView the grid passes back. Only a new view gets its 72 dp height
 * and fit scaling before its drawable is set.
 */
package editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The sticker picker's grid: one image per drawable id of the list, in the list's order.
 */
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the caller's list itself, not a copy. Changes the caller makes appear once the grid
     * redraws.
     */
    private final List<Integer> drawableIds;

    public StickerGridAdapter(Context context, List<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 72 dp in pixels, truncated: a density of 3.0 gives 216.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
