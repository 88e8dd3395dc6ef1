/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ih.mallstore.act;

class ReservedPlaceholder {
}
