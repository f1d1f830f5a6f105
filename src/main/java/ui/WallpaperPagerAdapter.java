/*
 * Shows each WallpaperItem as a full-screen page. onBindViewHolder resolves the item's url as a
 * drawable name in the app's package and has Glide load it into the page image. Each holder wires
 * its four buttons once, when it is created. A tap loads the same drawable again as a Bitmap and
 * hands it to a BitmapTarget built with that button's index: 0 home, 1 lock, 2 both, 3 download.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import adapters.BitmapTarget;
import models.WallpaperItem;
import tA.stAeel.wellaFen.R;

/**
 * Full-screen pages for ViewPager2: the wallpaper and four set-as buttons (home, lock, both,
 * download) that hand the loaded bitmap to pageListener.
 */
public class WallpaperPagerAdapter extends RecyclerView.Adapter<WallpaperPagerAdapter.Holder> {
    public static qd.BitmapReadyListener pageListener;
    public final Context context;
    public final List<WallpaperItem> items;

    public WallpaperPagerAdapter(Context context, List<WallpaperItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(context).load(drawableId(position)).into(holder.image);
    }

    public int drawableId(int position) {
        // getIdentifier returns 0 when the package has no drawable of that name, so a url without
        // a matching resource gives id 0 here rather than an exception.
        return context.getResources().getIdentifier(items.get(position).url, "drawable", context.getPackageName());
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
            int[] buttons = {R.id.item_home, R.id.item_lock, R.id.item_both, R.id.item_download};
            for (int i = 0; i < buttons.length; i++) {
                // A per-pass copy of i, because the lambda may only capture an effectively final
                // value.
                int target = i;
                // The position is read when the button is tapped, not when the holder is made,
                // because RecyclerView rebinds one holder to many positions.
                view.findViewById(buttons[i]).setOnClickListener(v -> Glide.with(context).asBitmap()
                        .load(drawableId(getBindingAdapterPosition())).into(new BitmapTarget(target, true)));
            }
        }
    }
}
