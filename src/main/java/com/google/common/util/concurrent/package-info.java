@NullMarked
package com.google.common.util.concurrent;

import org.jspecify.annotations.NullMarked;
