/*
 * Response envelope carrying one JishuNengliDetailSM in Data, alongside the Result flag, the Code
 * and a message read from the "Messagge" key.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应“JishuNengliDetail”的返回值类型
 *
 *
 */
public class JishuNengliDetailResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;

    @JsonField(name = "Data", type = JishuNengliDetailSM.class)
    public JishuNengliDetailSM data;
}
