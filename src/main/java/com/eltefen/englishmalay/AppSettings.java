/*
 * Public static display defaults for text size and the text, heading and background colors, which
 * any code can change.
 */
package com.eltefen.englishmalay;

import android.graphics.Color;

	public class AppSettings
	{

	
		
			public static  int txt_size= 25;
			public static int txt_color = Color.WHITE;
			public static int text_heading_color = Color.LTGRAY;
			public static int bck_color = Color.LTGRAY;
	
	}
