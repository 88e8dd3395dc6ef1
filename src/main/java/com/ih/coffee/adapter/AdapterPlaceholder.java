/*
 * Declares an empty package-private class with no fields, methods or constructors of its own.
 */
package com.ih.coffee.adapter;

class AdapterPlaceholder {
}
