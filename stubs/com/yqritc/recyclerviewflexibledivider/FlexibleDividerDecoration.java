// Stand-in for recyclerview-flexibledivider (com.yqritc, not served): a RecyclerView item
// decoration whose divider size and colour may be asked per adapter position.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    protected final SizeProvider sizeProvider;
    protected final ColorProvider colorProvider;
    protected final boolean showLastDivider;
    protected final Paint paint = new Paint();

    protected FlexibleDividerDecoration(SizeProvider sizeProvider, ColorProvider colorProvider, boolean showLastDivider) {
        this.sizeProvider = sizeProvider;
        this.colorProvider = colorProvider;
        this.showLastDivider = showLastDivider;
        paint.setStyle(Paint.Style.FILL);
    }

    /** Every position but the adapter's last one gets a divider, the last one too when asked for. */
    protected boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        return showLastDivider || position < itemCount - 1;
    }
}
