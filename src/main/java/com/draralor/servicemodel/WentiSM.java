/*
 * Maps WentiID and Title, and nests its DaanSM entries under the DaanList key.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

import java.util.List;

/**
 * 问题实体
 *
 */
public class WentiSM {
    @JsonField(name = "WentiID")
    public int wentiID;
    @JsonField(name = "Title")
    public String title;

    @JsonField(name = "DaanList")
    public List<DaanSM> daanList;
}
