/*
 * Declares no members and holds no state.
 */
package com.ih.paywallet.act;

class PlaceholderHolder {
}
