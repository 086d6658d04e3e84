/*
 * Response envelope whose Data is a list of JishuNengliSM; each element can be turned into a
 * JishuNengliLM by that class's constructor.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.List;

/**
 * 对应"JishuNengli"服务的返回值类型
 *
 *
 */
public class JishuNengliResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;

    @JsonField(name = "Data", type = JishuNengliSM.class)
    public List<JishuNengliSM> data;
}
