/*
 * When a downward scroll reaches the bottom of the grid, this listener asks the fragment in target
 * for the next page of gallery paths, appends that page and advances loadedCount. It then redraws
 * the adapter. The page size is clipped so that loading stops at the last photo.
 */
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.enhancer.fragments.HomeFragment;

import java.util.List;

/**
 * Kind 1: when the gallery grid is scrolled to its end, the next page of paths is appended, never
 * past the last image.
 */
public final class OnScrollListenerAdapter extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public OnScrollListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HomeFragment fragment = (HomeFragment) target;
        // The remaining photos cap the page: if pageSize were 15, with 20 photos and 15 loaded,
        // count = min(15, 20 - 15) = 5. Once everything is loaded, count is 0 and the branch below
        // never runs.
        int count = Math.min(fragment.pageSize, fragment.countGalleryPhotos() - fragment.loadedCount);
        if (dy > 0 && count > 0 && !recyclerView.canScrollVertically(1)) {
            List page = fragment.getGalleryPage(fragment.loadedCount, count);
            fragment.selectedPaths.addAll(page);
            fragment.loadedCount += count;
            // getGalleryPage reads loadedCount before it is advanced, so it serves as the page
            // offset. The refresh is posted so that it runs after this scroll callback returns,
            // not in the middle of the scroll.
            recyclerView.post(fragment.adapter::notifyDataSetChanged);
        }
    }
}
