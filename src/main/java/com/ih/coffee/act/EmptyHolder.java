/*
 * Empty class with no fields or methods.
 */
package com.ih.coffee.act;

class EmptyHolder {
}
