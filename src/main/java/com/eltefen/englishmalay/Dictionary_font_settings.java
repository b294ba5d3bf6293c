/*
 * Builds a settings screen where the user picks a text size, a text colour and a background colour
 * from spinners and sees each choice previewed at once, then writes the choices into the static
 * fields of AppSettings. onCreate wires the spinners to their string arrays, attaches preview
 * listeners, and then calls Load_Settings so that the spinners start at the values AppSettings
 * already holds. OK calls SaveSettings and closes the screen, Cancel resets only the screen to
 * fixed defaults, and a third button clears the recent-word list through BusGeneral. A banner ad
 * is requested when the screen is created.
 */
package com.eltefen.englishmalay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Dictionary_font_settings extends Activity {

	public static float q_fontsize;
	public static int q_text_color;
	public static int q_back_color;
	/**
	 * Set to true each time this screen is created; nothing in this class sets it back to false.
	 */
	public static boolean focuschange=false;
	Bundle b=new Bundle();
	/**
	 * Spinner position i shows entry i of these arrays. The switch statements in the listeners,
	 * SaveSettings and Load_Settings rely on this order, so reordering or adding entries means
	 * changing all of them together.
	 */
	String[] selectfontsizes= { "10", "15", "20","25","30","35","40" };
	String[] selectheadingcolor = { "White", "Black","Blue","Red","Yellow","Green" };
	String[] selecttextcolor = { "White", "Black","LTGray","Red","Yellow","Green" };
	String[] selectbackcolor = { "White", "Black","LTGray","Red","Yellow","Green" };
	SharedPreferences prefs;
	Spinner spnfontsize;
	Spinner spnfontstyle;
	Spinner SpinnerTextColor;
	Spinner SpinnerBackColor;
	Spinner headingcolor;
	TextView fontsize;
	TextView textcolor;
	Button btn_OK;
	Button btn_CANCEL;
	Button clear_recent;
	SharedPreferences.Editor editor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		focuschange=true;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dictionary_font_settings);
		// The view is made visible only in onAdLoaded, so a failed request leaves it with whatever
		// visibility the layout gives it.
		final AdView mAdView    = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		setTitle("Settings");
		spnfontsize=findViewById(R.id.spinnerfontsize);
		spnfontsize.setAdapter(new ArrayAdapter<String>(Dictionary_font_settings.this, R.layout.spnitem, selectfontsizes));

		SpinnerTextColor=findViewById(R.id.spinnerhadithcolor);
		SpinnerTextColor.setAdapter(new ArrayAdapter<String>(Dictionary_font_settings.this, R.layout.spnitem, selecttextcolor));

		SpinnerBackColor=findViewById(R.id.spinnerbackcolor);
		SpinnerBackColor.setAdapter(new ArrayAdapter<String>(Dictionary_font_settings.this, R.layout.spnitem, selectbackcolor));

		fontsize=findViewById(R.id.fontsize);
		textcolor=findViewById(R.id.hedithcolor);
		btn_OK=findViewById(R.id.btnok);
		btn_CANCEL=findViewById(R.id.btncancel);

		// preview the chosen font size
		spnfontsize.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Log.w("myApp", "no network");			
				// pos equals position. For example, position 3 previews size 25 (setTextSize with a
				// plain float uses sp units). A position outside 0–6 matches no case, so the
				// preview is left as it was.
				int pos=spnfontsize.getSelectedItemPosition();
				switch(pos)
				{
				case 0: try{ Log.w("myApp", "no network");	fontsize.setTextSize(10); 
				}catch (Exception e){};break;
				case 1: try{fontsize.setTextSize(15); } catch (Exception e){};break;
				case 2: try{fontsize.setTextSize(20); } catch (Exception e){};break;
				case 3: try{fontsize.setTextSize(25); } catch (Exception e){};break;
				case 4: try{fontsize.setTextSize(30); } catch (Exception e){};break;
				case 5: try{fontsize.setTextSize(35); } catch (Exception e){};break;
				case 6: try{fontsize.setTextSize(40); } catch (Exception e){};break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// This previews the text colour on the textcolor view. For example, position 2 ("LTGray")
		// gives Color.LTGRAY. Load_Settings sets only this spinner's selection, so the initial
		// text colour preview comes from this listener.
		SpinnerTextColor.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Log.w("myApp", "no network");			
				int pos=SpinnerTextColor.getSelectedItemPosition();
				switch(pos)
				{
				case 0: try{textcolor.setTextColor(Color.WHITE); } catch (Exception e){};break;
				case 1: try{textcolor.setTextColor(Color.BLACK); } catch (Exception e){};break;
				case 2: try{textcolor.setTextColor(Color.LTGRAY); } catch (Exception e){};break;
				case 3: try{textcolor.setTextColor(Color.RED); } catch (Exception e){};break;
				case 4: try{textcolor.setTextColor(Color.YELLOW); } catch (Exception e){};break;
				case 5: try{textcolor.setTextColor(Color.GREEN); } catch (Exception e){};break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Unlike the other previews, this one paints the background of the spinner itself rather
		// than a separate preview view.
		SpinnerBackColor.setOnItemSelectedListener(new OnItemSelectedListener() {


			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Log.w("myApp", "no network");	
				int pos=SpinnerBackColor.getSelectedItemPosition();
				switch(pos)
				{
				case 0:try{SpinnerBackColor.setBackgroundColor(Color.WHITE); } catch (Exception e){};break;
				case 1:try{SpinnerBackColor.setBackgroundColor(Color.BLACK); } catch (Exception e){};break;
				case 2:try{SpinnerBackColor.setBackgroundColor(Color.LTGRAY); } catch (Exception e){};break;
				case 3:try{SpinnerBackColor.setBackgroundColor(Color.RED); } catch (Exception e){};break;
				case 4:try{SpinnerBackColor.setBackgroundColor(Color.YELLOW); } catch (Exception e){};break;
				case 5:try{SpinnerBackColor.setBackgroundColor(Color.GREEN); } catch (Exception e){};break;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


		// The values are stored only in the AppSettings static fields, and the screen is closed
		// right after saving.
		btn_OK.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SaveSettings();
				Dictionary_font_settings.this.finish();	
			}
		});

		// This runs after the adapters and the preview listeners are in place, so the selections
		// it makes index valid entries and can drive the same previews.
		Load_Settings();
		// restore the default settings
		btn_CANCEL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is written to AppSettings here. Only the screen and the spinner
				// positions go back to white text, LTGray background and size 25, and the user
				// must still press OK to keep them.
				Log.w("myApp", "CANCEL SETTINGS");				
				textcolor.setTextColor(Color.WHITE); 
				SpinnerTextColor.setSelection(0);
				SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
				SpinnerBackColor.setSelection(2);
				fontsize.setTextSize(25);
				spnfontsize.setSelection(3);
			}
		});
		// This clears the list at once through BusGeneral, with no confirmation, and the screen
		// stays open.
		clear_recent=findViewById(R.id.button1);
		clear_recent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BusGeneral.delete_all_recent();
			}
		});
	}

	/**
	 * Reads each spinner's current position and maps it to a value in AppSettings. For example,
	 * size position 4 parses "30" to the integer 30, and text colour position 3 sets Color.RED.
	 */
	protected void SaveSettings() {
		int position=spnfontsize.getSelectedItemPosition();
		try	{
			// getSelectedItemPosition returns -1 when nothing is selected, and this range check
			// keeps that from indexing the array, so txt_size keeps its old value.
			if (position >= 0 && position <selectfontsizes.length) {
				AppSettings.txt_size=Integer.parseInt(selectfontsizes[position]);
			}
		} 
		catch (Exception e) {} 

		// A position outside 0 to 5 matches no case, so the stored colour stays as it was. The
		// same holds for the background switch below.
		int pos=SpinnerTextColor.getSelectedItemPosition();
		switch(pos)
		{
		case 0: try{AppSettings.txt_color=Color.WHITE; } catch (Exception e){};break;
		case 1: try{AppSettings.txt_color=Color.BLACK; } catch (Exception e){};break;
		case 2: try{AppSettings.txt_color=Color.LTGRAY; } catch (Exception e){};break;
		case 3: try{AppSettings.txt_color=Color.RED; } catch (Exception e){};break;
		case 4: try{AppSettings.txt_color=Color.YELLOW; } catch (Exception e){};break;
		case 5: try{AppSettings.txt_color=Color.GREEN; } catch (Exception e){};break;
		}

		pos=SpinnerBackColor.getSelectedItemPosition();
		switch(pos)
		{
		case 0:try{AppSettings.bck_color=Color.WHITE; } catch (Exception e){};break;
		case 1:try{AppSettings.bck_color=Color.BLACK; } catch (Exception e){};break;
		case 2:try{AppSettings.bck_color=Color.LTGRAY; } catch (Exception e){};break;
		case 3:try{AppSettings.bck_color=Color.RED; } catch (Exception e){};break;
		case 4:try{AppSettings.bck_color=Color.YELLOW; } catch (Exception e){};break;
		case 5:try{AppSettings.bck_color=Color.GREEN; } catch (Exception e){};break;
		}

	}

	/**
	 * This does the reverse of SaveSettings: it turns the AppSettings values back into spinner
	 * positions.
	 */
	private void Load_Settings() {
		int i;

		for (i = 0; i < selectfontsizes.length; i++) {

			// The size is matched as text, so txt_size 20 becomes "20" and selects position 2. A
			// size not in the list, such as 18, matches nothing and the spinner keeps its current
			// position.
			if(String.valueOf(AppSettings.txt_size).equals(selectfontsizes[i]))
			{
				spnfontsize.setSelection(i);	
				break;
			}
		}

		// Color constants are compile-time ints, so they can be switch labels. A colour not
		// offered here falls to default and leaves the spinner unchanged.
		switch(AppSettings.txt_color)
		{
		case Color.WHITE:SpinnerTextColor.setSelection(0);
		break;
		case Color.BLACK:SpinnerTextColor.setSelection(1);
		break;
		case Color.LTGRAY:SpinnerTextColor.setSelection(2);
		break;
		case Color.RED:SpinnerTextColor.setSelection(3);
		break;
		case Color.YELLOW:SpinnerTextColor.setSelection(4);
		break;
		case Color.GREEN:SpinnerTextColor.setSelection(5);
		break;
		default:break;
		}
		
		// Besides selecting the position, each case paints the spinner directly, so the background
		// preview is right even before any selection event fires.
		switch(AppSettings.bck_color)
		{
		case Color.WHITE :SpinnerBackColor.setSelection(0);
			SpinnerBackColor.setBackgroundColor(Color.WHITE);
			break;

		case Color.BLACK :SpinnerBackColor.setSelection(1);
			SpinnerBackColor.setBackgroundColor(Color.BLACK);
			break;
			
		case Color.LTGRAY :
			SpinnerBackColor.setSelection(2);
			SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
			break;
		case Color.RED :SpinnerBackColor.setSelection(3);
		SpinnerBackColor.setBackgroundColor(Color.RED);
		break;
		
		case Color.YELLOW :SpinnerBackColor.setSelection(4);
		SpinnerBackColor.setBackgroundColor(Color.YELLOW);
		break;
		
		case Color.GREEN :SpinnerBackColor.setSelection(5);
		SpinnerBackColor.setBackgroundColor(Color.GREEN);
		break;
		
		default:break;
		}
	}
}
