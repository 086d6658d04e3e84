/*
 * Maps the Biaoti, Riqi and ID JSON keys; GonggaoListLM copies all three into its own fields.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 单条公告服务实体
 *
 */
public class GonggaoListSM {
    /**
     * 标题
     */
    @JsonField(name = "Biaoti")
    public String biaoti;

    /**
     * 日期
     */
    @JsonField(name = "Riqi")
    public String riqi;

    @JsonField(name = "ID")
    public int id;
}
