/*
 * Response envelope whose Data is an ArrayList of LingyuSM; JsonField names the element class
 * because the generic type is erased.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.ArrayList;

/**
 * 获取检测领域返回值类型
 *
 */
public class LingyuResultSM {
    @JsonField(name = "Result")
    public boolean result;

    @JsonField(name = "Code")
    public int code;

    @JsonField(name = "Messagge")
    public String message;
    @JsonField(name = "Data", type = LingyuSM.class)
    public ArrayList<LingyuSM> data;
}
