/*
 * Declares a package-private class with no fields or methods.
 */
package com.ih.mallstore.view;

class EmptyStubB {

}
