/*
 * Maps the Biaoti, Riqi, ID and URL JSON keys; GonggaoDetailLM's constructor copies all four
 * fields directly.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 公告详情服务实体
 *
 */
public class GonggaoDetailSM {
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

    /**
     * 公告详情链接
     */
    @JsonField(name = "URL")
    public String url;
}
