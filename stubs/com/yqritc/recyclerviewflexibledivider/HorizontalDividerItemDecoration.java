// Stand-in for recyclerview-flexibledivider (com.yqritc, not served): draws a divider below each
// item of a vertical list and leaves room for it.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider marginProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.sizeProvider, builder.colorProvider, builder.showLastDivider);
        marginProvider = builder.marginProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int size = hasDivider(position, parent) ? sizeProvider.dividerSize(position, parent) : 0;
        outRect.set(0, 0, 0, Math.max(size, 0));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) continue;
            int size = sizeProvider.dividerSize(position, parent);
            if (size <= 0) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int shift = Math.round(child.getTranslationX());
            int left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent) + shift;
            int right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent) + shift;
            paint.setColor(colorProvider.dividerColor(position, parent));
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    /**
     * This Builder offers only size, colour, margin and last-divider options; the library's
     * Builder also takes drawables, paints, visibility providers and fixed margins.
     */
    public static class Builder {
        private final Context context;
        private SizeProvider sizeProvider = fixedSize(2);
        /**
         * Without colorResId or colorProvider this stub fills dividers in light grey, whereas the
         * library's default divider is the theme's android:listDivider drawable.
         */
        private ColorProvider colorProvider = fixedColor(Color.LTGRAY);
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder size(int size) {
            sizeProvider = fixedSize(size);
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public Builder sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return this;
        }

        public Builder colorResId(@ColorRes int colorId) {
            colorProvider = fixedColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        public Builder colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }

        private static SizeProvider fixedSize(int size) {
            return (position, parent) -> size;
        }

        private static ColorProvider fixedColor(int color) {
            return (position, parent) -> color;
        }
    }
}
