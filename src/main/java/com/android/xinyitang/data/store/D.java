/*
 * Declares public class D with no members of its own.
 */
package com.android.xinyitang.data.store;

public class D {
}
