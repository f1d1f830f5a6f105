/*
 * Binds a grid of wallpaper cells from a list that the fragment owns and refills. Each bind turns
 * the item's url into a drawable id through the activity's resources and hands it to Glide, scoped
 * to the activity. A tap anywhere on the cell passes the adapter position to the listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import listeners.OnWallpaperClickListener;
import models.WallpaperItem;
import tA.stAeel.wellaFen.R;

/**
 * Grid of wallpapers: each cell shows the drawable named by the item's url. It holds the list the
 * fragment refills in place; a tap reports the cell's position.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final FragmentActivity activity;
    /**
     * The same list instance the fragment refills; the grid shows a refill only after the adapter
     * is notified.
     */
    public final ArrayList<WallpaperItem> items;
    public final OnWallpaperClickListener listener;

    public WallpaperAdapter(FragmentActivity activity, ArrayList<WallpaperItem> items, OnWallpaperClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A url with no matching drawable gives id 0.
        int id = activity.getResources().getIdentifier(items.get(position).url, "drawable", activity.getPackageName());
        Glide.with(activity).load(id).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            // The listener sits on the root view, so the whole cell is the tap target; the
            // position is read at click time.
            view.setOnClickListener(v -> listener.onWallpaperClick(getBindingAdapterPosition()));
        }
    }
}
