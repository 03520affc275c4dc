/*
 * Holder for the result screen's views, fixed once built.
 */
package databinding;

import android.view.View;

/**
 * The result screen's views that its fragment uses.
 */
public final class ResultBinding {
    public final View root;
    /**
     * The after view is the one the slider listener clips.
     */
    public final View afterImageViewId;
    public final View beforeImageViewId;
    public final View homeIconIv;
    public final View saveBtnLay;
    public final View settingsIconIv;
    public final View shareBtnLay;
    public final View sliderId;

    /**
     * Fifteen views come in, in the layout's order, but only the eight the fragment reads are
     * stored; the title, layout, icon and text views passed in are dropped, so any new use needs a
     * new field.
     */
    public ResultBinding(View root, View afterImageViewId, View beforeImageViewId, View homeIconIv, View resultBtnLay,
                         View resultTitleLay, View resultTitleTv, View saveBtnLay, View saveIv, View saveTv,
                         View settingsIconIv, View shareBtnLay, View shareIv, View shareTv, View sliderId) {
        this.root = root;
        this.afterImageViewId = afterImageViewId;
        this.beforeImageViewId = beforeImageViewId;
        this.homeIconIv = homeIconIv;
        this.saveBtnLay = saveBtnLay;
        this.settingsIconIv = settingsIconIv;
        this.shareBtnLay = shareBtnLay;
        this.sliderId = sliderId;
    }
}
