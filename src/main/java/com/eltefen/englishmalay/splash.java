/*
 * Shows a splash image for two seconds and then fades it out over _fadeOutTime milliseconds. When
 * the fade ends, the screen closes itself and starts main. A CountDownTimer triggers the fade, and
 * onDestroy cancels that timer so the fade does not start after the screen is gone.
 */
package com.eltefen.englishmalay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class splash extends Activity{
	   public static boolean splashflag=true;
	   private ImageView mUiBackground = null;
       protected boolean _active = true;
       protected int _fadeOutTime = 500; // duration of the fade-out in ms
       CountDownTimer cdt;
       Animation fadeOutAnimation;
       @Override
       public void onCreate(Bundle savedInstanceState) {
               super.onCreate(savedInstanceState);
               setContentView(R.layout.splash_layout);
         
              // initialize the background ImageView
               mUiBackground = findViewById(R.id.abc_splash_imgviw);
              
               // The platform fade-out animation is used, with its duration replaced by
               // _fadeOutTime.
               fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),android.R.anim.fade_out);
               fadeOutAnimation.setDuration(_fadeOutTime);
               
               // open the main screen once the fade-out ends
               
               fadeOutAnimation.setAnimationListener(new Animation.AnimationListener()
               {
                   @Override
                   public void onAnimationStart(Animation animation) {
                       // The image is disabled for the length of the fade.
                       mUiBackground.setEnabled(false);
                     
                    }

					@Override
					public void onAnimationRepeat(Animation animation) {}

                    @Override
                   public void onAnimationEnd(Animation animation) {
                       // finish is called before the next screen starts, so this splash screen is
                       // not left on the back stack.
                       finish();
               			Intent i = new Intent(getApplicationContext(), main.class);
               			startActivity(i); 
                   }
               });
              // start timer for 2 seconds 
                cdt = new CountDownTimer(2000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Start the fade-out animation
						mUiBackground.startAnimation(fadeOutAnimation);
                    }
                };
                
            // Start timer
                cdt.start();   
       }
       @Override
       protected void onDestroy()
       {
           // Cancelling means that leaving early never reaches onFinish, so no fade runs and main
           // is not opened from here.
           super.onDestroy();
           // Cancel timer
           cdt.cancel();
       }
            
}
