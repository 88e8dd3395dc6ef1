/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ih.coffee.act;

class ReservedPlaceholder {
}
