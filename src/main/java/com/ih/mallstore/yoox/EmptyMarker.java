/*
 * A package-private class with no fields, methods or declared constructors.
 */
package com.ih.mallstore.yoox;

class EmptyMarker {
}
