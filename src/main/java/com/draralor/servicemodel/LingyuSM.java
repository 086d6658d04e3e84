package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 检测领域服务实体
 *
 */
public class LingyuSM {


    /**
     * 检测领域名称
     */
    @JsonField(name = "Mingcheng")
    public String mingcheng;

    /**
     * 检测领域id
     */
    @JsonField(name = "YingluID")
    public String lingyuID;


}
