/*
 * Wraps Glide requests for the app's ImageViews behind a lazily created singleton. Each method
 * builds one request from the given context, a URL or resource id, and the target view. When the
 * URL is null or empty, the URL methods other than loadRoundedImage fall back to loading a local
 * resource through loadImageById. Every URL request uses DiskCacheStrategy.NONE, so nothing is
 * written to Glide's disk cache.
 */
package com.evrirex.ott.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evrirex.ott.module.GlideRequestManager;
import com.evrirex.ott.plugin.mitv.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    private static ImageLoader instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static ImageLoader getInstance() {
        if(instance == null) {
            synchronized (ImageLoader.class) {
                if(instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context applicationContext, String imageUrl, ImageView imageView) {
        // A null or empty URL shows the more_grade resource, which also serves as the placeholder
        // and error image for the network load.
        if(TextUtils.isEmpty(imageUrl)) {
            loadImageById(applicationContext, R.mipmap.more_grade, imageView);
        }else {
            GlideRequestManager.with(applicationContext)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.more_grade).error(R.mipmap.more_grade)
                    .centerCrop().fitCenter()
                    .into(imageView);
        }
    }

    public void loadImageById(Context applicationContext, int resourceId, ImageView imageView) {
        GlideRequestManager.with(applicationContext)
                .load(resourceId)
                .centerCrop().fitCenter()
                .into(imageView);
    }

    public void loadRoundedImage(Context applicationContext, String imageUrl, int placeholderResource, ImageView imageView, int radius) {
        // The given radius rounds all four corners with zero margin. Unlike the other URL methods,
        // this one has no empty-URL branch, so the URL is passed to Glide as given.
        MultiTransformation transformation = new MultiTransformation<>(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));

        GlideRequestManager
                .with(applicationContext)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResource)
                .error(placeholderResource)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(imageView);
    }

    public void loadImageWithPlaceholder(Context context, String imageUrl, int placeholderResource, ImageView imageView) {
        if(TextUtils.isEmpty(imageUrl)) {
            loadImageById(context, placeholderResource, imageView);
        }else {
            // Only a placeholder is set here; unlike loadImage, no error image and no crop are
            // applied.
            GlideRequestManager.with(context)
                    .load(imageUrl)
                    .placeholder(placeholderResource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    public void loadCircleImage(Context context, String imageUrl, int defaultImageResource, ImageView imageView) {
        //创建圆形转换
        MultiTransformation circleTransfer = new MultiTransformation<>(new CircleCrop());
        // For an empty URL the default image is loaded without the circle crop, so the
        // transformation built above is used only on the network branch.
        if(TextUtils.isEmpty(imageUrl)) {
            loadImageById(context, defaultImageResource, imageView);
        }else {
            GlideRequestManager.with(context).load(imageUrl)
                    .placeholder(defaultImageResource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(defaultImageResource)
                    .apply(RequestOptions.bitmapTransform(circleTransfer))
                    .into(imageView);
        }
    }
}
