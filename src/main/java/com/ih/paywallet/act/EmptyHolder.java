/*
 * Declares an empty package-private class that has no fields and no methods.
 */
package com.ih.paywallet.act;

class EmptyHolder {
}
