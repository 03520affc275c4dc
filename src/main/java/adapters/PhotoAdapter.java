/*
 * Fills a RecyclerView grid with one thumbnail per file path and reports taps to an
 * ItemClickHandler. Each bind writes a path into a recycled Holder, and Glide decodes that file
 * into the holder's ImageView. The holder's click listener sends its current path to the handler
 * that all holders share.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemClickHandler;

import com.bumptech.glide.Glide;
import com.solrivo.enhancer.R;

import java.io.File;
import java.util.List;

/**
 * Gallery grid: a thumbnail per path; a tap tells the handler which path was picked.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    public final List paths;
    public final ItemClickHandler handler;

    public PhotoAdapter(List paths, ItemClickHandler handler) {
        this.paths = paths;
        this.handler = handler;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, since it is cast directly; every holder
        // gets the same handler.
        return new Holder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false), handler);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        String path = (String) paths.get(position);
        // Holders are reused for other positions, so the path is rewritten on each bind, and a tap
        // then reports the photo now shown rather than the first one bound.
        holder.path = path;
        Glide.with(holder.itemView.getContext()).load(new File(path)).into((ImageView) holder.itemView);
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemClickHandler handler;
        public String path;

        public Holder(ImageView view, ItemClickHandler handler) {
            super(view);
            this.handler = handler;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            handler.onPhotoClick(path);
        }
    }
}
