/*
 * Single-constant enum; HNR_SMS is its only value, with ordinal zero.
 */
package unnamed;

public enum HnrChannel {
   HNR_SMS;
}
