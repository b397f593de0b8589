/*
 * Declares an empty public class with no fields or methods.
 */
package com.mirorix.a.platform;

public class EmptyHolder {
}
