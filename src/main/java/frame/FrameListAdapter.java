package frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import store.FrameSelection;

/**
 * The editor's frame list: one image per frame of FrameSelection.frames, in that order.
 */
public class FrameListAdapter extends BaseAdapter {
    private final Context context;

    public FrameListAdapter(Context context) {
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
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(FrameSelection.frames.get(position).imageRes);
        return imageView;
    }
}
