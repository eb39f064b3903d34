/*
 * Stand-in for com.felipecsl.gifimageview.library.GifImageView (library "com.felipecsl:gifimageview",
 * not served by any registry here): an ImageView with the members the app calls. The app loads the
 * GIF into it with Glide, whose GIF drawable animates itself; startAnimation() starts whatever
 * animatable drawable the view shows.
 */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
