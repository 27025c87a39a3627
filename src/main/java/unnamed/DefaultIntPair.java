/*
 * Final subclass with no members of its own; all its behaviour comes from IntPairBase.
 */
package unnamed;

public final class DefaultIntPair extends IntPairBase {
}
