package com.furnace;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.furnace.interfaces.ITouchable;

import java.util.ArrayList;

/**
 * Stand-in for the furnace engine: an 800 x 480 virtual screen drawn into a Bitmap that one View
 * shows scaled, a frame loop on the main looper, and touches handed to what registered during the
 * last frame, the last registered first.
 */
public class Engine
{
	static final int W = 800, H = 480;
	static Activity activity;
	static View view;
	static Node scene;
	static Canvas canvas;
	static Bitmap buffer;
	static Handler handler;
	static boolean running;
	static ArrayList<ITouchable> touchables = new ArrayList<ITouchable>(), registering = touchables;
	static final Tracker tracker = new Tracker();

	public static class Tracker
	{
		public void track(String s)
		{
			Log.i("Tracker", s);
		}
	}

	static final Runnable frame = new Runnable() {
		@Override
		public void run()
		{
			registering = new ArrayList<ITouchable>();
			if (scene != null)
				scene.onAction();
			touchables = registering;
			canvas.drawColor(Color.BLACK);
			if (scene != null)
				scene.onRender();
			view.invalidate();
			if (running)
				handler.postDelayed(this, 33);
		}
	};

	public static View init(Activity a)
	{
		activity = a;
		handler = new Handler(Looper.getMainLooper());
		buffer = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		view = new View(a) {
			@Override
			protected void onDraw(Canvas c)
			{
				c.drawBitmap(buffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e)
			{
				int x = (int) (e.getX() * W / getWidth()), y = (int) (e.getY() * H / getHeight());
				int action = e.getActionMasked();
				for (int i = touchables.size() - 1; i >= 0; i--)
				{
					ITouchable t = touchables.get(i);
					if (action == MotionEvent.ACTION_DOWN ? t.onProcessTouchDown(x, y)
							: action == MotionEvent.ACTION_MOVE ? t.onProcessTouchMove(x, y) : t.onProcessTouchUp(x, y))
						break;
				}
				return true;
			}
		};
		return view;
	}

	public static void start()
	{
		running = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public static void stop()
	{
		running = false;
		handler.removeCallbacks(frame);
		if (scene != null)
			scene.onPause();
	}

	public static void setScene(Node n)
	{
		scene = n;
	}

	public static Node getScene()
	{
		return scene;
	}

	public static void addTouchListener(ITouchable t)
	{
		registering.add(t);
	}

	public static Canvas getCanvas()
	{
		return canvas;
	}

	public static Context getContext()
	{
		return activity;
	}

	public static Activity getActivity()
	{
		return activity;
	}

	public static String getResString(int id)
	{
		return activity.getString(id);
	}

	public static Tracker getTracker()
	{
		return tracker;
	}

	public static int getVirtualWidth()
	{
		return W;
	}

	public static int getVirtualHeight()
	{
		return H;
	}

	/** Design sizes are virtual sizes here. */
	public static float scalef(float f)
	{
		return f;
	}

	public static int scalei(int i)
	{
		return i;
	}

	public static float dpi(float dp)
	{
		return dp * activity.getResources().getDisplayMetrics().density;
	}

	public static float Screen2BufferX(float px)
	{
		int w = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
		return px * W / w;
	}

	public static boolean isSFXEnabled()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SFX", true);
	}

	public static void setSFXEnabled(boolean b)
	{
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SFX", b).commit();
	}
}
