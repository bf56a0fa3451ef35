// Stands in for Google Play Games services (AchievementsClient).
package com.google.android.gms.games;

/**
 * The achievements client; its calls are d.b.b.b.i.j.e0 (unlock) and d.b.b.b.i.j.h.a (show).
 */
public interface AchievementsClient {
}
