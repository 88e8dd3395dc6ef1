package com.ih.coffee.util;

/**
 * The owner that the extracted conversation callbacks of this package keep a reference to.
 */
class ConversationOwner {
}
