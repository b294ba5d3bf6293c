/*
 * Builds a title-less about screen that shows the installed version and links three clickable
 * views to outside intents. The image button opens the publisher's app listing in the store named
 * by the Markeat string resource. The rate button opens this app's store page, and the support
 * text opens a mail chooser with the support address filled in. The first two handlers try a
 * market: URI first, fall back to a web URL when starting the activity throws, and show a short
 * toast if that also fails.
 */
package com.eltefen.englishmalay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity {

	ImageButton moreapps;
	TextView name;
	Button rateThisApp;
	TextView support;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because the platform rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog_activity);
		
	
		moreapps = findViewById(R.id.imageButton1);
		moreapps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				try {
					try {
						// Markeat is compared ignoring case. "googlePlay" goes straight to the
						// market: search URI, and other values pick a web page from the chain
						// below, whose last else covers any unrecognised value.
						if (getResources().getString(R.string.Markeat).equalsIgnoreCase("googlePlay")) {
							Intent mintent = new Intent(Intent.ACTION_VIEW);
							mintent.setData(Uri.parse("market://search?q=Sample+Studio"));
							startActivity(mintent);
		
						} else {
							Intent launchBrowser = null;
							Uri uriUrl = null;
							if (getResources().getString(R.string.Markeat).equalsIgnoreCase("slideMe"))
								
								uriUrl = Uri.parse("http://slideme.org/user/samplestudio");
							else if (getResources().getString(R.string.Markeat).equalsIgnoreCase("amazon"))
								
								uriUrl = Uri.parse("http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=sample%20studio&node=2350149011");
							else if (getResources().getString(R.string.Markeat).equalsIgnoreCase("joltaStore"))
								
								uriUrl = Uri.parse("http://samplestudio.example/user/user/developer_details?by=136");
							else
								uriUrl = Uri.parse("https://market.android.com/search?q=Sample+Studio");
							
							
							
							launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
							startActivity(launchBrowser);
						}
						
					}catch (Exception e) {
						
						Intent launchBrowser = null;
						Uri uriUrl = null;
						if (getResources().getString(R.string.Markeat).equalsIgnoreCase("slideMe"))
							
							uriUrl = Uri.parse("http://slideme.org/user/samplestudio");
						else if (getResources().getString(R.string.Markeat).equalsIgnoreCase("amazon"))
							
							uriUrl = Uri.parse("http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=sample%20studio&node=2350149011");
						else if (getResources().getString(R.string.Markeat).equalsIgnoreCase("joltaStore"))
							
							uriUrl = Uri.parse("http://samplestudio.example/user/user/developer_details?by=136");
						else
							uriUrl = Uri.parse("https://market.android.com/search?q=Sample+Studio");
						
						
						
						launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
						startActivity(launchBrowser);
						
						
					}

					
					
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"No Application Found to open link", Toast.LENGTH_SHORT).show();
				}
				

				
			}
		});
		name=findViewById(R.id.TextName);
		try {
    		
    		// Flags 0 asks only for basic package data, so version "2.1" shows as "...v:2.1"; if
    		// the lookup fails, the layout's own text stays.
    		PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    		name.setText("Englsih-Malay Dictionary v:"+pinfo.versionName);
    	} catch (Exception e1) {e1.printStackTrace();}
		
		rateThisApp = findViewById(R.id.txt_rateapp);
		rateThisApp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tries the market: details URI, then the web details page, and shows a toast only
				// when both starts throw.
				try {
				    
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.ss.english.malay.dictionary.full"));
					startActivity(intent);
					
				} catch (Exception e) {
					
					try {
					    Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://market.android.com/details?id=com.ss.english.malay.dictionary.full"));
						startActivity(intent);
						
					} catch (Exception e2) {
						Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
					}
					
				}
			
				
			}
		});
		
		
		support=findViewById(R.id.about_TextView03);
		support.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// EXTRA_EMAIL takes a String array even for one recipient, and unlike the other
				// two handlers this start has no catch.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				final String recipient = "support@samplestudio.example";
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
		});
	}
}
