/*
 * Names three transaction modes; reordering them changes their ordinal values.
 */
package unnamed;

public enum TransactionMode {
	DEFERRED,
	IMMEDIATE,
	EXCLUSIVE
}
