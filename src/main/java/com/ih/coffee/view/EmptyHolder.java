package com.ih.coffee.view;

/**
 * Has no fields or methods; its instances carry no state.
 */
class EmptyHolder {
}
