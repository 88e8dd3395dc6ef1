/*
 * Empty public class; it declares no fields, methods or behavior at all.
 */
package com.ih.paywallet.act;

public class CenterPlaceholder {
}
