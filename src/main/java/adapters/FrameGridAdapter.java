/*
 * Fills the frame picker's grid from the static FrameSelection.frames list, which it reads on
 * every call instead of holding. Each position indexes straight into that list. getView reuses the
 * ImageView the grid passes back. Only a newly made view gets its height, scaling and padding
 * before the frame's imageRes drawable is set.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import store.FrameSelection;

/**
 * The frame picker's grid: one image per frame of FrameSelection.frames, in that order.
 */
public class FrameGridAdapter extends BaseAdapter {
    public final Context context;

    public FrameGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return FrameSelection.frames.size();
    }

    @Override
    public Object getItem(int position) {
        return FrameSelection.frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // This is 160 dp in pixels, truncated by the cast: a density of 2.0 gives 320 and 1.5
            // gives 240.
            int height = (int) (160 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // These are raw pixels, not scaled by density, so the inset looks thinner on denser
            // screens.
            imageView.setPadding(8, 8, 8, 8);
        }
        imageView.setImageResource(FrameSelection.frames.get(position).imageRes);
        return imageView;
    }
}
