/*
 * Loads images with Glide for general views and, as the picture selector's ImageEngine, for
 * folders, grids and the large preview. One shared instance comes from getInstance. The preview
 * path decodes a Bitmap and uses its size to decide whether it is a long image. It then shows it
 * either in the zooming long-image view or in the plain ImageView, and keeps the selector's
 * loading callback in step.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide 图片加载：列表里的头像/图片（displayImage），同时是图片选择器的加载引擎。
 */
public class SingletonImageLoader implements ImageEngine {

    public static SingletonImageLoader instance;

    public SingletonImageLoader() {
    }

    /**
     * Double-checked: the outer test skips the lock once an instance exists, and the inner test
     * stops two threads that both saw null from each creating one.
     */
    public static SingletonImageLoader getInstance() {
        if (instance == null) {
            synchronized (SingletonImageLoader.class) {
                if (instance == null) {
                    instance = new SingletonImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Same load as the two-argument loadImage; Glide ties the request to the lifecycle of the
     * given context.
     */
    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：长图交给 SubsamplingScaleImageView，普通图片直接显示在 imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super calls let ImageViewTarget apply the placeholder or error drawable
                // before the callback runs.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so the spinner stops even when no
                // bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // longImage is false whenever longImageView is null, so the long-image calls below
                // only run when that view exists.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                // Afterwards exactly one of the two views is visible.
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // The initial state is scale 0, centre (0,0) and orientation 0.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // sizeMultiplier(0.5f) scales the 180×180 override, so folder covers decode at about
        // 90×90.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200×200, centre-cropped to fill the square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
