/*
 * Tests AnimationUtil. pickRandomStyle must draw only from the ad's allowed animation types, and
 * createAnimation must map each style number to an Animation class, or to null.
 */
package cn.domob.android.ads.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import cn.domob.android.ads.DomobAdView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationUtilTest {
	private DomobAdView ad = new DomobAdView(RuntimeEnvironment.getApplication());

	@Test
	public void pickRandomStyleKeepsToTheAllowedStyles() {
		Set<Integer> styles = new HashSet<Integer>();
		// 200 draws make it very likely that each default style shows up; the set must be exactly
		// 1, 3, 5 and 7.
		for (int i = 0; i < 200; i++) {
			styles.add(AnimationUtil.pickRandomStyle(ad));
		}
		assertEquals(Set.of(1, 3, 5, 7), styles);

		// After each edit to the data item's animation types, the pick is asserted as one fixed
		// value instead of a random one.
		ad.getDataItem().getAnimationTypes().add(9);
		assertEquals(7, AnimationUtil.pickRandomStyle(ad));
		ad.getDataItem().getAnimationTypes().set(0, 3);
		assertEquals(3, AnimationUtil.pickRandomStyle(ad));
	}

	/**
	 * Reads a private field by reflection; only fields declared on the object's own class are
	 * found.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void createAnimationBuildsEachStyle() throws Exception {
		// Lays the view out at 100 by 50, so style 1's centre is 50 and 25.
		ad.layout(0, 0, 100, 50);
		Animation flip = AnimationUtil.createAnimation(1, ad);
		assertEquals(50f, field(flip, "centerX"));
		assertEquals(25f, field(flip, "centerY"));

		assertTrue(AnimationUtil.createAnimation(2, ad) instanceof FlipAnimation);
		assertTrue(AnimationUtil.createAnimation(3, ad) instanceof AlphaAnimation);
		assertTrue(AnimationUtil.createAnimation(4, ad) instanceof AlphaAnimation);
		assertTrue(AnimationUtil.createAnimation(5, ad) instanceof ScaleAnimation);
		assertTrue(AnimationUtil.createAnimation(7, ad) instanceof TranslateAnimation);
		// Style 6 yields no animation.
		assertNull(AnimationUtil.createAnimation(6, ad));
	}
}
