package effects;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovan.familyphotoframe.MainStart;
import com.lanrovan.familyphotoframe.R;

/**
 * The artist list: the 15 mask thumbnails in the order of FrameTouchListener's positions, which
 * handles the taps.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int[] MASKS = {R.drawable.aaaaa7, R.drawable.aaaaa3, R.drawable.aaaaa2,
            R.drawable.aaaaa4, R.drawable.aaaaa5, R.drawable.aaaaa6, R.drawable.aaaaa1, R.drawable.aaaaa8,
            R.drawable.aaaaa9, R.drawable.aaaaa10, R.drawable.aaaaa11, R.drawable.aaaaa12,
            R.drawable.aaaaa13, R.drawable.aaaaa14, R.drawable.aaaaa15};

    public MainStart mainStart;

    public EffectAdapter(MainStart mainStart) {
        this.mainStart = mainStart;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(newItemView(mainStart)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(MASKS[position]);
    }

    @Override
    public int getItemCount() {
        return MASKS.length;
    }

    /** An ImageView of the lists' fixed item size; BlendEffectAdapter uses it too. */
    public static ImageView newItemView(MainStart mainStart) {
        int size = mainStart.getResources().getDimensionPixelSize(R.dimen.effect_item_size);
        ImageView imageView = new ImageView(mainStart);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
