// Stand-in for MaterialIntroView (co.mobiwise.materialintro, not served): a dimmed overlay over the
// activity that shows the info text beside the target, once per usage id, until it is tapped.
// It draws no focus shape and no dot.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

/**
 * Shows a dimmed full-window overlay with the info text placed below the target, or above it when
 * the target lies in the lower half, after the set delay and only while the usage id is not yet
 * recorded; a tap records the id, removes the overlay and can click the target.
 */
public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES = "material_intro_preferences";
    private static final long FADE_MILLIS = 400;

    private final TextView infoView;
    private View target;
    private String usageId;
    private int delayMillis;
    private boolean fadeAnimation;
    private boolean performClick;

    public MaterialIntroView(Context context) {
        super(context);
        setBackgroundColor(0xB3000000);
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        infoView.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        infoView.setPadding(padding, padding, padding, padding);
        addView(infoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes below the target, or above it when the target sits in the lower half.
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        int targetTop = at[1] - own[1];
        int targetBottom = targetTop + target.getHeight();
        int y = targetTop + targetBottom > getHeight() ? targetTop - infoView.getHeight() : targetBottom;
        infoView.setTranslationY(y - infoView.getTop());
    }

    private void show(final Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (usageId != null && preferences.getBoolean(usageId, false)) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) return;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (fadeAnimation) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(FADE_MILLIS);
            }
        }, delayMillis);
    }

    private void dismiss() {
        if (usageId != null) {
            getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(usageId, true).apply();
        }
        ((ViewGroup) getParent()).removeView(this);
        if (performClick) target.performClick();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        /**
         * The argument is ignored in this stub, which draws no dot, unlike MaterialIntroView,
         * which animates a dot on the target when this is enabled.
         */
        public Builder enableDotAnimation(boolean enabled) {
            return this;
        }

        /**
         * Ignored here, as is the focus type below: the stub draws no focus shape, while
         * MaterialIntroView cuts a shape around the target whose spot and size these set.
         */
        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            view.fadeAnimation = enabled;
            return this;
        }

        /** Whether tapping the intro away also clicks the target. */
        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoView.setText(text);
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
