package com.jalreto.game.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.furnace.Engine;

/**
 * Replacement for the framework's Activity: it shows the engine's view and runs its frames while
 * resumed, hands the back key to the scene, asks for a rating after ask4rate_num() starts, and
 * offers Share and About in its options menu. It finds the app's resources by name.
 */
public abstract class GameActivity extends Activity
{
	static final int MENU_SHARE = 1, MENU_ABOUT = 2;

	public abstract Resources getRResources();

	public abstract int ask4rate_num();

	public abstract String getShareUrl();

	public abstract String getShareFacebookUrl();

	public abstract boolean aboutTitle();

	public abstract boolean aboutClose();

	int res(String type, String name)
	{
		return getRResources().get(type, name);
	}

	String str(String name)
	{
		return getString(res("string", name));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Engine.init(this));
		ask4rate();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Engine.stop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Engine.start();
	}

	@Override
	public void onBackPressed()
	{
		Engine.getScene().back();
	}

	/** Counts the starts; -1 stored means never ask again. */
	void ask4rate()
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int starts = prefs.getInt("ask4rate_starts", 0);
		if (starts < 0)
			return;
		if (++starts < ask4rate_num())
		{
			prefs.edit().putInt("ask4rate_starts", starts).commit();
			return;
		}
		prefs.edit().putInt("ask4rate_starts", 0).commit();
		View v = getLayoutInflater().inflate(res("layout", "ask4rate"), null);
		final CompoundButton never = (CompoundButton) v.findViewById(res("id", "chkNeverAskAgain"));
		final AlertDialog dialog = new AlertDialog.Builder(this).setView(v).show();
		v.findViewById(res("id", "btnAskYes")).setOnClickListener(b -> {
			prefs.edit().putInt("ask4rate_starts", -1).commit();
			dialog.dismiss();
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, str("market_not_found"), Toast.LENGTH_LONG).show();
			}
		});
		v.findViewById(res("id", "btnAskNo")).setOnClickListener(b -> {
			if (never.isChecked())
				prefs.edit().putInt("ask4rate_starts", -1).commit();
			dialog.dismiss();
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0, MENU_SHARE, 0, str("res_share_title"));
		menu.add(0, MENU_ABOUT, 0, str("about_title"));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == MENU_SHARE)
		{
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, str("res_share_txt") + " " + getShareUrl());
			Bundle facebook = new Bundle();
			facebook.putString(Intent.EXTRA_TEXT, getShareFacebookUrl());
			Bundle replacements = new Bundle();
			replacements.putBundle("com.facebook.katana", facebook);
			startActivity(Intent.createChooser(send, item.getTitle())
					.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacements));
		}
		else if (item.getItemId() == MENU_ABOUT)
		{
			View v = getLayoutInflater().inflate(res("layout", "about"), null);
			((WebView) v.findViewById(res("id", "webAbout"))).loadData(str("about"), "text/html", "utf-8");
			AlertDialog.Builder about = new AlertDialog.Builder(this).setView(v);
			if (aboutTitle())
				about.setTitle(str("about_title"));
			if (aboutClose())
				about.setPositiveButton(str("res_close"), null);
			about.show();
		}
		return true;
	}
}
