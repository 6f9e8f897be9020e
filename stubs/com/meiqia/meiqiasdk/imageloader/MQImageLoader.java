// Stand-in for the Meiqia chat SDK (com.meiqia, not served): the image loader the chat screens
// would use to show and download pictures.
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

public abstract class MQImageLoader {

    public interface MQDisplayImageListener {
        void onSuccess(View view, String path);
    }

    public interface MQDownloadImageListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }

    public abstract void displayImage(Activity activity, ImageView imageView, String path, @DrawableRes int loadingResId,
                                      @DrawableRes int failResId, int width, int height, MQDisplayImageListener listener);

    public abstract void downloadImage(Context context, String path, MQDownloadImageListener listener);

    /** A local file path becomes a file:// uri; uris are kept as they are. */
    protected String getPath(String path) {
        if (path == null) return "";
        return path.contains("://") ? path : "file://" + path;
    }
}
