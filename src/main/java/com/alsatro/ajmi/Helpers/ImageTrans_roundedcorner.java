package com.alsatro.ajmi.Helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Marks the selected category: the image with rounded corners instead of the circle that the
 * other categories get, framed by a border.
 */
public class ImageTrans_roundedcorner extends RoundedTransformation {
    private static final int RADIUS = 16;
    private static final int BORDER = 4;

    public ImageTrans_roundedcorner() {
        super(RADIUS, 0);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = super.transform(source);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(BORDER);
        border.setColor(Color.parseColor("#1A3A6B"));
        float inset = BORDER / 2f;
        new Canvas(output).drawRoundRect(new RectF(inset, inset, output.getWidth() - inset, output.getHeight() - inset), RADIUS, RADIUS, border);
        return output;
    }

    @Override
    public String key() {
        return "selected-rounded";
    }
}
