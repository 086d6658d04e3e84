/*
 * Maps the Type, Text and LinkAddress JSON keys; TagLM's constructor copies all three.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * Tag实体
 *
 */
public class TagSM {
    @JsonField(name = "Type")
    public int type;

    @JsonField(name = "Text")
    public String text;

    @JsonField(name = "LinkAddress")
    public String linkAddress;
}
