/**
 * Makes type uses in this package non-null by default, following JSpecify.
 */
@NullMarked
package com.google.common.graph;

import org.jspecify.annotations.NullMarked;
