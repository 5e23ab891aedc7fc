package effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovan.familyphotoframe.MainStart;

import java.util.List;

/**
 * The blend list: one thumbnail per effect, in order; a tap runs that item's action.
 */
public class BlendEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MainStart mainStart;
    public EffectThumbnailLoader loader;
    public List<EffectItem> items;

    public BlendEffectAdapter(MainStart mainStart, EffectThumbnailLoader loader, List<EffectItem> items) {
        this.mainStart = mainStart;
        this.loader = loader;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(EffectAdapter.newItemView(mainStart)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EffectItem item = items.get(position);
        ((ImageView) holder.itemView).setImageBitmap(loader.getThumbnail(position, item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                item.action.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
