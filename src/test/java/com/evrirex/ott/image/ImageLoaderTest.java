/*
 * Checks ImageLoader's Glide loads end to end. A local HttpServer serves a 40x40 solid blue PNG,
 * and each load targets a 40x40 ImageView. shown then polls the main looper until the drawable's
 * centre pixel matches an expected colour. Empty or null URLs must show the more_grade mipmap,
 * known by its centre colour, and rounded or circle loads must leave a transparent corner pixel.
 */
package com.evrirex.ott.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrirex.ott.plugin.mitv.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

/**
 * Native graphics make Bitmap pixels real, so eraseColor, PNG compression and getPixel work on
 * actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    /**
     * The colour that shown expects at the centre of the more_grade image, within its tolerance.
     */
    private static final int MORE_GRADE = 0xFFE0A030;
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageLoader loader = ImageLoader.getInstance();
    private HttpServer server;
    private String url;

    @Before
    public void serveABlueImage() throws Exception {
        // A solid fill keeps the centre blue after any scaling.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path answers with the same PNG, and its length is sent first.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/blue.png";
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    private ImageView imageView() {
        ImageView view = new ImageView(context);
        // Fixed layout params give Glide a size to load at although the view is never laid out.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        return view;
    }

    /** Waits, bounded, for Glide to show a bitmap whose centre has the given colour, give or take scaling. */
    private Bitmap shown(ImageView view, int centre) throws InterruptedException {
        // Up to 100 tries, 50 ms apart, about five seconds, idling the looper each time so that
        // Glide's main-thread callbacks can set the drawable.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // The summed channel difference must stay below 8 to allow for filtering; for
                // example (2,0,250) against blue (0,0,255) gives 2+0+5=7, which passes.
                if (Math.abs(Color.red(pixel) - Color.red(centre)) + Math.abs(Color.green(pixel) - Color.green(centre))
                        + Math.abs(Color.blue(pixel) - Color.blue(centre)) < 8) {
                    return bitmap;
                }
            }
            Thread.sleep(50);
        }
        // fail throws, so the return after it is only there because Java needs one.
        fail("no image with centre " + Integer.toHexString(centre));
        return null;
    }

    @Test
    public void loadsAUrlAndFallsBackToMoreGradeWhenEmpty() throws Exception {
        ImageView view = imageView();
        loader.loadImage(context, url, view);
        shown(view, Color.BLUE);

        view = imageView();
        loader.loadImage(context, "", view);
        shown(view, MORE_GRADE);
    }

    @Test
    public void roundedAndCircleLoadsClearTheCorners() throws Exception {
        ImageView rounded = imageView();
        loader.loadRoundedImage(context, url, R.mipmap.more_grade, rounded, 12);
        // Pixel (0,0) lies outside the 12-pixel corner radius, so rounding must have cleared it;
        // the circle test relies on the same corner.
        assertEquals(Color.TRANSPARENT, shown(rounded, Color.BLUE).getPixel(0, 0));

        ImageView circle = imageView();
        loader.loadCircleImage(context, url, R.mipmap.more_grade, circle);
        assertEquals(Color.TRANSPARENT, shown(circle, Color.BLUE).getPixel(0, 0));
    }

    @Test
    public void emptyUrlsLoadTheGivenResource() throws Exception {
        ImageView view = imageView();
        // Both an empty and a null URL must fall back to the given resource.
        loader.loadImageWithPlaceholder(context, "", R.mipmap.more_grade, view);
        shown(view, MORE_GRADE);

        view = imageView();
        loader.loadCircleImage(context, null, R.mipmap.more_grade, view);
        shown(view, MORE_GRADE);
    }
}
