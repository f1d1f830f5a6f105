/*
 * Shows the favorite wallpapers as rows and routes each row's taps. Binding and the set-as buttons
 * both resolve the item's url as a drawable resource name through drawableId. A button loads that
 * drawable as a bitmap into a BitmapTarget built with pager false, so the bitmap reaches the
 * static itemCallback with the button's index as its target. The remove button edits the shared
 * items list in place before running removedCallback.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import listeners.OnWallpaperClickListener;
import models.WallpaperItem;
import tA.stAeel.wellaFen.R;

/**
 * Favorites rows: a tap on the image opens it, the four buttons set it as home, lock or both
 * wallpaper or download it through itemCallback, and the last removes it, then runs
 * removedCallback.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.Holder> {
    /**
     * Static, so a BitmapTarget reads whichever callback is set when its bitmap arrives, not when
     * the tap happened; while it is null the bitmap is dropped.
     */
    public static qd.BitmapReadyListener itemCallback;
    public Runnable removedCallback;
    /**
     * The caller's list itself is kept, so removals here change the caller's list too.
     */
    public final List<WallpaperItem> items;
    public final OnWallpaperClickListener listener;

    public FavoritesAdapter(List<WallpaperItem> items, OnWallpaperClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(holder.image).load(drawableId(holder.image, position)).into(holder.image);
    }

    /**
     * Resolves the item's url as a drawable name in the view's package; getIdentifier returns 0
     * when no such drawable exists.
     */
    int drawableId(View view, int position) {
        return view.getResources().getIdentifier(items.get(position).url, "drawable", view.getContext().getPackageName());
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
            image.setOnClickListener(v -> listener.onWallpaperClick(getBindingAdapterPosition()));
            // The array order fixes the target codes: index 0 home, 1 lock, 2 both, 3 download,
            // matching BitmapTarget's numbering.
            int[] buttons = {R.id.item_home, R.id.item_lock, R.id.item_both, R.id.item_download};
            for (int i = 0; i < buttons.length; i++) {
                // Copied to a local so each lambda captures its own index rather than the loop
                // counter.
                int target = i;
                view.findViewById(buttons[i]).setOnClickListener(v -> Glide.with(v).asBitmap()
                        .load(drawableId(v, getBindingAdapterPosition())).into(new BitmapTarget(target, false)));
            }
            view.findViewById(R.id.item_remove).setOnClickListener(v -> {
                // The position is read at click time, so it reflects earlier removals;
                // notifyDataSetChanged then rebinds all rows.
                items.remove(getBindingAdapterPosition());
                notifyDataSetChanged();
                if (removedCallback != null) removedCallback.run();
            });
        }
    }
}
