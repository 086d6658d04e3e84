/*
 * Holds a type code, text and link address, copied field by field from a TagSM.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.TagSM;

public class TagLM {
    public int type;

    public String text;

    public String linkAddress;


    public TagLM(TagSM tag) {
        this.type = tag.type;
        this.text = tag.text;
        this.linkAddress = tag.linkAddress;
    }

    public TagLM() {
        super();
    }

}
