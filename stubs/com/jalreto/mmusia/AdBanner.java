package com.jalreto.mmusia;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the maker's ad banner: a grey placeholder that says "Ad". */
public class AdBanner extends TextView
{
	public AdBanner(Context c)
	{
		super(c);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
