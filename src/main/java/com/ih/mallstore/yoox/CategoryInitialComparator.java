/*
 * Orders CategoryBean entries by the first character of each one's cString.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.bean.CategoryBean;

import java.util.Comparator;

/**
 * Compare categories by first alphabet
 */
class CategoryInitialComparator implements Comparator {
    final BrandsName_Fragment fragment;

    CategoryInitialComparator(BrandsName_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByInitial((CategoryBean) o1, (CategoryBean) o2);
    }

    /**
     * Only the first character counts, so "Adidas" and "Armani" compare equal. Both cStrings must
     * be non-null and non-empty, because substring(0, 1) throws on an empty string. The comparison
     * is case-sensitive, so "a" sorts after "Z".
     */
    public int compareByInitial(CategoryBean name1, CategoryBean name2) {
        String initialLetter1 = name1.getcString().substring(0, 1);
        String initialLetter2 = name2.getcString().substring(0, 1);
        return initialLetter1.compareTo(initialLetter2);
    }
}
