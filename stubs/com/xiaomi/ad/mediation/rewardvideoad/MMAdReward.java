/* Ad mediation SDK stand-in: the reward of a watched video. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
