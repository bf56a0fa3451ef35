// Stands in for Google Mobile Ads (the mediation adapter creator).
package d.b.b.b.i.a;

/**
 * Creates mediation adapters; there are none here.
 */
public class hb {
}
