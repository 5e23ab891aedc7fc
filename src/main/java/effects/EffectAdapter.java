package effects;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovan.familyphotoframe.MainStart;

import java.util.List;

// SKELETON: to be written.
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EffectAdapter(MainStart mainStart) {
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
}
