/*
 * Empty package-private class with no members or behaviour.
 */
package com.ih.coffee.page;

class PagePlaceholder
{
	
}
