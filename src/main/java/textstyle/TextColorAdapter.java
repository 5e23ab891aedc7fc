/*
 * Fills one square View per ColorItem with that colour and reports a tap as the tapped view and
 * its adapter position through ColorClickListener. The listener gets no ColorItem, so it must map
 * the position back to a colour in the list it passed in. ShadowColorAdapter reuses all of this
 * unchanged.
 */
package textstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of colour swatches; a tap reports the swatch's position to the listener.
 */
public class TextColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ColorItem> items;
    private final Context context;
    private final ColorClickListener listener;

    public TextColorAdapter(ArrayList<ColorItem> items, Context context, ColorClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Swatches are 48dp squares; margins are a sixth of the side left and right and a quarter
        // top and bottom, so at density 2.0 a 96px swatch gets 16px and 24px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        View swatch = new View(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(size / 6, size / 4, size / 6, size / 4);
        swatch.setLayoutParams(params);
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The colour resource is resolved again on every bind.
        holder.itemView.setBackgroundColor(context.getResources().getColor(items.get(position).colorRes));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Position is read at tap time, so it follows the holder's current place.
                listener.onColorSelected(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ColorClickListener {
        void onColorSelected(View view, int position);
    }
}
