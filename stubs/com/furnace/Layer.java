package com.furnace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/** Stand-in for the engine's layer: an image of src/main/assets shown at a given virtual size. */
public class Layer
{
	static final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	String k;
	int w, h;

	public Layer(String k, int w, int h)
	{
		this.k = k;
		this.w = w;
		this.h = h;
	}

	public String getK()
	{
		return k;
	}

	public int getWidth()
	{
		return w;
	}

	public int getHeight()
	{
		return h;
	}

	public void drawXY(int x, int y)
	{
		drawXYWHB(x, y, w, h, 1);
	}

	public void drawXYWH(int x, int y, int w, int h)
	{
		drawXYWHB(x, y, w, h, 1);
	}

	/** b fades the layer: 0 shows nothing, 1 shows it whole. */
	public void drawXYWHB(int x, int y, int w, int h, float b)
	{
		Bitmap bmp = bitmaps.get(k);
		if (bmp == null)
		{
			try (InputStream in = Engine.activity.getAssets().open(k))
			{
				bmp = BitmapFactory.decodeStream(in);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
			bitmaps.put(k, bmp);
		}
		paint.setAlpha((int) (255 * b));
		Engine.canvas.drawBitmap(bmp, null, new Rect(x, y, x + w, y + h), paint);
	}
}
