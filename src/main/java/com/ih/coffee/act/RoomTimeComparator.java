/*
 * Orders conversation rooms by the long from b(), largest first. CM_MessageListAct can use it to
 * put the highest values at the top.
 */
package com.ih.coffee.act;

import java.util.Comparator;

class RoomTimeComparator implements Comparator {
 final CM_MessageListAct messageListAct;
    RoomTimeComparator (CM_MessageListAct messageListAct)
    {
    this.messageListAct=messageListAct;
    }

    @Override
    public int compare(Object obj1, Object obj2) {

        return compareByTime((com.avoscloud.leanchatlib.model.d)obj1,(com.avoscloud.leanchatlib.model.d)obj2);
    }

    public int compareByTime(com.avoscloud.leanchatlib.model.d obj1,com.avoscloud.leanchatlib.model.d obj2){
        long time1=obj1.b();
        long time2=obj2.b();

        // Descending order: with time1 = 5 and time2 = 3 the result is -1, so obj1 sorts first;
        // equal values return 0.
        if(time1-time2>0){

            return -1;
        }else if(time1-time2<0){

            return 1;
        }else{

            return 0;
        }
    }
}
