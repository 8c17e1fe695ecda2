/*
 * Holder class with no constants declared.
 */
package com.lorvozo.smlib;

public final class AttrIds {
}
