/*
 * Drives the dictionary's home screen. Each change of the search text picks the dictionary with
 * BusGeneral.Create_Db_Name and lists the words that BusGeneral.Loadwords returns. The buttons
 * swap the list for the stored bookmarks or recent words, or open the settings and about screens.
 * Every change to the list goes through showWords, which sets words, showingBookmarks and a new
 * adapter together, so the click handlers always index the list that is drawn. A tap stores the
 * word as recent and starts Meaning with the extra "word", and onResume redraws the rows with the
 * current AppSettings.
 */
package com.eltefen.englishmalay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a search box over the dictionary, a list of words, and the ways to the bookmarks,
 * the recent words, the settings and the about screen. Tapping a word opens its meaning.
 */
public class main extends Activity {

	EditText search;
	ListView list;
	/**
	 * The list the adapter draws. Click positions index into it, so only showWords replaces it, at
	 * the same time as the adapter.
	 */
	List<String> words = new ArrayList<String>();
	// A long press deletes a word only while the bookmarks are shown.
	boolean showingBookmarks = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// get_bookmarks, get_recents and the delete_all_ calls reopen with this context.
		BusGeneral.context = getApplicationContext();

		list = findViewById(R.id.list);
		search = findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				// Create_Db_Name throws on "", so an empty text only empties the list.
				if (text.length() < 1) {
					showWords(new ArrayList<String>(), false);
				} else {
					// This runs before Loadwords so that the words are read from the dictionary
					// chosen for this text, as BusGeneralTest also does before LoadMeaning.
					BusGeneral.Create_Db_Name(text);
					showWords(BusGeneral.Loadwords(main.this, text), false);
				}
			}
		});

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position comes from the current adapter, whose list is this same words
				// object.
				String word = words.get(position);
				// The word is stored before Meaning starts, so it is already among the recent
				// words when the user comes back.
				BusGeneral.save_recent(main.this, word);
				Intent i = new Intent(main.this, Meaning.class);
				i.putExtra("word", word);
				startActivity(i);
			}
		});
		list.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning false leaves the long press unhandled, so search results and recent
				// words can't be deleted this way.
				if (!showingBookmarks)
					return false;
				BusGeneral.Delete_bookmark(words.get(position), main.this);
				// The list is reloaded from the store rather than edited in place, so the rows
				// match exactly what is kept.
				showWords(BusGeneral.get_bookmarks(), true);
				return true;
			}
		});

		findViewById(R.id.btn_bookmarks).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showWords(BusGeneral.get_bookmarks(), true);
			}
		});
		findViewById(R.id.btn_clear_bookmarks).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BusGeneral.delete_all_bookmarsk();
				// After the clear, get_bookmarks yields an empty list, still shown in bookmark
				// mode.
				showWords(BusGeneral.get_bookmarks(), true);
			}
		});
		findViewById(R.id.btn_recent).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bookmark flag is off here, so a long press on a recent word does nothing.
				showWords(BusGeneral.get_recents(), false);
			}
		});
		findViewById(R.id.btn_settings).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(main.this, Dictionary_font_settings.class));
			}
		});
		findViewById(R.id.btn_about).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(main.this, AboutActivity.class));
			}
		});
	}

	/**
	 * The settings screen may have changed AppSettings, so the rows are drawn again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The words and mode stay the same, but the new adapter reads the settings afresh.
		showWords(words, showingBookmarks);
	}

	private void showWords(List<String> shown, boolean bookmarks) {
		words = shown;
		showingBookmarks = bookmarks;
		// The list's own background is set too, so any space below the last row matches the rows.
		list.setBackgroundColor(AppSettings.bck_color);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, words) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The cast holds because simple_list_item_1 has a TextView as its root.
				// setTextSize uses sp here, so a size of 25 scales with the device's font setting,
				// which MainTest checks by dividing by scaledDensity.
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setTextSize(AppSettings.txt_size);
				row.setTextColor(AppSettings.txt_color);
				row.setBackgroundColor(AppSettings.bck_color);
				return row;
			}
		});
	}
}
