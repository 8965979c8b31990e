/**
 * Makes type uses in this package non-null by default, following JSpecify.
 */
@NullMarked
package com.google.common.io;

import org.jspecify.annotations.NullMarked;
