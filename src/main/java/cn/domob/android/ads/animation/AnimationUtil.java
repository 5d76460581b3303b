/*
 * Chooses and builds the animations used when an ad view is shown. pickRandomStyle draws a random
 * odd style limited to the ad's allowed animation types. createAnimation turns a style number into
 * a configured Animation. Even styles 2 and 4, the flip-in and fade-in partners, are never
 * returned by pickRandomStyle and are reached only by passing them in directly.
 */
package cn.domob.android.ads.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import cn.domob.android.ads.DomobAdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 该类提供了产生不同动画的方法。
 */
public final class AnimationUtil {

    /**
     * Returns 1, 3, 5 or 7. A drawn 9 is folded into 7 because createAnimation has no case for 9.
     */
    public static int pickRandomStyle(DomobAdView adView) {

        Random rand = new Random();
        // nextInt(5) yields 0 to 4, and shifting left then adding one maps these to 1, 3, 5, 7 and
        // 9. For example, 3 becomes 7.
        int style = (rand.nextInt(5)<<1) + 1;
        
        //if the ad lists allowed styles, keep drawing until one of them comes up; styles drawn are 1, 3, 5, 7 or 9
        ArrayList<Integer> tempTypes = adView.getDataItem().getAnimationTypes();
        // An empty allowed list accepts the first draw.
        while(tempTypes.size()>0&&!tempTypes.contains(style))
        {
        	   style = (rand.nextInt(5)<<1) + 1;
        }
        // Even when 9 is the only allowed type, the result becomes 7, the sliding animation.
        if(style==9)
        {
        	style =7;
        }
        
        return style;
    }

    /**
     * Returns null for any style without a case, such as 0, 6 or 9, so callers must handle null.
     */
    public static Animation createAnimation(int style, DomobAdView adView) {
        Animation animation = null;
        switch (style) {
            case 1:
                // The pivot is the view's centre taken from its current size, so before layout the
                // size is 0 and the pivot is the top-left corner.
                float centerX = adView.getWidth() / 2.0f;
                float centerY = adView.getHeight() / 2.0f;

                // Rotates from face-on to edge-on. With depth 0 there is no z movement, and
                // fillAfter keeps the view edge-on, so it stays invisible after 500 ms.
                animation = new FlipAnimation(0, -90, centerX, centerY, 0, true);
                
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setInterpolator(new AccelerateInterpolator());
                break;
            case 2:
                centerX = adView.getWidth() / 2.0f;
                centerY = adView.getHeight() / 2.0f;
                // The matching flip-in turns from edge-on at 90 degrees back to face-on.
                animation = new FlipAnimation(90, 0, centerX, centerY, 0, false);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case 3:                
                // Fades to 20% opacity over one second and stays dimmed because of fillAfter.
                animation = new AlphaAnimation(1,0.2f);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case 4:
                // Fades in from 30% to full opacity over 1.6 seconds.
                animation = new AlphaAnimation(0.3f,1);               
                animation.setDuration(1600);
                animation.setFillAfter(true);
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case 5:
                // Grows from zero to full size around the view centre. With fillAfter false, the
                // view returns to its normal transform afterwards.
                animation = new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,
                        0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(1000);
                animation.setFillAfter(false);
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case 7: 
            	final int ad_ani_left=-1;
            	final int ad_ani_from=0;
            	
            	final int ad_ani_to=0;
            	
               // pic is 0 with a one-in-three chance, and the view then starts one width to the
               // left. Otherwise it starts one width to the right. Both cases end at its own
               // position with no vertical movement.
               int pic=new Random().nextInt(3);
               if(pic==0)
               {
            	   animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, ad_ani_left, 
                       Animation.RELATIVE_TO_SELF, ad_ani_to, 
                       Animation.RELATIVE_TO_SELF, ad_ani_from, 
                       Animation.RELATIVE_TO_SELF, ad_ani_from);//从左向右
               }
               else
               {
            	   animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, 
                       Animation.RELATIVE_TO_SELF, ad_ani_to, 
                       Animation.RELATIVE_TO_SELF, ad_ani_from, 
                       Animation.RELATIVE_TO_SELF, ad_ani_from);//从右向左
               }
                animation.setDuration(1500);
                animation.setFillAfter(false);
                animation.setInterpolator(new DecelerateInterpolator());
                break;
        }

        return animation;
    }
}
