/*
 * Shows each FontItem's preview drawable in an ImageView and, on a tap, hands the tapped FontItem
 * to FontClickListener.onFontSelected, which finds the font's index from the drawable's name. The
 * list is kept by reference, not copied, so each bind reads whatever the caller's list holds at
 * that moment.
 */
package textstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font picker: one preview image per font; a tap hands the item to the FontClickListener.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<FontItem> items;
    private final Context context;
    private final FontClickListener listener;

    public FontAdapter(ArrayList<FontItem> items, Context context, FontClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each preview is 100dp wide, turned into pixels with the screen density (2.0 gives
        // 200px), and fills the list's height; FIT_CENTER scales the drawable inside that box
        // without cropping.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView preview = new ImageView(context);
        preview.setLayoutParams(new ViewGroup.LayoutParams((int) (100 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(preview) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position).previewRes);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is read when the tap happens, so the item matches the holder's
                // current place even if rows moved after binding.
                listener.onFontSelected(items.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
