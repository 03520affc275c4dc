/*
 * Callback that the gallery grid's holders call with the tapped photo's path.
 */
package app.callbacks;

/**
 * Told of a photo picked in the gallery grid.
 */
public interface ItemClickHandler {
    void onPhotoClick(String path);
}
