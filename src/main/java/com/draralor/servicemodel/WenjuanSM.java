/*
 * Nests a list of WentiSM under WentiList, each of which nests its own DaanSM list, beside an int
 * ID and a name.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.List;

/**
 * 问卷实体
 *
 */
public class WenjuanSM {
    @JsonField(name = "WenjuanID")
    public int wenjuanId;
    @JsonField(name = "WenjuanName")
    public String wenjuanName;
    @JsonField(name = "WentiList")
    public List<WentiSM> wentiList;
}
