/*
 * Raw Comparator that orders POIModelAbstract items by ascending distance and breaks ties by name.
 */
package com.brasavik.android.dordeza.util;

import com.brasavik.android.dordeza.model.base.POIModelAbstract;

import java.util.Comparator;

public class POIComparator implements Comparator {

    public POIComparator() {

    }

    @Override
    public int compare(Object o1, Object o2) {
        float lhs = ((POIModelAbstract) o1).getDistance();
        float rhs = ((POIModelAbstract) o2).getDistance();

        String lhsName = ((POIModelAbstract) o1).getName();
        String rhsName = ((POIModelAbstract) o2).getName();

        // Distance 1.5 sorts before 2.0, and equal distances fall back to name order, so "A" comes
        // before "B"; a NaN distance is neither greater nor less and also falls to the names.
        return lhs > rhs ? 1 : (lhs < rhs) ? -1 : lhsName.compareTo(rhsName);
    }
}
