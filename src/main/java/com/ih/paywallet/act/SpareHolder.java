/*
 * Empty package-private class with no fields, no methods and no explicit constructor.
 */
package com.ih.paywallet.act;

class SpareHolder {
}
