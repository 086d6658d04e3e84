package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应"JishuNengli"服务的实体类
 *
 *
 */
public class JishuNengliSM {
    /**
     * 名称
     */
    @JsonField(name = "Mingcheng")
    public String mingcheng;

    /**
     * 负责单位
     */
    @JsonField(name = "FuzeDanwei")
    public String fuzedanwei;

    /**
     * 技术能力的唯一ID
     */
    @JsonField(name = "NengliID")
    public int nengliID;


}
