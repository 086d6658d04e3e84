package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 字符串
 *
 *
 */
public class StringSM {
    /**
     * 字符串值
     */
    @JsonField(name = "Value")
    public String value;

}
