package textstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// SKELETON: to be written.
public class ShadowColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ShadowColorAdapter(ArrayList<ColorItem> items, Context context, ShadowColorClickListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface ShadowColorClickListener {
        void onColorSelected(View view, int position);
    }
}
