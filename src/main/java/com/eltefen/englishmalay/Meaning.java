/*
 * Shows the meaning of one word passed in the launching Intent and offers speech, bookmarking and
 * closing. The meaning is looked up through BusGeneral, and a result equal to the word itself is
 * shown as not found. Speech needs two asynchronous steps: onCreate asks the platform to check the
 * voice data, then onActivityResult creates the TextToSpeech engine, and onInit selects UK
 * English. Until that chain completes, speakWords has no engine and offers to install the voice
 * data instead.
 */
package com.eltefen.englishmalay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class Meaning extends Activity implements OnInitListener {
	private TextToSpeech myTTS;
	private int MY_DATA_CHECK_CODE = 0;

	
	/**
	 * Used when the Intent carries no extras at all.
	 */
	String word="Error";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meaning);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			word = extras.getString("word");
		}
		// The database name is derived from the lower-cased word before LoadMeaning is called.
		BusGeneral.Create_Db_Name(word.toLowerCase());
		String meaning = BusGeneral.LoadMeaning(this,word);
		// LoadMeaning giving back the word itself, compared without case, is treated as a failed
		// lookup.
		if(meaning.equalsIgnoreCase(word))
			meaning="Meaning Not Found. \nMaksudnya tidak dijumpai.";


		TextView txtword=findViewById(R.id.textword);
		txtword.setText(word);
		// Only the headword follows the user's colour setting; the meaning below uses fixed size
		// 30 and fixed white.
		txtword.setTextColor(AppSettings.txt_color);
		TextView txtmeaning=findViewById(R.id.textMeaning);
		txtmeaning.setTextSize(30);
		txtmeaning.setTextColor(Color.WHITE);
		txtmeaning.setText(meaning);
		
		
		// speaker 
		
		
		ImageView speakButton = findViewById(R.id.img_speak);
		
		speakButton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		speakWords(word);
		}
		});
		ImageView bookmarkButton=findViewById(R.id.img_bookmark);
		bookmarkButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){

				// save_bookmarks reports success as a boolean, and that chooses between a short
				// confirmation toast and a long error toast.
				if(BusGeneral.save_bookmarks(getApplicationContext(), word))
				{Toast.makeText(getApplicationContext(), "bookmark added", Toast.LENGTH_SHORT).show();
				}
				else
				{Toast.makeText(getApplicationContext(), "Error! bookmark not added", Toast.LENGTH_LONG).show();}
			}
			
		});
		
		Button closeButton=findViewById(R.id.close);
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Meaning.this.finish();
				
			}
		});

		
		// check that TTS data is installed
		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The result arrives in onActivityResult with MY_DATA_CHECK_CODE, which is 0.
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
		
		
	}
	
	// speaker=======================================================================
	
		private void speakWords(String speech) {
		 
		    //speak straight away
		    if(myTTS != null)
		    myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
		    else
		    {	Toast.makeText(this, "Sorry! Text to Speech failed...", Toast.LENGTH_SHORT).show();Intent installTTSIntent = new Intent();
			// This runs whenever the engine is missing, including when the data check has not
			// passed or has not returned yet.
			installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			startActivity(installTTSIntent);
		    }
		}
		
		
//act on result of TTS data check
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == MY_DATA_CHECK_CODE) {
			    // With any other result code no engine is created, so speakWords keeps falling
			    // back to the install prompt.
			    if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
			        //the user has the necessary data - create the TTS
				myTTS = new TextToSpeech(getApplicationContext(), this);
			    }
			}}

		// The engine holds a binding to the speech service; it is released with the screen.
		@Override
		protected void onDestroy() {
			if (myTTS != null)
			myTTS.shutdown();
			super.onDestroy();
		}
		
//setup TTS
		
		@Override
		public void onInit(int initStatus) {
			 
		    //check for successful instantiation
		    if (initStatus == TextToSpeech.SUCCESS) {
		        // isLanguageAvailable returns a non-negative value when the language is supported,
		        // so this check excludes missing and unsupported results. Otherwise the engine
		        // keeps its default language.
		        if(myTTS.isLanguageAvailable(Locale.UK)>=TextToSpeech.LANG_AVAILABLE)
		    myTTS.setLanguage(Locale.UK);
		    }
		    else if (initStatus == TextToSpeech.ERROR) {
		        // Statuses other than SUCCESS and ERROR are ignored.
		        Toast.makeText(this, "Sorry! Word Speech failed...", Toast.LENGTH_LONG).show();
		    }
		}
	// speaker=======================================================================
}
