/*
 * p(1-p) is zero at 0 and 1, so lerpAnimGoodJob overshoots 1 and then settles at 1.
 */
package com.jalreto.game.SpiderSolitaire;

public class lerps
{
	public static float lerp0(float progression)
	{
		return ((1f-progression) * progression);
	}
	
	
	public static float lerpAnimGoodJob(float progression) { return progression + 0.25f * lerp0(progression)/lerp0(0.9f); }
}
